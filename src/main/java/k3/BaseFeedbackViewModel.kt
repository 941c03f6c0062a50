/*
 * Drives a post-session feedback flow. The constructor reads the session type, rating side,
 * interlocutor name and questions from the SavedStateHandle, fires one opening screen event and
 * posts the display flags. handleEvent and startVideoRateJob then turn later choices into one-shot
 * events. Session type and side are fixed at construction and steer every routing decision.
 * Several public names alias one event object, so observers of any alias see the same emission.
 */
package k3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.quavolin.ayadidoctor.R
import com.quavolin.shared.enums.SessionType
import com.quavolin.shared.enums.UserRole

import d3.FeedbackLessOption
import d3.FeedbackSkipOption
import feedback2.FeedbackTellMoreFragment

import app.util.postEvent
import app.util2.SingleLiveEvent2
import app.viewmodel2.BaseViewModel
import app.model.FeedbackQuestion

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BaseFeedbackViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {
    companion object {
        private const val DELAY = 300L
    }

    private val sessionType: SessionType
    private val feedbackSide: UserRole
    private val feedbackQuestions: List<FeedbackQuestion>
    @JvmField var message: String? = null
    /**
     * Exposed as read-only LiveData, but init posts to it by casting back to MutableLiveData, as
     * it does for logoResLiveData and interlocutorNameState.
     */
    @JvmField val feedbackQuestionsLiveData: LiveData<List<FeedbackQuestion>> = MutableLiveData()
    @JvmField val logoResLiveData: LiveData<Int> = MutableLiveData()
    /**
     * Backs logoResData, which only startVideoRateJob writes, and it writes the rating value it
     * was given.
     */
    private val logoResMutable = MutableLiveData<Int>()
    @JvmField val logoResData: LiveData<Int> = logoResMutable
    private val messageMutable = MutableLiveData<String>()
    @JvmField val messageData: LiveData<String> = messageMutable
    @JvmField val interlocutorNameState: LiveData<String> = MutableLiveData()
    private val rateEvent = SingleLiveEvent2<Unit>()
    @JvmField val rateEventData: LiveData<Unit> = rateEvent
    @JvmField val closeEvent: SingleLiveEvent2<Unit> = SingleLiveEvent2()
    @JvmField val closeEventData: LiveData<Unit> = closeEvent
    private val patientRateEvent = SingleLiveEvent2<Unit>()
    @JvmField val patientRateEventData: LiveData<Unit> = patientRateEvent
    private val therapistRateEvent = SingleLiveEvent2<Unit>()
    @JvmField val therapistRateEventData: LiveData<Unit> = therapistRateEvent
    @JvmField val videoRateEvent = SingleLiveEvent2<Unit>()
    @JvmField val videoRateEventData: LiveData<Unit> = videoRateEvent
    @JvmField val exitEvent = SingleLiveEvent2<Unit>()
    @JvmField val exitEventData: LiveData<Unit> = exitEvent
    @JvmField val isVideoSession = MutableLiveData<Boolean>()
    @JvmField val showExtraOptions = MutableLiveData<Boolean>()
    @JvmField val isTherapistSide = MutableLiveData<Boolean>()
    @JvmField var videoRateJob: Job? = null
    @JvmField val navigateEvent = SingleLiveEvent2<Unit>()
    /**
     * navigateEventData, actionEvent and doneBackEvent are all this same navigateEvent object.
     */
    @JvmField val navigateEventData: MutableLiveData<Unit> = navigateEvent
    // The done screen's close button and system back leave the flow; the tell-more submit shows
    // the done screen, which the activity puts in the patient-rate slot.
    @JvmField val actionEvent: MutableLiveData<Unit> = navigateEvent
    @JvmField val doneBackEvent: MutableLiveData<Unit> = navigateEvent
    /**
     * Another name for patientRateEvent, so a post here reaches patientRateEventData observers.
     */
    @JvmField val feedbackData: MutableLiveData<Unit> = patientRateEvent

    /**
     * Select what is screen will show
     */
    init {
        // Each argument has a fallback: a missing name becomes empty, a missing type VIDEO, a
        // missing side CLIENT and missing questions an empty list.
        val interlocutorName = savedStateHandle.get<String>("interlocutor_name") ?: ""
        val sessionType = savedStateHandle.get<SessionType>("session_type") ?: SessionType.VIDEO
        this.sessionType = sessionType
        feedbackSide = savedStateHandle.get<UserRole>("feedback_side") ?: UserRole.CLIENT
        val feedbackQuestions =
            savedStateHandle.get<List<FeedbackQuestion>>("feedback_questions") ?: ArrayList()
        this.feedbackQuestions = feedbackQuestions

        //Select what is screen will show
        when (sessionType) {
            // In CHAT, a client opens on the patient-rate screen and a therapist on the video-rate
            // screen; other session types post no opening event.
            SessionType.CHAT -> when (feedbackSide) {
                UserRole.CLIENT -> {
                    postEvent(patientRateEventData as MutableLiveData<Unit>)
                }
                UserRole.THERAPIST -> {
                    postEvent(videoRateEventData as MutableLiveData<Unit>)
                }
            }
            SessionType.VIDEO, SessionType.VIDEO_SMALL -> {
                postEvent(rateEventData as MutableLiveData<Unit>)
            }
            else -> {}
        }
        (interlocutorNameState as MutableLiveData<String>).postValue(interlocutorName)
        (feedbackQuestionsLiveData as MutableLiveData<List<FeedbackQuestion>>).postValue(this.feedbackQuestions)
        isVideoSession.postValue(sessionType == SessionType.VIDEO || sessionType == SessionType.VIDEO_SMALL)
        isTherapistSide.postValue(feedbackSide == UserRole.THERAPIST)
        // && binds tighter than ||, so extras show for either video type and for CHAT only on the
        // client side; CHAT with THERAPIST gives false.
        showExtraOptions.postValue(sessionType == SessionType.VIDEO || sessionType == SessionType.VIDEO_SMALL || sessionType == SessionType.CHAT && feedbackSide == UserRole.CLIENT)
        (logoResLiveData as MutableLiveData<Int>).postValue(
            when (feedbackSide) {
                UserRole.CLIENT -> R.drawable.ic_ayadi_logo_patient
                UserRole.THERAPIST -> R.drawable.ic_ayadi_logo_therapist
            }
        )
    }

    /**
     * Routes a child-screen result string. Less exits, and skip exits a chat or goes to therapist
     * rating for video. A successful tell-more moves on or exits depending on side. Any
     * unrecognised string falls through to therapistRateEvent.
     */
    fun handleEvent(event: String) {
        // On success, the typed message is republished first, if one was typed.
        if (event == FeedbackTellMoreFragment.FEEDBACK_SUCCESS) {
            message?.let(messageMutable::postValue)
        }
        when (event) {
            FeedbackLessOption.FEEDBACK_LESS -> postEvent(exitEvent)
            FeedbackSkipOption.FEEDBACK_SKIP -> when (sessionType) {
                SessionType.CHAT -> {
                    postEvent(exitEvent)
                }
                SessionType.VIDEO, SessionType.VIDEO_SMALL -> {
                    postEvent(therapistRateEvent)
                }
                else -> {}
            }
            // For example, a chat client's success posts therapistRateEvent, while a chat
            // therapist's posts exitEvent.
            FeedbackTellMoreFragment.FEEDBACK_SUCCESS -> when (sessionType) {
                SessionType.CHAT -> {
                    when (feedbackSide) {
                        UserRole.CLIENT -> {
                            postEvent(therapistRateEvent)
                        }
                        UserRole.THERAPIST -> {
                            postEvent(exitEvent)
                        }
                    }
                }
                SessionType.VIDEO, SessionType.VIDEO_SMALL -> {
                    postEvent(therapistRateEvent)
                }
                else -> {}
            }
            else -> postEvent(therapistRateEvent)
        }
    }

    fun startVideoRateJob(rate: Int) {
        // The job is kept so callers can cancel it; a new call replaces the stored reference
        // without cancelling the earlier job.
        videoRateJob = viewModelScope.launch {
            // delay is cancellable, so cancelling videoRateJob or clearing the view model within
            // 300 ms posts nothing.
            delay(DELAY)
            when (feedbackSide) {
                UserRole.CLIENT -> postEvent(patientRateEvent)
                UserRole.THERAPIST -> postEvent(videoRateEvent)
            }
            logoResMutable.postValue(rate)
        }
    }
}
