/*
 * Backs the therapist's side of a video call. On construction it reads the saved room settings,
 * starts connecting through the inherited call logic and, when a session is present, starts the
 * session timer from that session's start and end. Room updates from the superclass reach
 * updateRoomInfo, which publishes either the patient's avatar or a logo drawable through LiveData
 * for the screen to observe. The self-view toggle handlers call the superclass first and then
 * report the resulting collapsed state to analytics.
 */
package com.quavolin.ayadidoctor.vm.session;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.quavolin.ayadidoctor.data.entity.Patient;
import com.quavolin.ayadidoctor.data.entity.RoomSettings;
import com.quavolin.ayadidoctor.data.entity.Session;
import com.quavolin.ayadidoctor.utils.AnalyticsUtils;
import com.quavolin.shared.enums.Avatar;
import com.twilio.video.Room;

import java.util.Collection;

import app.video.CallViewModel;

import app.model.SessionRoomConfigs;

import org.json.JSONException;
import org.json.JSONObject;

public final class TherapistVideoSessionViewModel extends CallViewModel {

    /**
     * Read once from the saved state under "room_settings" and may be null. Every use therefore
     * checks it, along with the session and patient beneath it.
     */
    private final RoomSettings roomSettings;
    private final MutableLiveData<Integer> _logoResLD = new MutableLiveData<>();
    private final LiveData<Integer> logoResLD = _logoResLD;

    private final MutableLiveData<Avatar> _patientAvatarLD = new MutableLiveData<>();
    private final LiveData<Avatar> patientAvatarLD = _patientAvatarLD;

    private final AnalyticsUtils analyticsUtils;

    public TherapistVideoSessionViewModel(
            @NonNull SavedStateHandle savedStateHandle,
            @NonNull Context context,
            @NonNull SessionRoomConfigs sessionRoomConfigs,
            @NonNull AnalyticsUtils analyticsUtils
    ) {
        super(sessionRoomConfigs);
        this.analyticsUtils = analyticsUtils;
        roomSettings = savedStateHandle.get("room_settings");
        // Connecting starts even when no settings were saved, and always before the timer.
        startRoomConnectProcess(context, sessionRoomConfigs);
        if (roomSettings != null) {
            Session session = roomSettings.getSession();
            if (session != null) {
                // Skipped when the settings or the session are missing, so no timer runs without
                // session times.
                startTimer(context, session.getStart(), session.getEnd());
            }
        }
    }

    public LiveData<Integer> getLogoResLD() {
        return logoResLD;
    }

    @Nullable
    @Override
    public String getOpponentName() {
        if (roomSettings != null) {
            Session session = roomSettings.getSession();
            if (session != null) {
                Patient patient = session.getPatient();
                if (patient != null) {
                    return patient.getName();
                }
            }
        }
        return null;
    }

    public LiveData<Avatar> getPatientAvatarLD() {
        return patientAvatarLD;
    }

    @Override
    public void updateRoomInfo(@Nullable Room room) {
        super.updateRoomInfo(room);
        // A null room counts the same as a room with no remote participants.
        Collection<?> remoteParticipants = room == null ? null : room.getRemoteParticipants();
        boolean hasRemoteParticipants = remoteParticipants != null && !remoteParticipants.isEmpty();
        if (hasRemoteParticipants) {
            if (roomSettings != null) {
                Session session = roomSettings.getSession();
                if (session != null) {
                    Patient patient = session.getPatient();
                    if (patient != null) {
                        Avatar avatar = patient.getAvatar();
                        if (avatar != null) {
                            // postValue allows this to run off the main thread. A null at any
                            // level here posts nothing and leaves the last avatar in place.
                            _patientAvatarLD.postValue(avatar);
                        }
                    }
                }
            }
        } else {
            // With no one else in the room, the therapist logo resource is posted instead, and the
            // avatar LiveData keeps whatever it held before.
            _logoResLD.postValue(com.quavolin.ayadidoctor.R.drawable.ic_ayadi_logo_therapist);
        }
    }

    @Override
    public void onExpandCollapseClick() {
        super.onExpandCollapseClick();
        trackCollapseEvent();
    }

    @Override
    public void onLocalVideoClick() {
        super.onLocalVideoClick();
        trackCollapseEvent();
    }

    private void trackCollapseEvent() {
        try {
            JSONObject properties = new JSONObject();
            // Read after the superclass handler has run, so the property records the state that
            // handler left: "hidden" when collapsed, otherwise "shown".
            properties.put("New value", getLocalVideoCollapsed() ? "hidden" : "shown");
            analyticsUtils.trackEvent("inSession_selfView_toggled", properties);
        } catch (JSONException e) {
            // Rethrows the JSONException unchanged. The returned type only lets this line use
            // throw, because sneakyThrow never returns normally.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
