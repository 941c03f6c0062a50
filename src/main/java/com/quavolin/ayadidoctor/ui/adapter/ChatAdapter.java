/*
 * Chat list adapter for a conversation with one patient. The base adapter renders the rows, and
 * this class supplies the diffing rules plus the patient's avatar and name. Items are a mix of
 * Twilio messages, date headers and a top header, so the diff callback compares items only within
 * the same kind. Any pair of different kinds counts as different. An AsyncListDiffer built on that
 * callback computes list changes off the main thread and posts them to this adapter.
 */
package com.quavolin.ayadidoctor.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;

import chat.BaseChatAdapter;

import com.quavolin.ayadidoctor.data.entity.Patient;
import com.quavolin.shared.enums.Avatar;
import com.twilio.conversations.Message;

import kotlin.jvm.internal.Intrinsics;

public final class ChatAdapter extends BaseChatAdapter {
    private final Patient patient;
    private final DiffUtil.ItemCallback<Object> diffCallback;
    private final AsyncListDiffer<Object> differ;

    public ChatAdapter(Patient patient, String myIdentity, BaseChatAdapter.Listener listener) {
        super(myIdentity, listener);
        Intrinsics.checkNotNullParameter(patient, "patient");
        Intrinsics.checkNotNullParameter(myIdentity, "myIdentity");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.patient = patient;
        // Both checks use the same keys: messages by sid, date headers by date and top headers by
        // imageRes. Two items with equal keys therefore also count as equal in content.
        this.diffCallback = new DiffUtil.ItemCallback<Object>() {
            @Override
            public boolean areContentsTheSame(Object oldItem, Object newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                if (oldItem instanceof Message && newItem instanceof Message) {
                    return Intrinsics.areEqual(((Message) oldItem).getSid(), ((Message) newItem).getSid());
                }
                if (oldItem instanceof BaseChatAdapter.DateHeaderItem && newItem instanceof BaseChatAdapter.DateHeaderItem) {
                    return Intrinsics.areEqual(((BaseChatAdapter.DateHeaderItem) oldItem).date, ((BaseChatAdapter.DateHeaderItem) newItem).date);
                }
                // Reached only when the pair is neither two messages nor two date headers. Unless
                // both are top headers, for example a message against a date header, the items are
                // reported as different.
                if (!(oldItem instanceof BaseChatAdapter.TopHeaderItem) || !(newItem instanceof BaseChatAdapter.TopHeaderItem)) {
                    return false;
                }
                return ((BaseChatAdapter.TopHeaderItem) oldItem).imageRes == ((BaseChatAdapter.TopHeaderItem) newItem).imageRes;
            }

            @Override
            public boolean areItemsTheSame(Object oldItem, Object newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                if (oldItem instanceof Message && newItem instanceof Message) {
                    return Intrinsics.areEqual(((Message) oldItem).getSid(), ((Message) newItem).getSid());
                }
                if (oldItem instanceof BaseChatAdapter.DateHeaderItem && newItem instanceof BaseChatAdapter.DateHeaderItem) {
                    return Intrinsics.areEqual(((BaseChatAdapter.DateHeaderItem) oldItem).date, ((BaseChatAdapter.DateHeaderItem) newItem).date);
                }
                if (!(oldItem instanceof BaseChatAdapter.TopHeaderItem) || !(newItem instanceof BaseChatAdapter.TopHeaderItem)) {
                    return false;
                }
                return ((BaseChatAdapter.TopHeaderItem) oldItem).imageRes == ((BaseChatAdapter.TopHeaderItem) newItem).imageRes;
            }
        };
        // Must come after diffCallback is assigned, because getDiffCallback reads that field. If
        // the differ were built earlier, it would receive null.
        this.differ = new AsyncListDiffer<Object>(this, getDiffCallback());
    }

    @Override
    public DiffUtil.ItemCallback<Object> getDiffCallback() {
        return this.diffCallback;
    }

    @Override
    public AsyncListDiffer<Object> getDiffer() {
        return this.differ;
    }

    @Override
    public void setupAvatar(ImageView avatarIv) {
        Intrinsics.checkNotNullParameter(avatarIv, "avatarIv");
        Avatar avatar = this.patient.getAvatar();
        // With no avatar, the image view is not touched at all.
        if (avatar != null) {
            avatarIv.setImageResource(avatar.getAvatarRes());
        }
    }

    @Override
    public void setupOpponentName(TextView nameTv) {
        Intrinsics.checkNotNullParameter(nameTv, "nameTv");
        String name = this.patient.getName();
        String displayName;
        // A null name falls back to the patient's email. An empty but non-null name is still shown
        // as it is.
        if (name != null) {
            displayName = name;
        } else {
            displayName = this.patient.getEmail();
        }
        nameTv.setText(displayName);
    }
}
