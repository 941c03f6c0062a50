/*
 * Plugs the shared FeedbackActivity screen into this app. It gives the app's theme and a language
 * code, and forwards three user actions to FeedbackViewModel: the video rating, closing, and a
 * submitted message. The other callbacks are left empty.
 */
package com.quavolin.ayadidoctor.ui.activity.feedback;

import androidx.lifecycle.ViewModelLazy;

import app.feedback.FeedbackActivity;
import app.model.FeedbackQuestion;
import app.util2.LocaleConfig;

import com.quavolin.ayadidoctor.R;
import com.quavolin.ayadidoctor.vm.feedback.FeedbackViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

@SuppressWarnings("unused")
public final class FeedBackActivity extends FeedbackActivity {
    //region View Model
    private final Lazy viewModelDelegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(FeedbackViewModel.class),
            this::getViewModelStore, this::getDefaultViewModelProviderFactory);
    /**
     * Created on first use through ViewModelLazy and kept in this activity's ViewModelStore.
     */
    private FeedbackViewModel getViewModel() {
        return (FeedbackViewModel) viewModelDelegate.getValue();
    }
    //endregion View Model
    @Override
    public int getThemeStyleRes() {
        return R.style.AppTheme;
    }
    @Override
    public String getAppLanguageCode() {
        // Reads LocaleConfig.languageCode, not CorePreferences as BaseTherapistActivity does,
        // because this class extends FeedbackActivity rather than that base.
        return LocaleConfig.languageCode;
    }

    /**
     * The view-created and click hooks with empty bodies do nothing here. Any handling of them has
     * to be added in these overrides.
     */
    @Override
    public void onFeedbackQuestionViewCreated() { }

    @Override
    public void onVideoRateViewCreated() { }

    @Override
    public void onTellMoreViewCreated() { }

    @Override
    public void onVideoRateClick(int rate) {
        // The rate is passed through unchanged. No range check happens here.
        getViewModel().onVideoRateClick(rate);
    }

    @Override
    public void onSubmitFeedbackClick() { }

    @Override
    public void onCloseFeedbackClick() {
        getViewModel().onCloseFeedbackClick();
    }

    @Override
    public void onFeedbackAnswerClick(FeedbackQuestion question) { }

    @Override
    public void onMessageTextSubmitted(String message) {
        getViewModel().onMessageTextSubmitted(message);
    }
}
