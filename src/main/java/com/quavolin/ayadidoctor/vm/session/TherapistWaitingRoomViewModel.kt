/*
 * Runs the therapist's waiting room for one session taken from saved state. The getters that
 * SessionViewModel2 requires read its dates, patient name, type and symptoms, and the cached
 * conversation room is matched by patient id. Button handlers become one-shot navigation events:
 * join first fetches the session room from the API and then emits RoomSettings, while the symptoms
 * button emits the session itself.
 */
package com.quavolin.ayadidoctor.vm.session

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.quavolin.ayadidoctor.data.entity.RoomSettings
import com.quavolin.ayadidoctor.data.entity.Session
import com.quavolin.ayadidoctor.networking.repository.ApiRepository
import com.quavolin.ayadidoctor.ui.common.SingleLiveEvent
import com.quavolin.ayadidoctor.utils.ConversationsManager
import com.quavolin.shared.enums.UserRole
import extensions.isNotNull
import session.viewmodel.SessionViewModel2

class TherapistWaitingRoomViewModel(savedStateHandle: SavedStateHandle) : SessionViewModel2() {


    /**
     * Read once under the key "session"; if it is absent, every getter returns null and both click
     * handlers do nothing.
     */
    private val session = savedStateHandle.get<Session>("session")
    override fun getStartDate() = session?.start
    override fun getEndDate() = session?.end
    override fun getOpponentName() = session?.patient?.name
    override fun getSessionType() = session?.type
    override fun getHasSymptoms() =
        session?.clientSymptoms.isNotNull() || session?.initialClientSymptoms.isNotNull()

    // Cached conversation room with this session's patient, if any
    private val conversationRoom = ConversationsManager.cachedRooms.find {
        // Takes the first cached room with a matching patient id, computed once at construction,
        // so rooms cached later are not seen.
        it.patient.id == session?.patient?.id
    }
    override fun getConversationRoom() = conversationRoom


    private val _navigateToSessionLD = SingleLiveEvent<RoomSettings>()
    val navigateToSessionLD: LiveData<RoomSettings> = _navigateToSessionLD

    private val _navigateToSymptomsLD = SingleLiveEvent<Session>()
    val navigateToSymptomsLD: LiveData<Session> = _navigateToSymptomsLD

    override fun getSessionSide() = UserRole.THERAPIST


    fun onJoinBtnClick(micEnabled: Boolean, videoEnabled: Boolean) {
        if (session != null) {
            // The first block fetches room configs for the session id; the second receives them
            // and posts RoomSettings, joining the session with the mic and video choices passed to
            // the button.
            launchWithErrorHandle({
                ApiRepository.getSessionRoom(session.id)
            }) {
                _navigateToSessionLD.postValue(
                    RoomSettings(
                        session = session,
                        roomConfigs = it,
                        videoEnabled = videoEnabled,
                        micEnabled = micEnabled
                    )
                )
            }
        }
    }

    fun onSymptomsClick() {
        if (session != null) {
            _navigateToSymptomsLD.postValue(session)
        }
    }


}
