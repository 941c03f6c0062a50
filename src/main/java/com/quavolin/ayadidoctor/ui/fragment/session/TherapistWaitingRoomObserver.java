package com.quavolin.ayadidoctor.ui.fragment.session;

import androidx.lifecycle.Observer;

import com.quavolin.ayadidoctor.data.entity.RoomSettings;
import com.quavolin.ayadidoctor.data.entity.Session;

import kotlin.Unit;

import app.model.IdentifiedRoom;

/**
 * One observer class serves five waiting-room streams. Ids 0 to 3 have fixed payload types, and
 * every other id handles an IdentifiedRoom.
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
        // Each branch casts to a fixed type. If the id given at construction does not match the
        // observed LiveData, a non-null value throws ClassCastException.
        switch (i) {
            case 0:
                TherapistWaitingRoomFragment.onRoomSettingsChanged(therapistWaitingRoomFragment, (RoomSettings) obj);
                return;
            case 1:
                TherapistWaitingRoomFragment.onStatusChanged(therapistWaitingRoomFragment, (Boolean) obj);
                return;
            case 2:
                TherapistWaitingRoomFragment.onSessionChanged(therapistWaitingRoomFragment, (Session) obj);
                return;
            case 3:
                TherapistWaitingRoomFragment.onEventReceived(therapistWaitingRoomFragment, (Unit) obj);
                return;
            default:
                TherapistWaitingRoomFragment.onIdentifiedRoomChanged(therapistWaitingRoomFragment, (IdentifiedRoom) obj);
                return;
        }
    }
}
