/*
 * Handles the startup notification opt-in screen. Either answer button sends a notification
 * settings update through ProfileRepository inside the view model scope and then signals
 * navigation home; a separate button signals opening support chat. On success the flags returned
 * by the server are stored in CorePreferences. On failure the error goes to handleNetworkError and
 * navigation home still fires, so the screen never stays stuck on the request.
 */
package com.quavolin.ayadidoctor.vm.startup

import androidx.lifecycle.LiveData
import api.client.ApiResult
import app.util.SupportUtils
import util.call
import app.viewmodel2.BaseViewModel
import com.quavolin.ayadidoctor.data.entity.NotificationSettings
import com.quavolin.ayadidoctor.data.sharedprefs.CorePreferences
import com.quavolin.ayadidoctor.networking.repository.ProfileRepository
import com.quavolin.ayadidoctor.ui.common.SingleLiveEvent
import kotlinx.coroutines.launch

class NotificationAlertViewModel : BaseViewModel() {

    private val _navigateToHomeLD = SingleLiveEvent<Unit>()
    val navigateToHomeLD: LiveData<Unit> = _navigateToHomeLD

    private val _showSupportChatLD = SingleLiveEvent<Unit>()
    val showSupportChatLD: LiveData<Unit> = _showSupportChatLD

    fun onNotificationBtnClick() {
        updateNotificationStatus(true)
    }

    fun onSkipBtnClick() {
        updateNotificationStatus(false)
    }

    private fun updateNotificationStatus(isSubscribed: Boolean) {
        // Only the email flag follows the user's choice and push stays true either way, e.g.
        // skipping sends emails false and pushes true.
        val apiModel = NotificationSettings(
            isEmailsEnabled = isSubscribed,
            isPushesEnabled = true
        )

        SupportUtils.getViewModelScope(this).launch {
            when (val result = ProfileRepository.updateNotificationStatus(apiModel)) {
                is ApiResult.Success -> {
                    CorePreferences.isEmailsEnabled = result.data.isEmailsEnabled
                    CorePreferences.isPushesEnabled = result.data.isPushesEnabled
                    _navigateToHomeLD.call()
                }
                is ApiResult.Failure -> {
                    handleNetworkError(result.apiError)
                    _navigateToHomeLD.call()
                }
            }
        }
    }

    fun onChatSupportBtnClick() {
        _showSupportChatLD.call()
    }
}
