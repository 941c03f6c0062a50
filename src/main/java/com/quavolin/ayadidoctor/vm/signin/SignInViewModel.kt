/*
 * Handles sign-in. Field callbacks fill one LoginRequest, and the button clears errors and calls
 * AuthRepository.login. A successful response is stored in CorePreferences and registered with
 * analytics, Intercom and Crashlytics. Notification settings are then fetched and stored, and the
 * flow goes to home or to the notification alert, depending on whether that alert was already
 * shown.
 */
package com.quavolin.ayadidoctor.vm.signin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.client.ApiResult
import app.util2.IntercomUserManager
import app.viewmodel2.BaseViewModel
import com.quavolin.ayadidoctor.data.entity.NotificationSettings
import com.quavolin.ayadidoctor.data.entity.request.LoginRequest
import com.quavolin.ayadidoctor.data.entity.response.LoginResponse
import com.quavolin.ayadidoctor.data.sharedprefs.CorePreferences
import com.quavolin.ayadidoctor.networking.repository.AuthRepository
import com.quavolin.ayadidoctor.networking.repository.ProfileRepository
import com.quavolin.ayadidoctor.utils.AnalyticsUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import extensions.call
import kotlinx.coroutines.launch
import text.UpperCaseFirstLetter as toDisplay
import java.util.HashMap

class SignInViewModel(private val analyticsUtils: AnalyticsUtils) : BaseViewModel() {


    private val _openHomeLD = MutableLiveData<Unit>()
    val openHomeLD: LiveData<Unit> get() = _openHomeLD

    private val _openNotificationAlertFlowLD = MutableLiveData<Unit>()
    val openNotificationAlertFlowLD: LiveData<Unit> get() = _openNotificationAlertFlowLD

    private val _forgotPasswordBtnClickedLD = MutableLiveData<Unit>()
    val forgotPasswordBtnClickedLD: LiveData<Unit> get() = _forgotPasswordBtnClickedLD

    private val _userNotApprovedLD = MutableLiveData<Unit>()
    val userNotApprovedLD: LiveData<Unit> get() = _userNotApprovedLD

    private val _clearAllErrorsLD = MutableLiveData<Unit>()
    val clearAllErrorsLD: LiveData<Unit> get() = _clearAllErrorsLD


    /**
     * One mutable request is shared by emailChanged, passwordChanged and every sign-in attempt, so
     * a press sends whatever was last typed into both fields.
     */
    private val loginRequest = LoginRequest()

    fun emailChanged(email: String) {
        loginRequest.email = email
    }

    fun passwordChanged(password: String) {
        loginRequest.password = password
    }

    fun onForgotPasswordBtnClick() {
        _forgotPasswordBtnClickedLD.call()
    }

    fun onSignInBtnClick() {
        _clearAllErrorsLD.call()

        viewModelScope.launch {
            showLoading()
            when (val result = AuthRepository.login(loginRequest)) {
                is ApiResult.Success -> handleLoginResponse(result.data)
                is ApiResult.Failure -> handleNetworkError(result.apiError, {
                    AuthRepository.login(loginRequest)
                }, ::handleLoginResponse)
            }
        }
    }


    private fun handleLoginResponse(response: LoginResponse) {
        val user = response.user

        analyticsUtils.identifyUser(user)
        analyticsUtils.mergeDistinctId(user.id)

        // These are stored before getNotificationStatus runs, and its failure path reads the
        // isUserLogin value set here.
        CorePreferences.user = user
        CorePreferences.accessToken = response.token.accessToken
        CorePreferences.isUserLogin = true

        val data: MutableMap<String, String> = HashMap()
        // The gender's name is lowercased, for example FEMALE to female, and passed through
        // toDisplay before it is sent as an Intercom attribute.
        data["Gender"] = user.gender.name.lowercase().toDisplay()
        IntercomUserManager.registerIntercomUser(
            user.id,
            user.fullName,
            user.email,
            CorePreferences.anonymousId,
            data
        )
        FirebaseCrashlytics.getInstance().setUserId(user.id.toString())
        getNotificationStatus()
    }

    private fun getNotificationStatus() {
        viewModelScope.launch {
            showLoading()
            when (val result = ProfileRepository.getNotificationStatus()) {
                is ApiResult.Success -> handleNotificationStatusResponse(result.data)
                is ApiResult.Failure -> {
                    handleNetworkError(result.apiError)
                    // handleLoginResponse has just set this flag to true, so a failed status fetch
                    // still opens home unless the flag was cleared in the meantime.
                    if (CorePreferences.isUserLogin) {
                        _openHomeLD.call()
                    }
                }
            }
        }
    }

    private fun handleNotificationStatusResponse(notificationSettings: NotificationSettings) {
        CorePreferences.isEmailsEnabled = notificationSettings.isEmailsEnabled
        CorePreferences.isPushesEnabled = notificationSettings.isPushesEnabled
        // The alert flow opens only while isNotificationAlertShown is false; once it is true,
        // sign-in goes straight home.
        if (CorePreferences.isNotificationAlertShown) {
            _openHomeLD.call()
        } else {
            _openNotificationAlertFlowLD.call()
        }
    }


}
