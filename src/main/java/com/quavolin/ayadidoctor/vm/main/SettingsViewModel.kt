/*
 * Drives the settings screen: each notification toggle sends a complete push and email pair to the
 * server, and logout tears down the local session. A toggle takes the flag the user changed and
 * the other flag from CorePreferences. The preferences are overwritten with the returned settings
 * only when the request succeeds. Logout calls the server first, then clears local state in a
 * fixed order whether or not that call failed. It ends with a one-shot event on logoutSuccessLD.
 */
package com.quavolin.ayadidoctor.vm.main

import android.os.Looper
import androidx.lifecycle.LiveData
import com.quavolin.ayadidoctor.data.entity.NotificationSettings
import com.quavolin.ayadidoctor.data.sharedprefs.CorePreferences
import com.quavolin.ayadidoctor.networking.repository.AuthRepository
import com.quavolin.ayadidoctor.networking.repository.ProfileRepository
import com.quavolin.ayadidoctor.ui.common.SingleLiveEvent
import com.quavolin.ayadidoctor.utils.AnalyticsUtils
import com.quavolin.ayadidoctor.utils.ConversationsManager
import com.google.firebase.iid.FirebaseInstanceId
import io.intercom.android.sdk.Intercom
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.firebase.crashlytics.FirebaseCrashlytics as ErrorReporter
import api.client.ApiResult
import app.util.FeedbackUtils
import app.util.SupportUtils
import app.viewmodel2.BaseViewModel

class SettingsViewModel(private val analyticsUtils: AnalyticsUtils) : BaseViewModel() {

    private val _logoutSuccessLD: SingleLiveEvent<Unit> = SingleLiveEvent()
    val logoutSuccessLD: LiveData<Unit>
        get() = _logoutSuccessLD

    /**
     * Runs on the IO dispatcher because deleteInstanceId is a blocking call that can throw
     * IOException. A call from the main thread is turned into an IOException so it is reported
     * through the same catch.
     */
    private fun deleteFirebaseId() {
        SupportUtils.getViewModelScope(this).launch(Dispatchers.IO) {
            try {
                val instanceId = FirebaseInstanceId.getInstance()
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    throw IOException("MAIN_THREAD")
                }
                instanceId.deleteInstanceId()
            } catch (e: IOException) {
                ErrorReporter.getInstance().recordException(e)
            }
        }
    }

    /**
     * Called only after a successful update, so the preferences mirror what the server returned
     * rather than what was requested.
     */
    private fun handleNotificationResponse(settings: NotificationSettings) {
        CorePreferences.isPushesEnabled = settings.isPushesEnabled
        CorePreferences.isEmailsEnabled = settings.isEmailsEnabled
    }

    /**
     * Only the email flag changes. For example, with pushes stored as true and checked false, the
     * request sends pushes true and emails false.
     */
    fun onEmailNotificationsClick(checked: Boolean) {
        val settings = NotificationSettings(
                isPushesEnabled = CorePreferences.isPushesEnabled,
                isEmailsEnabled = checked)
        launchWithErrorHandle({
            ProfileRepository.updateNotificationStatus(settings)
        }, ::handleNotificationResponse)
    }

    fun onLogoutBtnClick() {
        SupportUtils.getViewModelScope(this).launch {
            val result = AuthRepository.logout()
            // A failed logout is only reported. The local cleanup below still runs, so the user is
            // always signed out on the device.
            if (result is ApiResult.Failure) {
                handleNetworkError(result.apiError)
            }
            ConversationsManager.releaseClient()
            analyticsUtils.reset()
            CorePreferences.clearUserData()
            Intercom.client().logout()
            // Starts its own coroutine and is not awaited, so the success signal may fire before
            // the instance id is deleted.
            deleteFirebaseId()
            FeedbackUtils.sendSignal(_logoutSuccessLD)
        }
    }

    /**
     * Mirrors onEmailNotificationsClick with the roles swapped: only the push flag comes from the
     * checkbox.
     */
    fun onPushNotificationsClick(checked: Boolean) {
        val settings = NotificationSettings(
                isPushesEnabled = checked,
                isEmailsEnabled = CorePreferences.isEmailsEnabled)
        launchWithErrorHandle({
            ProfileRepository.updateNotificationStatus(settings)
        }, ::handleNotificationResponse)
    }
}
