/*
 * Runs the forgot-password flow. It routes events from ForgotPasswordSharedViewModel to fragments,
 * a toast or the sign-in screen. onCreate registers six LiveData observers, each a
 * ForgotPasswordObserver holding this activity and an index. The observer's switch calls one
 * public static callback per index, and each callback forwards to a private lambda method that
 * does the work. The view model is created through a SavedStateViewModelFactory seeded with the
 * launching intent's extras.
 */
package com.quavolin.ayadidoctor.ui.activity.forgot;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelLazy;

import com.quavolin.ayadidoctor.databinding.ActivityForgotPasswordBinding;
import com.quavolin.ayadidoctor.ui.activity.BaseTherapistActivity;
import com.quavolin.ayadidoctor.ui.activity.signin.SignInActivity;
import com.quavolin.ayadidoctor.ui.fragment.forgot.ForgotPasswordFragment;
import com.quavolin.ayadidoctor.ui.fragment.forgot.LetterSentFragment;
import com.quavolin.ayadidoctor.ui.fragment.forgot.SetNewPasswordFragment;
import com.quavolin.ayadidoctor.vm.forgot.ForgotPasswordSharedViewModel;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import utils.AppUtils;

@SuppressWarnings({"unused"})
public final class ForgotPasswordActivity extends BaseTherapistActivity<ActivityForgotPasswordBinding> {
    public ForgotPasswordActivity() {
        super(ActivityForgotPasswordBinding.class);
    }
    //region View Model
    private final Lazy viewModelDelegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ForgotPasswordSharedViewModel.class),
            this::getViewModelStore, () -> {
                // Runs only when the view model is first requested, once the activity is attached.
                // That matters because getApplication() would still be null during field
                // initialization. The extras, which may be null, become the default arguments of
                // the view model's SavedStateHandle.
                Application application = getApplication();
                Bundle extras = getIntent().getExtras();
                return new SavedStateViewModelFactory(application, this, extras);
            });
    private ForgotPasswordSharedViewModel getViewModel() {
        return (ForgotPasswordSharedViewModel) viewModelDelegate.getValue();
    }
    //endregion View Model
    //region Initialization
    private void initObservers() {
        // Indexes 0 to 4 match the explicit cases in ForgotPasswordObserver. Any other index, here
        // 5 for sign-in, falls to its default branch.
        getViewModel().getOnPasswordChangedLD().observe(this, new ForgotPasswordObserver(this, 0));
        getViewModel().getLetterSentLD().observe(this, new ForgotPasswordObserver(this, 1));
        getViewModel().getNavigateToSetNewPasswordLD().observe(this, new ForgotPasswordObserver(this, 2));
        getViewModel().getNavigateToForgotPasswordLD().observe(this, new ForgotPasswordObserver(this, 3));
        // This LiveData carries a String, not Unit, so index 4 is the only case whose payload the
        // observer casts to String.
        getViewModel().getShowToastMessageLD().observe(this, new ForgotPasswordObserver(this, 4));
        getViewModel().getNavigateToSignInLD().observe(this, new ForgotPasswordObserver(this,5));

    }
    //endregion Initialization
    //region Observer Callbacks
    public static void onPasswordChanged(ForgotPasswordActivity activity, Unit unit) {
        initObservers$lambda_0(activity, unit);
    }

    public static void onNavigateToForgotPassword(ForgotPasswordActivity activity, Unit unit) {
        initObservers$lambda_3(activity, unit);
    }

    public static void onNavigateToSignIn(ForgotPasswordActivity activity, Unit unit) {
        initObservers$lambda_5(activity, unit);
    }

    public static void onLetterSent(ForgotPasswordActivity activity, Unit unit) {
        initObservers$lambda_1(activity, unit);
    }

    public static void onShowToastMessage(ForgotPasswordActivity activity, String message) {
        initObservers$lambda_4(activity, message);
    }

    public static void onNavigateToSetNewPassword(ForgotPasswordActivity activity, Unit unit) {
        initObservers$lambda_2(activity, unit);
    }

    // Goes to sign-in through AppUtils.navigateTo and, unlike initObservers$lambda_5, does not
    // call finish here.
    private static void initObservers$lambda_0(ForgotPasswordActivity activity, Unit unit) {
        AppUtils.navigateTo(activity, new SignInActivity());
    }

    private static void initObservers$lambda_1(ForgotPasswordActivity activity, Unit unit) {
        LetterSentFragment.Companion companion = LetterSentFragment.Companion;
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        // The payload is ignored. The three fragment screens are each shown through their
        // companion's showInstance with the activity's support FragmentManager.
        companion.showInstance(supportFragmentManager);
    }

    private static void initObservers$lambda_2(ForgotPasswordActivity activity, Unit unit) {
        SetNewPasswordFragment.Companion companion = SetNewPasswordFragment.Companion;
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        companion.showInstance(supportFragmentManager);
    }

    private static void initObservers$lambda_3(ForgotPasswordActivity activity, Unit unit) {
        ForgotPasswordFragment.Companion companion = ForgotPasswordFragment.Companion;
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        companion.showInstance(supportFragmentManager);
    }

    private static void initObservers$lambda_4(ForgotPasswordActivity activity, String message) {
        // The message from the view model is shown as-is, for the long toast duration.
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    private static void initObservers$lambda_5(ForgotPasswordActivity activity, Unit unit) {
        activity.startActivity(new Intent(activity, SignInActivity.class));
        // Finishing after starting SignInActivity removes this screen from the task, so pressing
        // back from sign-in does not return to the forgot-password flow.
        activity.finish();
    }
    //endregion Observer Callbacks
    //region Overrides
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Observers are added once per instance after the base onCreate, so each event reaches one
        // handler.
        initObservers();
    }
    //endregion Overrides
}
