/*
 * Chooses which session screen to open first, using the session and destination tag in saved
 * state. It also forwards requests for the rejoin snackbar. The routing happens once in the
 * constructor. showRejoinSnack can be called at any time and uses a different event type from the
 * two screen events.
 */
package com.quavolin.ayadidoctor.vm.session;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.SavedStateHandle;

import com.quavolin.ayadidoctor.data.entity.Session;
import com.quavolin.ayadidoctor.ui.common.SingleLiveEvent;
import com.quavolin.ayadidoctor.ui.fragment.session.ClientSymptomsFragment;

import app.util.FeedbackUtils;

import app.util2.SingleLiveEvent2;

import app.viewmodel2.BaseViewModel;

import java.util.Objects;

import kotlin.Unit;

public final class SessionViewModel extends BaseViewModel {
    private final SingleLiveEvent<Session> _showWaitingRoom;
    private final SingleLiveEvent<Session> _showClientSymptoms;
    private final SingleLiveEvent2<Unit> _showRejoinSnackLD;
    private final LiveData<Session> showWaitingRoom;
    private final LiveData<Session> showClientSymptoms;
    private final LiveData<Unit> showRejoinSnackLD;
    public SessionViewModel(SavedStateHandle savedStateHandle) {
        super();
        this._showWaitingRoom = new SingleLiveEvent<>();
        this.showWaitingRoom = this._showWaitingRoom;
        this._showClientSymptoms = new SingleLiveEvent<>();
        this.showClientSymptoms = this._showClientSymptoms;
        this._showRejoinSnackLD = new SingleLiveEvent2<>();
        this.showRejoinSnackLD = this._showRejoinSnackLD;
        final String tag = (String) savedStateHandle.get("destination_tag");
        final Session session = (Session) savedStateHandle.get("session");
        // With no session, neither screen event is posted.
        if (session != null) {
            // Objects.equals handles a null tag. Only a tag equal to the client-symptoms fragment
            // TAG opens symptoms; every other value, null included, opens the waiting room.
            if (Objects.equals(tag, ClientSymptomsFragment.Companion.getTAG())) {
                this._showClientSymptoms.postValue(session);
            } else {
                this._showWaitingRoom.postValue(session);
            }
        }
    }

    public final LiveData<Session> getShowClientSymptoms() {
        return this.showClientSymptoms;
    }

    public final LiveData<Unit> getShowRejoinSnackLD() {
        return this.showRejoinSnackLD;
    }

    public final LiveData<Session> getShowWaitingRoom() {
        return this.showWaitingRoom;
    }

    /**
     * Sends an event that carries no data, through the same notifyUnit helper the profile preview
     * uses for its type picker.
     */
    public final void showRejoinSnack() {
        FeedbackUtils.notifyUnit(this._showRejoinSnackLD);
    }
}
