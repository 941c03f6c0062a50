/*
 * Turns the two button taps on the start screen into one-shot events. Each click handler passes
 * its own LiveData of Unit to FeedbackUtils.triggerEvent, and the screen observes the read-only
 * getters to react.
 */
package com.quavolin.ayadidoctor.vm.startup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.util.FeedbackUtils;

import app.viewmodel2.BaseViewModel;

import kotlin.Unit;

public final class LetsStartViewModel extends BaseViewModel {

    /**
     * Kept private and exposed only as LiveData, so only the click handlers here can emit on these
     * streams.
     */
    private final MutableLiveData<Unit> _continueBtnClickedLD = new MutableLiveData<>();
    private final MutableLiveData<Unit> _openPlayStoreBtnClickedLD = new MutableLiveData<>();

    public LiveData<Unit> getContinueBtnClickedLD() {
        return _continueBtnClickedLD;
    }

    public LiveData<Unit> getOpenPlayStoreBtnClickedLD() {
        return _openPlayStoreBtnClickedLD;
    }

    public void onContinueBtnClick() {
        FeedbackUtils.triggerEvent(_continueBtnClickedLD);
    }

    public void onOpenPlayStoreBtnClick() {
        FeedbackUtils.triggerEvent(_openPlayStoreBtnClickedLD);
    }

}
