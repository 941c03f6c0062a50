/*
 * Turns the waiting room's LiveData events into UI actions on TherapistWaitingRoomFragment. These
 * actions are opening the video session or the client's symptoms through the parent fragment
 * manager, toggling the join button's loading state, offering a retry after a lost connection, and
 * opening a chat channel. The id passed at construction selects the branch.
 */
package com.quavolin.ayadidoctor.ui.fragment.session;

import androidx.lifecycle.Observer;

import app.util2.SnackbarHelper;

import com.quavolin.ayadidoctor.R;
import com.quavolin.ayadidoctor.data.entity.RoomSettings;
import com.quavolin.ayadidoctor.data.entity.Session;
import com.quavolin.ayadidoctor.data.entity.response.ConversationRoom;
import com.quavolin.ayadidoctor.ui.activity.chat.ChatActivity;
import com.quavolin.ayadidoctor.utils.AnalyticsUtilsKt;
import com.quavolin.shared.enums.SessionType;

import java.util.Collections;

import kotlin.Unit;

import org.json.JSONObject;

/**
 * One observer class serves five waiting-room streams. Ids 0 to 3 have fixed payload types, and
 * every other id handles an IdentifiedRoom, which must be a ConversationRoom.
 */
public final class TherapistWaitingRoomObserver implements Observer {
    public final int lambdaId;
    public final TherapistWaitingRoomFragment fragment;

    public TherapistWaitingRoomObserver(TherapistWaitingRoomFragment therapistWaitingRoomFragment, int i) {
        this.lambdaId = i;
        this.fragment = therapistWaitingRoomFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.lambdaId;
        TherapistWaitingRoomFragment therapistWaitingRoomFragment = this.fragment;
        switch (i) {
            case 0:
                // Only VIDEO and VIDEO_SMALL sessions open TherapistVideoSessionFragment; room
                // settings for any other session type are ignored by this branch.
                if (((RoomSettings) obj).getSession().getType() == SessionType.VIDEO || ((RoomSettings) obj).getSession().getType() == SessionType.VIDEO_SMALL) {
                    // Going through the parent fragment manager puts the new screen on the same
                    // back stack as the waiting room, so popping it returns here.
                    TherapistVideoSessionFragment.showInstance(therapistWaitingRoomFragment.getParentFragmentManager(), (RoomSettings) obj);
                }
                return;
            case 1:
                therapistWaitingRoomFragment.getBinding().joinBtn.setLoading((Boolean) obj);
                return;
            case 2:
                ClientSymptomsFragment.showInstance(therapistWaitingRoomFragment.getParentFragmentManager(), (Session) obj);
                return;
            case 3:
                // Retry repeats the join with the audio and video toggles as they are checked at
                // tap time, so the user's latest choice is used rather than the one from the
                // failed attempt.
                SnackbarHelper.INSTANCE.showRetrySnack(R.string.connection_lost_msg, therapistWaitingRoomFragment.getBinding().getRoot(), R.drawable.ic_cloud_off, R.string.retry, () -> {
                    therapistWaitingRoomFragment.getViewModel().onJoinBtnClick(therapistWaitingRoomFragment.getBinding().audioBtn.isChecked(), therapistWaitingRoomFragment.getBinding().videoBtn.isChecked());
                    return Unit.INSTANCE;
                });
                return;
            default:
                // Before the chat opens, the analytics event records the fragment's total unread
                // message count under "Notification count".
                AnalyticsUtilsKt.trackEvent(therapistWaitingRoomFragment, "sessionPreview_inbox_click", new JSONObject(Collections.singletonMap("Notification count", therapistWaitingRoomFragment.getTotalUnreadMessagesCount())));
                ChatActivity.Companion.openChannel(therapistWaitingRoomFragment.requireContext(), (ConversationRoom) obj);
                return;
        }
    }
}
