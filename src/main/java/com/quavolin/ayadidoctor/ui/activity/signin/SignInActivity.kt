/*
 * Runs the sign-in screen. The activity forwards input and clicks to SignInViewModel, and it turns
 * the view model's LiveData events into navigation, field errors, toasts and snackbars. The
 * viewModel field must be assigned first in onCreate, because both initObservers and initListeners
 * read it. Edits to either text field push the new text to the view model and clear both field
 * errors.
 */
package com.quavolin.ayadidoctor.ui.activity.signin

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import api.client.ApiResult
import com.quavolin.ayadidoctor.R
import com.quavolin.ayadidoctor.TherapistApp
import com.quavolin.ayadidoctor.databinding.ActivitySignInBinding
import com.quavolin.ayadidoctor.ui.activity.BaseTherapistActivity
import com.quavolin.ayadidoctor.ui.activity.forgot.ForgotPasswordActivity
import com.quavolin.ayadidoctor.ui.activity.language.LanguageActivity
import com.quavolin.ayadidoctor.ui.activity.main.MainActivity
import com.quavolin.ayadidoctor.ui.activity.startup.NotificationAlertActivity
import com.quavolin.ayadidoctor.utils.AnalyticsUtils
import com.quavolin.ayadidoctor.utils.trackEvent
import com.quavolin.ayadidoctor.vm.signin.SignInViewModel
import com.quavolin.ayadidoctor.vm.signin.SignInViewModelFactory
import com.google.android.material.snackbar.Snackbar
import extensions.textOf
import app.util2.LocaleConfig
import app.util2.SnackbarHelper
import navigation.navigate
import java.util.Locale

class SignInActivity : BaseTherapistActivity<ActivitySignInBinding>(ActivitySignInBinding::class.java) {

    /**
     * This is assigned in onCreate before any observer or listener is registered. Reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SignInViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The as? cast yields null when the application is not a TherapistApp. In that case a new
        // AnalyticsUtils is built just for this activity.
        val appContext = application as? TherapistApp
        val createAnalytics =
            appContext?.analyticsUtils ?: AnalyticsUtils(
                this,
                "YOUR_ANALYTICS_API_KEY"
            )
        // The provider is scoped to this activity, so the same SignInViewModel survives
        // configuration changes. The factory is used only when no instance exists yet.
        viewModel = ViewModelProvider(this, SignInViewModelFactory(createAnalytics))[SignInViewModel::class.java]
        initObservers()
        initListeners()
        // This shows the name of LocaleConfig.languageCode in the device's default locale. For
        // example, "fr" gives "French" on an English device.
        binding.languageBtn.text = Locale(LocaleConfig.languageCode).displayLanguage
        trackEvent("home_Screen_default")
    }

    private fun initObservers() {
        // Each observer is tied to this activity's lifecycle. It receives values only while the
        // activity is started and is removed when the activity is destroyed.
        viewModel.isLoadingLD.observe(this) { isLoading ->
            binding.signInBtn.setLoading(isLoading)
        }

        viewModel.openHomeLD.observe(this) {
            navigate(MainActivity())
        }

        viewModel.showToastMessageLD.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }

        viewModel.userNotApprovedLD.observe(this) {
            // A rejected account is reported as an error on the email field, not as a toast.
            binding.emailTIL.error = getString(R.string.not_allowed)
        }

        viewModel.clearAllErrorsLD.observe(this) {
            clearErrors()
        }

        viewModel.forgotPasswordBtnClickedLD.observe(this) {
            navigate(ForgotPasswordActivity())
        }

        viewModel.openNotificationAlertFlowLD.observe(this) {
            navigate(NotificationAlertActivity())
        }

        viewModel.showErrorSnackMessageLD.observe(this) {
            showErrorSnack(it)
        }

        viewModel.retryOnNetworkErrorLD.observe(this) {
            // The pair carries the suspend call to repeat (first) and the callback that receives
            // its result (second).
            showRetrySnack(it.first, it.second)
        }
    }

    /**
     * This runs after every edit to either field and on each clearAllErrors event. An error such
     * as the not-allowed message therefore disappears as soon as the user types.
     */
    fun clearErrors() {
        binding.emailTIL.error = null
        binding.passwordTIL.error = null
    }

    /**
     * The type parameter T links the call's result type to the callback. The snackbar action
     * passes both back to launchWithErrorHandle, so the same request runs again.
     */
    fun <T> showRetrySnack(
        call: suspend () -> ApiResult<T>,
        callback: (T) -> Unit
    ) {
        SnackbarHelper.show(
            message = R.string.no_internet,
            parent = binding.root,
            icon = R.drawable.ic_cloud_off,
            onActionClick = { viewModel.launchWithErrorHandle(call, callback) }
        )
    }

    private fun initListeners() {
        binding.apply {
            forgotPasswordTV.setOnClickListener {
                viewModel.onForgotPasswordBtnClick()
            }
            signInBtn.setOnClickListener {
                viewModel.onSignInBtnClick()
                // The event is tracked after the view model has been told about the click.
                trackEvent("signin")
            }
            emailET.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
                    // This fires on every change, including programmatic ones, so the view model
                    // always holds the field's latest text.
                    override fun afterTextChanged(s: Editable?) {
                        viewModel.emailChanged(s.textOf())
                        clearErrors()
                    }
                }
            )
            passwordET.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
                    override fun afterTextChanged(s: Editable?) {
                        viewModel.passwordChanged(s.textOf())
                        clearErrors()
                    }
                }
            )

            binding.languageBtn.setOnClickListener {
                // Launch the language selection screen
                startActivity(Intent(this@SignInActivity, LanguageActivity::class.java))
            }
        }
    }

    /**
     * The snackbar is short and slides in, with the error color as its background and white text.
     */
    fun showErrorSnack(message: String) {
        val snackBar = Snackbar.make(
            binding.root,
            message,
            Snackbar.LENGTH_SHORT
        )
        snackBar.animationMode = Snackbar.ANIMATION_MODE_SLIDE
        // Colors are resolved through the snackbar view's own context, so that view's theme
        // applies.
        snackBar.setBackgroundTint(ContextCompat.getColor(snackBar.view.context, R.color.error))
        snackBar.setTextColor(ContextCompat.getColor(snackBar.view.context, R.color.greyscale_white))
        snackBar.show()
    }
}
