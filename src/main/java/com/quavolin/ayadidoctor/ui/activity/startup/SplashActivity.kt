/*
 * Entry screen that resolves any incoming Branch deep link before routing the user. onCreate
 * creates the view model and a single Branch listener, and identifies the stored user for
 * analytics; onStart and onNewIntent both hand that listener to a Branch session, so every result
 * arrives in handleBranchLink. A link with a non-empty token and email opens
 * ForgotPasswordActivity with both as extras; every other outcome calls initUserLoggedStatus, and
 * the view model's navigation LiveData, observed in initObservers, then picks the next screen.
 */
package com.quavolin.ayadidoctor.ui.activity.startup

import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.quavolin.ayadidoctor.R
import com.quavolin.ayadidoctor.TherapistApp
import com.quavolin.ayadidoctor.data.sharedprefs.CorePreferences
import com.quavolin.ayadidoctor.ui.activity.BaseTherapistActivity
import com.quavolin.ayadidoctor.ui.activity.forgot.ForgotPasswordActivity
import com.quavolin.ayadidoctor.ui.activity.main.MainActivity
import com.quavolin.ayadidoctor.ui.activity.signin.SignInActivity
import com.quavolin.ayadidoctor.ui.activity.update.UpdateRequiredActivity
import com.quavolin.ayadidoctor.vm.startup.SplashViewModel
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import androidx.viewbinding.ViewBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.branch.referral.Branch
import io.branch.referral.BranchError
import extensions.openActivityWithFinish
import extensions.startNewActivityAndClear
import org.json.JSONException
import org.json.JSONObject
import androidx.core.content.ContextCompat

class SplashActivity : BaseTherapistActivity<ViewBinding>(null) {

    private lateinit var viewModel: SplashViewModel

    private lateinit var branchListener: Branch.BranchReferralInitListener

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this)[SplashViewModel::class.java]
        // Built once and reused, so a cold start in onStart and a relaunch in onNewIntent report
        // to the same handler.
        branchListener = Branch.BranchReferralInitListener { referringParams, error -> handleBranchLink(this, referringParams, error) }

        initObservers()

        val user = CorePreferences.user
        (application as? TherapistApp)?.analyticsUtils?.identifyUser(user)
        // Each emitted value is passed to analytics as the flag deciding whether a timestamp is
        // sent.
        viewModel.serverTimeStampLD.observe(this) {
            (application as? TherapistApp)?.analyticsUtils?.setShouldSendTimeStamp(it)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent keeps later reads of intent, such as the withData call in
        // onStart, pointed at the new link.
        setIntent(intent)

        val sessionBuilder = Branch.sessionBuilder(this)
        sessionBuilder.withCallback(branchListener)
        sessionBuilder.reInit()
    }

    override fun onStart() {
        super.onStart()

        val sessionBuilder = Branch.sessionBuilder(this)
        sessionBuilder.withCallback(branchListener)
        // onStart passes the link from the current intent; onNewIntent re-initialises instead and
        // relies on the intent it just replaced.
        sessionBuilder.withData(intent?.data)
        sessionBuilder.init()
    }

    private fun initObservers() {
        viewModel.apply {
            // One observer per destination; whichever flow the view model emits after
            // initUserLoggedStatus decides the next screen.
            openLetsStartFlowLD.observe(this@SplashActivity) { startNewActivityAndClear(LetsStartActivity()) }
            openDefaultFlowLD.observe(this@SplashActivity) { startNewActivityAndClear(MainActivity()) }
            openSignInFlowLD.observe(this@SplashActivity) { startNewActivityAndClear(SignInActivity()) }
            openUpdateRequiredFlowLD.observe(this@SplashActivity) { startNewActivityAndClear(UpdateRequiredActivity()) }
        }
    }

    companion object {
        private fun handleBranchLink(activity: SplashActivity, referringParams: JSONObject?, error: BranchError?) {
            if (error == null && referringParams != null) {
                // A true value reads token and email from the Branch parameters; otherwise a raw
                // URL may still arrive under "+non_branch_link" below.
                if (referringParams.getBoolean("+clicked_branch_link")) {
                    try {
                        // getString throws JSONException when a key is absent, so a Branch link
                        // missing token or email lands in the catch and falls back to the login
                        // check after a snackbar.
                        val token: String? = referringParams.getString("token")
                        val email: String? = referringParams.getString("email")
                        if (!token.isNullOrEmpty() && !email.isNullOrEmpty()) {
                            activity.openActivityWithFinish(ForgotPasswordActivity()) {
                                putString("token", token)
                                putString("email", email)
                            }
                        } else activity.viewModel.initUserLoggedStatus()
                    } catch (ex: JSONException) {
                        // The exception is reported to Crashlytics before the user is shown the
                        // error.
                        FirebaseCrashlytics.getInstance().recordException(ex)
                        // Error snackbar: slide animation, error background, white text
                        val snackbar = Snackbar.make(activity.binding.root, "Can`t fetch params", Snackbar.LENGTH_SHORT)
                        snackbar.animationMode = 0
                        snackbar.view.backgroundTintList =
                            ColorStateList.valueOf(ContextCompat.getColor(snackbar.view.context, R.color.error))
                        val textColor = ContextCompat.getColor(snackbar.view.context, R.color.greyscale_white)
                        ((snackbar.view as android.view.ViewGroup).getChildAt(0) as SnackbarContentLayout).messageView.setTextColor(textColor)
                        snackbar.show()
                        // Routing still continues after the error, so the splash screen moves on
                        // instead of stalling.
                        activity.viewModel.initUserLoggedStatus()
                    }
                } else if (referringParams.has("+non_branch_link")) {
                    val uri: Uri = Uri.parse(referringParams.getString("+non_branch_link"))
                    val token: String? = uri.getQueryParameter("token")
                    val email: String? = uri.getQueryParameter("email")
                    if (!token.isNullOrEmpty() && !email.isNullOrEmpty()) {
                        activity.openActivityWithFinish(ForgotPasswordActivity()) {
                            putString("token", token)
                            putString("email", email)
                        }
                    } else activity.viewModel.initUserLoggedStatus()
                } else activity.viewModel.initUserLoggedStatus()
            } else {
                // Reached on error or when no params arrive; error?.message is null in the latter case.
                activity.viewModel.initUserLoggedStatus()
                FirebaseCrashlytics.getInstance().recordException(Exception(error?.message))
            }
        }
    }
}
