/*
 * Passes the session type the user picks on to the select-time screen, through a single LiveData
 * event.
 */
package com.quavolin.ayadidoctor.vm.preview;

import androidx.lifecycle.LiveData;

import com.quavolin.ayadidoctor.ui.common.SingleLiveEvent;
import com.quavolin.shared.enums.SessionType;

import app.viewmodel2.BaseViewModel;

public final class PreviewSelectTypeViewModel extends BaseViewModel {
    private final SingleLiveEvent<SessionType> _navigateToSelectTimeLD;
    private final LiveData<SessionType> navigateToSelectTimeLD;
    public PreviewSelectTypeViewModel() {
        super();
        this._navigateToSelectTimeLD = new SingleLiveEvent<>();
        this.navigateToSelectTimeLD = this._navigateToSelectTimeLD;
    }

    public final LiveData<SessionType> getNavigateToSelectTimeLD() {
        return this.navigateToSelectTimeLD;
    }

    /**
     * The type is posted exactly as given, null included.
     */
    public final void onSessionBookBtnClick(SessionType type) {
        this._navigateToSelectTimeLD.postValue(type);
    }
}
