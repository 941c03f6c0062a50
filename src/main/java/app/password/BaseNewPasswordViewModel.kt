/*
 * Drives a two-step password change: first the current password is verified, then a new one is
 * validated and submitted. Subclasses supply both checks as suspend functions, while the UI calls
 * the click and validate methods and observes the exposed LiveData for navigation, error messages
 * and button state. Each click fires the clear-errors event first, then runs its check in
 * viewModelScope and posts either a navigation event or an error string resource. Creating the
 * view model fires the event that opens the current-password screen.
 */
package app.password

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.util.FeedbackUtils
import app.util2.PasswordValidator
import com.quavolin.ayadidoctor.ui.common.SingleLiveEvent
import app.viewmodel2.BaseViewModel
import com.quavolin.ayadidoctor.R
import kotlinx.coroutines.launch

abstract class BaseNewPasswordViewModel : BaseViewModel() {

    private val _navigateToCurrentPasswordScreenEvent = SingleLiveEvent<Unit>()
    val navigateToCurrentPasswordScreenEvent: LiveData<Unit> = _navigateToCurrentPasswordScreenEvent

    private val _navigateToSetNewPasswordEvent = SingleLiveEvent<Unit>()
    val navigateToSetNewPasswordEvent: LiveData<Unit> = _navigateToSetNewPasswordEvent

    private val _finishScreenEvent = SingleLiveEvent<Unit>()
    val finishScreenEvent: LiveData<Unit> = _finishScreenEvent

    private val _clearAllErrorsEvent = SingleLiveEvent<Unit>()
    val clearAllErrorsEvent: LiveData<Unit> = _clearAllErrorsEvent

    /**
     * The three error streams carry string resource ids, not text, so the view resolves them.
     */
    private val _currentPasswordErrorResLD = SingleLiveEvent<Int>()
    val currentPasswordErrorResLD: LiveData<Int> = _currentPasswordErrorResLD

    private val _passwordErrorResLD = SingleLiveEvent<Int>()
    val passwordErrorResLD: LiveData<Int> = _passwordErrorResLD

    private val _confirmPasswordErrorResLD = SingleLiveEvent<Int>()
    val confirmPasswordErrorResLD: LiveData<Int> = _confirmPasswordErrorResLD

    private val _continueBtnEnabledLD = SingleLiveEvent<Boolean>()
    val continueBtnEnabledLD: LiveData<Boolean> = _continueBtnEnabledLD

    private val _changePasswordBtnEnabledLD = SingleLiveEvent<Boolean>()
    val changePasswordBtnEnabledLD: LiveData<Boolean> = _changePasswordBtnEnabledLD


    init {
        FeedbackUtils.triggerEvent(_navigateToCurrentPasswordScreenEvent)
    }


    /**
     * A true result moves to the new-password step; false posts not_your_password for the
     * current-password field.
     */
    abstract suspend fun checkCurrentPassword(currentPassword: String): Boolean

    /**
     * Called only after the password passes PasswordValidator and equals its confirmation, so
     * implementations always receive two equal strings.
     */
    abstract suspend fun setNewPassword(password: String, confirmPassword: String): Boolean


    fun onContinueClick(currentPassword: String) {
        FeedbackUtils.triggerEvent(_clearAllErrorsEvent)
        viewModelScope.launch {
            if (checkCurrentPassword(currentPassword)) {
                FeedbackUtils.triggerEvent(_navigateToSetNewPasswordEvent)
            } else {
                _currentPasswordErrorResLD.postValue(R.string.not_your_password)
            }
        }
    }

    fun onChangePasswordClick(password: String, confirmPassword: String) {
        FeedbackUtils.triggerEvent(_clearAllErrorsEvent)
        viewModelScope.launch {
            // Validity is checked before matching, so an invalid password that also differs from
            // its confirmation shows only the password error.
            if (!PasswordValidator.isValid(password)) {
                _passwordErrorResLD.postValue(R.string.password_error_text)
                return@launch
            } else if (password != confirmPassword) {
                _confirmPasswordErrorResLD.postValue(R.string.not_matched_above)
                return@launch
            }
            // On false nothing is posted, so the screen stays open with no new error.
            if (setNewPassword(password, confirmPassword)) {
                FeedbackUtils.triggerEvent(_finishScreenEvent)
                showToast(R.string.new_password_set_successfully)
            }
        }
    }


    fun validateCurrentPasswordInput(currentPassword: String) {
        _continueBtnEnabledLD.postValue(currentPassword.isNotEmpty())
    }

    /**
     * The button is enabled for any non-empty text, valid or not; errors are only posted here and
     * are cleared by the click handlers.
     */
    fun validateNewPasswordInput(password: String) {
        _changePasswordBtnEnabledLD.postValue(password.isNotEmpty())
        if (!PasswordValidator.isValid(password)) {
            _passwordErrorResLD.postValue(R.string.password_error_text)
        }
    }

    fun validateConfirmNewPasswordInput(password: String, confirmPassword: String) {
        // Shares the button state with validateNewPasswordInput, so the latest call wins; a
        // non-empty password with an empty confirmation posts false.
        _changePasswordBtnEnabledLD.postValue(password.isNotEmpty() && confirmPassword.isNotEmpty())
        if (password != confirmPassword) {
            _confirmPasswordErrorResLD.postValue(R.string.not_matched_above)
        }
    }
}
