/*
 * Receives the URL that an asynchronous conversations call delivers for a video message. It loads
 * that URL as a thumbnail into the holder's videoThumbnail through the adapter, then sets a
 * debounced click on the thumbnail that reports the same URL. The constructor used fixes kind, 0
 * for an incoming holder and 1 for an outgoing one, and onSuccess switches on kind to cast holder
 * back. Errors go to the interface default.
 */
package app.chat.adapter;

import android.content.Context;

import com.google.android.material.imageview.ShapeableImageView;
import com.twilio.conversations.CallbackListener;
import com.twilio.conversations.ErrorInfo;

import app.util2.DebouncedClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class MediaUrlCallback implements CallbackListener {
    public final Object holder;
    public final ChatAdapter adapter;
    /**
     * Set only by the constructors; it must match the holder's real type or the cast in onSuccess
     * fails.
     */
    public final int kind;

    public MediaUrlCallback(ChatAdapter adapter, ChatAdapter.VideoInViewHolder holder) {
        this.kind = 0;
        this.adapter = adapter;
        this.holder = holder;
    }

    public MediaUrlCallback(ChatAdapter adapter, ChatAdapter.VideoOutViewHolder holder) {
        this.kind = 1;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            case 0: { {
                ChatAdapter _this = adapter;
                ChatAdapter.VideoInViewHolder viewHolder = (ChatAdapter.VideoInViewHolder) holder;
                // A result that is not a String throws ClassCastException here.
                String url = (String) result;
                Intrinsics.checkNotNullParameter(_this, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "this$1");

                Context ctx = viewHolder.binding.getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(ctx, "binding.root.context");

                // A null url throws at this check, so neither the thumbnail nor the click listener
                // changes.
                Intrinsics.checkNotNullExpressionValue(url, "url");
                ShapeableImageView shapeableImageView = viewHolder.binding.videoThumbnail;
                Intrinsics.checkNotNullExpressionValue(shapeableImageView, "binding.videoThumbnail");
                _this.loadVideoThumbnail(ctx, url, shapeableImageView);

                // setOnClickListener replaces any earlier listener, so a reused holder always
                // clicks through to the latest url.
                viewHolder.binding.videoThumbnail.setOnClickListener(new DebouncedClickListener(0,
                        new VideoClickHandler(_this, url),
                        1));
                return;
                } }
            // Same steps as case 0; only the holder type differs.
            case 1: {
                ChatAdapter _this = adapter;
                ChatAdapter.VideoOutViewHolder viewHolder = (ChatAdapter.VideoOutViewHolder) holder;
                String url = (String) result;
                int viewType = ChatAdapter.VideoOutViewHolder.viewType;
                Intrinsics.checkNotNullParameter(_this, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "this$1");

                Context ctx2 = viewHolder.binding.getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(ctx2, "binding.root.context");

                Intrinsics.checkNotNullExpressionValue(url, "url");
                ShapeableImageView shapeableImageView = viewHolder.binding.videoThumbnail;
                Intrinsics.checkNotNullExpressionValue(shapeableImageView, "binding.videoThumbnail");
                _this.loadVideoThumbnail(ctx2, url, shapeableImageView);

                viewHolder.binding.videoThumbnail.setOnClickListener(new DebouncedClickListener(0,
                        new VideoClickHandler(_this, url),
                        1));
                return;
            } // case 1
        }
    }

    @Override
    public void onError(ErrorInfo error) {
        // Falls back to CallbackListener's default handling; the thumbnail and click listener stay
        // as they were.
        CallbackListener.super.onError(error);
    }
}
