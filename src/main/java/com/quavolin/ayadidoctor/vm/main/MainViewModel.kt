/*
 * The ViewModel behind the bottom-navigation main screen. On creation, it starts conversation
 * setup, fetches profile data, notification settings and stats concurrently, caches them in
 * CorePreferences, and registers the device push token. The view observes LiveData fields: tab
 * taps become per-tab events, navigateTo sends a tab index back to the view, and two events report
 * conversation readiness. Network failures from the three fetches go to handleNetworkError.
 */
package com.quavolin.ayadidoctor.vm.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.client.ApiResult
import app.viewmodel2.BaseViewModel
import com.quavolin.ayadidoctor.data.entity.request.TokenRequest
import com.quavolin.ayadidoctor.data.entity.response.ProfileStatsResponse
import com.quavolin.ayadidoctor.data.enums.BottomNavigationPage
import com.quavolin.ayadidoctor.data.sharedprefs.CorePreferences
import com.quavolin.ayadidoctor.networking.repository.ApiRepository
import com.quavolin.ayadidoctor.networking.repository.ProfileRepository
import com.quavolin.ayadidoctor.utils.ConversationsManager
import com.google.firebase.iid.FirebaseInstanceId
import com.webengage.sdk.android.WebEngage
import extensions.postEvent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class MainViewModel : BaseViewModel() {
    private val _homeItemClickedLD = MutableLiveData<Unit>()
    val homeItemClickedLD: LiveData<Unit> = _homeItemClickedLD
    private val _sessionItemClickedLD = MutableLiveData<Unit>()
    val sessionItemClickedLD: LiveData<Unit> = _sessionItemClickedLD
    private val _availabilityItemClickedLD = MutableLiveData<Unit>()
    val availabilityItemClickedLD: LiveData<Unit> = _availabilityItemClickedLD
    private val _settingsItemClickedLD = MutableLiveData<Unit>()
    val settingsItemClickedLD: LiveData<Unit> = _settingsItemClickedLD
    private val _setSelectedItemLD = MutableLiveData<Int>()
    val setSelectedItemLD: LiveData<Int> = _setSelectedItemLD
    private val _updateAnalyticsStatsLD = MutableLiveData<ProfileStatsResponse>()
    val updateAnalyticsStatsLD: LiveData<ProfileStatsResponse>
        get() = _updateAnalyticsStatsLD

    private val _conversationPropsInitedLD = MutableLiveData<Unit>()
    val conversationPropsInitedLD: LiveData<Unit> = _conversationPropsInitedLD

    private val _conversationClientSynchronizedLD = MutableLiveData<Unit>()
    val conversationClientSynchronizedLD: LiveData<Unit> = _conversationClientSynchronizedLD

    /**
     * fetchTokenFCM runs outside the coroutine, so token registration does not wait for
     * conversation setup or the three fetches.
     */
    init {
        viewModelScope.launch {
            // The launching coroutine's scope is passed in, so the setup is tied to
            // viewModelScope; the callback posts the props-ready event.
            ConversationsManager.initializeProps(this) {
                _conversationPropsInitedLD.postEvent()
            }

            // The fetches start only after initializeProps returns; they then run side by side,
            // and awaitAll waits for all three.
            listOf(
                async { updateUserData() },
                async { updateNotificationStatus() },
                async { updateProfileStats() }
            ).awaitAll()
        }
        fetchTokenFCM()
    }

    /**
     * @method Fetches device FCM Token from Firebase Instance ID Singleton
     */
    private fun fetchTokenFCM() {
        FirebaseInstanceId
            .getInstance()
            .instanceId
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // The result may be null, and a null or empty token is skipped, so neither the
                    // server nor WebEngage gets a blank ID.
                    val token = task.result?.token
                    if (!token.isNullOrEmpty()) {
                        updateTokenFCM(token)
                        WebEngage.get().setRegistrationID(token)
                    }
                }
            }
    }

    /**
     * @method API method call to update device FCM Token to server
     */
    private fun updateTokenFCM(token: String) {
        viewModelScope.launch { ApiRepository.updateTokenFCM(TokenRequest(token)) }
    }

    /**
     * @method Fetch User Profile Data points from API Endpoint & stores the User object in CorePreferences
     */
    private suspend fun updateUserData() {
        // Success overwrites the cached user; on Failure the previously stored user is kept.
        when (val result = ProfileRepository.getUserProfile()) {
            is ApiResult.Success -> CorePreferences.user = result.data
            is ApiResult.Failure -> handleNetworkError(result.apiError)
        }
    }

    /**
     * @method Fetch Notification Status from API Endpoint & stores Notification Settings in CorePreferences
     */
    private suspend fun updateNotificationStatus() {
        when (val result = ProfileRepository.getNotificationStatus()) {
            is ApiResult.Success -> {
                // Both flags come from the same response, so they are always cached together.
                CorePreferences.isPushesEnabled = result.data.isPushesEnabled
                CorePreferences.isEmailsEnabled = result.data.isEmailsEnabled
            }
            is ApiResult.Failure -> handleNetworkError(result.apiError)
        }
    }

    /**
     * @method Fetch Profile Stats from API Endpoint, stores them in CorePreferences & publishes them to observers
     */
    private suspend fun updateProfileStats() {
        when (val result = ApiRepository.getProfileStats()) {
            is ApiResult.Success -> {
                // The stats are cached before being posted, so an observer reading CorePreferences
                // on delivery sees the new values; postValue is used because this may run off the
                // main thread.
                CorePreferences.profileStats = result.data
                _updateAnalyticsStatsLD.postValue(result.data)
            }
            is ApiResult.Failure -> handleNetworkError(result.apiError)
        }
    }

    fun onBottomItemChanged(index: Int) {
        // The index must lie in 0 until the entry count, or values() throws. For example, index 0
        // maps to the first declared entry.
        val item = BottomNavigationPage.values()[index]
        val liveDataEvent = when (item) {
            BottomNavigationPage.TAB_HOME -> _homeItemClickedLD
            BottomNavigationPage.TAB_SESSIONS -> _sessionItemClickedLD
            BottomNavigationPage.TAB_AVAILABILITY -> _availabilityItemClickedLD
            BottomNavigationPage.TAB_SETTINGS -> _settingsItemClickedLD
            else -> return
        }
        liveDataEvent.postEvent()
    }

    fun navigateTo(page: BottomNavigationPage) {
        // The posted ordinal is the same index that onBottomItemChanged maps back to a page, so
        // navigateTo(TAB_SETTINGS) yields the index the view would report for that tab.
        _setSelectedItemLD.postValue(page.ordinal)
    }

    /**
     * @method called to notify that the conversation client finished synchronizing
     */
    fun onClientSynchronizationCompleted() {
        _conversationClientSynchronizedLD.postEvent()
    }
}
