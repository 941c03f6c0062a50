/*
 * Decides which startup flow the splash screen opens. initUserLoggedStatus runs one coroutine that
 * registers the Intercom user, fetches the white list, clears the server timestamp and then fires
 * one of four navigation LiveData. The checks run in order: update required, lets-start not yet
 * shown, user logged in, and otherwise sign-in. Login state and user data are read from
 * CorePreferences and never written here.
 */
package com.quavolin.ayadidoctor.vm.startup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.client.ApiResult
import app.util.SupportUtils
import util.call
import app.util2.IntercomUserManager
import app.viewmodel2.BaseViewModel
import app.model.WhiteListResponse
import com.quavolin.ayadidoctor.data.sharedprefs.CorePreferences
import com.quavolin.ayadidoctor.networking.repository.ApiRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Date
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.launch

class SplashViewModel : BaseViewModel() {

    private val _openLetsStartFlowLD = MutableLiveData<Unit>()
    val openLetsStartFlowLD: LiveData<Unit> get() = _openLetsStartFlowLD

    private val _openDefaultFlowLD = MutableLiveData<Unit>()
    val openDefaultFlowLD: LiveData<Unit> get() = _openDefaultFlowLD

    private val _openSignInFlowLD = MutableLiveData<Unit>()
    val openSignInFlowLD: LiveData<Unit> get() = _openSignInFlowLD

    private val _openUpdateRequiredFlowLD = MutableLiveData<Unit>()
    val openUpdateRequiredFlowLD: LiveData<Unit> get() = _openUpdateRequiredFlowLD

    private val _serverTimeStampLD = MutableLiveData<Date?>()
    val serverTimeStampLD: LiveData<Date?> = _serverTimeStampLD


    fun initUserLoggedStatus() {
        SupportUtils.getViewModelScope(this).launch {
            setupIntercomClient()
            // A failed request yields null rather than an error, so startup goes on without the
            // white list.
            val whiteList = getWhiteList()

            _serverTimeStampLD.postValue(null)

            // The when picks one LiveData, which is passed to call(), and the order of checks
            // matters, e.g. a logged-in user who has not yet seen lets-start is sent to
            // lets-start.
            when {
                isUpdateRequired(whiteList) -> {
                    _openUpdateRequiredFlowLD
                }
                CorePreferences.isLetsStartShown.not() -> {
                    _openLetsStartFlowLD
                }
                CorePreferences.isUserLogin -> {
                    // Tag error reports with the logged-in user's id
                    val userId = CorePreferences.user.id.toString()
                    FirebaseCrashlytics.getInstance().setUserId(userId)
                    _openDefaultFlowLD
                }
                else -> {
                    _openSignInFlowLD
                }
            }.call()
        }
    }

    private suspend fun getWhiteList(): WhiteListResponse? {
        return when (val result = ApiRepository.getWhiteLists()) {
            is ApiResult.Success -> result.data
            is ApiResult.Failure -> null
        }
    }

    private fun setupIntercomClient() {
        if (CorePreferences.isUserLogin) {
            val user = CorePreferences.user
            val extraMap = HashMap<String, String>()
            // The gender enum name is lower-cased with the root locale and its first letter
            // upper-cased, e.g. MALE becomes Male.
            extraMap["Gender"] = user.gender.name.lowercase(Locale.ROOT).capitalize()
            IntercomUserManager.registerIntercomUser(
                user.id,
                user.fullName,
                user.email,
                CorePreferences.anonymousId,
                extraMap
            )
        } else {
            // Logged-out users are still registered, identified only by the anonymous id.
            IntercomUserManager.registerIntercomUser(
                null,
                null,
                null,
                CorePreferences.anonymousId,
                HashMap<String, String>()
            )
        }
    }

    /**
     * Returns false for any input, so the when in initUserLoggedStatus moves straight on to the
     * next check.
     */
    private fun isUpdateRequired(whiteList: WhiteListResponse?): Boolean = false
}
