/*
 * Runs a password-reset flow. At construction it reads an email and a token from saved state and
 * picks the first screen: set-new-password when a token is present, otherwise the request-link
 * screen. The request-link screen calls onResetPasswordClick, which checks the address format,
 * keeps the address for onResendLinkClick and asks AuthRepository to send the link. The
 * new-password screen checks the password with PasswordValidator and against its confirmation
 * before resetPassword sends the token, password and email. Every outcome reaches the UI through
 * paired fields, a private mutable one exposed as a read-only LiveData.
 */
package com.quavolin.ayadidoctor.vm.forgot

import android.util.Patterns

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.quavolin.ayadidoctor.networking.repository.AuthRepository

import extensions.postEvent

import app.util2.PasswordValidator
import app.util2.SingleLiveEvent2

import app.viewmodel2.BaseViewModel

class ForgotPasswordSharedViewModel(savedStateHandle: SavedStateHandle): BaseViewModel() {

    /**
     * Starts from saved state and is replaced by any address that passes the format check; both
     * resend and reset read it.
     */
    private var email: String? = savedStateHandle.get<String>("email")
    /**
     * Only ever read: a non-empty token chooses the first screen, and resetPassword needs it.
     */
    private var token: String? = savedStateHandle.get<String>("token")

    private val _onInvalidEmailLD = SingleLiveEvent2<Unit>()
    val onInvalidEmailLD: LiveData<Unit> = _onInvalidEmailLD

    private val _onInvalidPasswordLD = SingleLiveEvent2<Unit>()
    val onInvalidPasswordLD: LiveData<Unit> = _onInvalidPasswordLD

    private val _clearAllErrorsLD = SingleLiveEvent2<Unit>()
    val clearAllErrorsLD: LiveData<Unit> = _clearAllErrorsLD

    private val _onPasswordsNotMatchLD = SingleLiveEvent2<Unit>()
    val onPasswordsNotMatchLD: LiveData<Unit> = _onPasswordsNotMatchLD

    private val _letterSentLD = SingleLiveEvent2<Unit>()
    val letterSentLD: LiveData<Unit> = _letterSentLD

    private val _navigateToForgotPasswordLD = SingleLiveEvent2<Unit>()
    val navigateToForgotPasswordLD: LiveData<Unit> = _navigateToForgotPasswordLD

    private val _navigateToSetNewPasswordLD = SingleLiveEvent2<Unit>()
    val navigateToSetNewPasswordLD: LiveData<Unit> = _navigateToSetNewPasswordLD

    private val _navigateToSignInLD = SingleLiveEvent2<Unit>()
    val navigateToSignInLD: LiveData<Unit> = _navigateToSignInLD

    private val _onPasswordChangedLD = MutableLiveData<Unit>()
    val onPasswordChangedLD: LiveData<Unit> = _onPasswordChangedLD

    init {
        // Runs once per view model instance, so the start-screen event is posted at construction.
        initScreen()
    }

    fun onResetPasswordClick(email: String) {
        // Errors are cleared before the check, so a stale message does not stay once the input is
        // corrected.
        _clearAllErrorsLD.postEvent()

        if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            this.email = email
            sendForgotPasswordLink(email)
        } else {
            _onInvalidEmailLD.postEvent()
        }
    }

    private fun initScreen() {
        (if (!token.isNullOrEmpty()) {
            _navigateToSetNewPasswordLD
        } else {
            _navigateToForgotPasswordLD
        }).postEvent()
    }

    private fun resetPassword(password: String) {
        // If either value is null or empty, nothing is sent and no event is posted; an example is
        // a token arriving with no email in saved state.
        if (!token.isNullOrEmpty() && !email.isNullOrEmpty()) {
            launchWithErrorHandle({
                // The emptiness check above is what lets the non-null assertions pass.
                AuthRepository.resetPassword(token!!, password, email!!)
            }, {
                showToast(it.message)
                _onPasswordChangedLD.postEvent()
            })
        }
    }

    private fun sendForgotPasswordLink(email: String) {
        launchWithErrorHandle({
            AuthRepository.forgotPassword(email)
        }, {
            showToast(it.message)
            _letterSentLD.postEvent()
        })
    }

    /**
     * Only a mismatch posts an event; a match posts nothing, so it does not clear an earlier
     * mismatch error.
     */
    fun comparePasswords(password: String, confirm: String) {
        if (password != confirm) {
            _onPasswordsNotMatchLD.postEvent()
        }
    }

    /**
     * Errors are cleared first, then the checks run in order, and the first failing check returns,
     * so at most one error is shown per click.
     */
    fun onConfirmNewPasswordClick(password: String, confirm: String) {
        _clearAllErrorsLD.postEvent()
        if (!PasswordValidator.isValid(password)) {
            _onInvalidPasswordLD.postEvent()
            return
        }

        if (password != confirm) {
            _onPasswordsNotMatchLD.postEvent()
            return
        }

        resetPassword(password)
    }

    fun onResendLinkClick() {
        // Does nothing when no address is known, for example when the flow began from a token and
        // no email was entered.
        email?.also { sendForgotPasswordLink(it) }
    }

    fun onSignInClick() {
        _navigateToSignInLD.postEvent()
    }

    /**
     * Same rule as the first check in onConfirmNewPasswordClick, but it clears no earlier errors
     * and posts nothing when the password is valid.
     */
    fun validatePassword(password: String) {
        if (!PasswordValidator.isValid(password)) {
            _onInvalidPasswordLD.postEvent()
        }
    }

}
