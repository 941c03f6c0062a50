/*
 * Shows the start screen, with a continue button and a link to the client app's store page. Clicks
 * go through LetsStartClickListener into LetsStartViewModel, which emits Unit events on two live
 * data streams. LetsStartObserver routes those events back to goToSignIn or openPlayStore.
 * onCreate must assign viewModel before it wires listeners and observers, because every access
 * checks the field and throws if it is unset.
 */
package com.quavolin.ayadidoctor.ui.activity.startup;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import apputils.AppUtils;

import com.quavolin.ayadidoctor.R;
import com.quavolin.ayadidoctor.data.sharedprefs.CorePreferences;
import com.quavolin.ayadidoctor.databinding.ActivityLetsStartBinding;
import com.quavolin.ayadidoctor.ui.activity.BaseTherapistActivity;
import com.quavolin.ayadidoctor.ui.activity.signin.SignInActivity;
import com.quavolin.ayadidoctor.vm.startup.LetsStartViewModel;


import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.util.SupportUtils;
import androidx.core.content.ContextCompat;

public final class LetsStartActivity extends BaseTherapistActivity<ActivityLetsStartBinding> {
    /**
     * Package id of the client app; the two store URIs in openPlayStore repeat it literally, so a
     * change must be made in all three places.
     */
    private static final String CLIENT_PACKAGE = "com.quavolin.ayadi";
    public static final Companion Companion = new Companion(null);
    /**
     * Assigned in onCreate; each handler that reads it throws UninitializedPropertyAccessException
     * if it is still null.
     */
    private LetsStartViewModel viewModel;

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    public LetsStartActivity() {
        super(ActivityLetsStartBinding.class);
    }

    /**
     * Stores the shown flag before opening sign-in, so the start screen counts as seen even if
     * navigation does not complete; the Unit event value is ignored.
     */
    private final void goToSignIn(Unit unit) {
        CorePreferences.INSTANCE.setLetsStartShown(true);
        AppUtils.openActivity(this, new SignInActivity());
    }

    /**
     * LetsStartObserver id 0 leads to goToSignIn and id 1 to openPlayStore; both observers stop
     * delivering when this activity's lifecycle ends.
     */
    private final void initObservers() {
        LetsStartViewModel letsStartViewModel = this.viewModel;
        if (letsStartViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        letsStartViewModel.getContinueBtnClickedLD().observe(this, new LetsStartObserver(this, 0));
        LetsStartViewModel letsStartViewModel2 = this.viewModel;
        if (letsStartViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        letsStartViewModel2.getOpenPlayStoreBtnClickedLD().observe(this, new LetsStartObserver(this, 1));
    }

    /**
     * Static entry points that LetsStartObserver calls by id; each checks the activity and
     * forwards the event.
     */
    public static void initObservers$lambda$5(LetsStartActivity letsStartActivity, Unit unit) {
        Intrinsics.checkNotNullParameter(letsStartActivity, "this$0");
        letsStartActivity.goToSignIn(unit);
    }

    public static void initObservers$lambda$6(LetsStartActivity letsStartActivity, Unit unit) {
        Intrinsics.checkNotNullParameter(letsStartActivity, "this$0");
        letsStartActivity.openPlayStore(unit);
    }

    /**
     * Ignores the clicked view and only tells the view model; navigation happens later, when the
     * continue event reaches the observer.
     */
    private final void notifyContinue(View view) {
        LetsStartViewModel letsStartViewModel = this.viewModel;
        if (letsStartViewModel != null) {
            letsStartViewModel.onContinueBtnClick();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    /**
     * Static entry points that LetsStartClickListener calls by id.
     */
    public static void notifyContinue$lambda$3(LetsStartActivity letsStartActivity, View view) {
        Intrinsics.checkNotNullParameter(letsStartActivity, "this$0");
        letsStartActivity.notifyContinue(view);
    }

    /**
     * Like notifyContinue, this only signals the view model; openPlayStore runs when the resulting
     * event is observed.
     */
    private final void notifyOpenPlayStore(View view) {
        LetsStartViewModel letsStartViewModel = this.viewModel;
        if (letsStartViewModel != null) {
            letsStartViewModel.onOpenPlayStoreBtnClick();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    public static void notifyOpenPlayStore$lambda$2(LetsStartActivity letsStartActivity, View view) {
        Intrinsics.checkNotNullParameter(letsStartActivity, "this$0");
        letsStartActivity.notifyOpenPlayStore(view);
    }

    /**
     * Tries the market scheme first, which opens a store app if one is installed, then falls back
     * to the web page. If neither intent resolves, nothing starts and no message is shown.
     */
    private final void openPlayStore(Unit unit) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.quavolin.ayadi"));
        Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.quavolin.ayadi"));
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else if (intent2.resolveActivity(getPackageManager()) != null) {
            startActivity(intent2);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The provider returns the existing LetsStartViewModel after recreation, so the model is
        // not rebuilt on rotation.
        ViewModel model = new ViewModelProvider(this).get(LetsStartViewModel.class);
        Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(this).…artViewModel::class.java)");
        this.viewModel = (LetsStartViewModel) model;
        ActivityLetsStartBinding binding = getBinding();
        binding.logoIv.setImageResource(R.drawable.ic_ayadi_logo_therapist);
        TextView textView = binding.goToPlayStoreTV;
        Intrinsics.checkNotNullExpressionValue(textView, "goToPlayStoreTV");
        // Puts the long-arrow drawable at the end of the store link text.
        SupportUtils.setDrawableEnd(textView, ContextCompat.getDrawable(this, R.drawable.ic_arrow_long));
        // Click ids must match LetsStartClickListener: 0 opens the store and any other id
        // continues.
        binding.goToPlayStoreTV.setOnClickListener(new LetsStartClickListener(this, 0));
        binding.continueBtn.setOnClickListener(new LetsStartClickListener(this, 1));
        // Runs last, after viewModel has been assigned, so its null checks pass.
        initObservers();
    }
}
