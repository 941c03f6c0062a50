/*
 * Decides where booking from the therapist profile preview goes. It either opens time selection
 * for a known session type or opens the type picker.
 */
package com.quavolin.ayadidoctor.vm.preview;

import androidx.lifecycle.LiveData;

import com.quavolin.ayadidoctor.data.entity.User;
import com.quavolin.ayadidoctor.data.sharedprefs.CorePreferences;
import com.quavolin.ayadidoctor.ui.common.SingleLiveEvent;
import com.quavolin.shared.enums.SessionType;

import app.util.FeedbackUtils;

import app.viewmodel2.BaseViewModel;

import kotlin.Unit;

public final class PreviewTherapistProfileViewModel extends BaseViewModel {
    private final SingleLiveEvent<SessionType> _navigateToSelectTimeLD;
    private final SingleLiveEvent<Unit> _navigateToSelectTypeLD;
    private final LiveData<SessionType> navigateToSelectTimeLD;
    private final LiveData<Unit> navigateToSelectTypeLD;
    public PreviewTherapistProfileViewModel() {
        super();
        this._navigateToSelectTimeLD = new SingleLiveEvent<>();
        this.navigateToSelectTimeLD = this._navigateToSelectTimeLD;
        this._navigateToSelectTypeLD = new SingleLiveEvent<>();
        this.navigateToSelectTypeLD = this._navigateToSelectTypeLD;
    }

    public final LiveData<SessionType> getNavigateToSelectTimeLD() {
        return this.navigateToSelectTimeLD;
    }

    public final LiveData<Unit> getNavigateToSelectTypeLD() {
        return this.navigateToSelectTypeLD;
    }

    /**
     * Skips the type picker when exactly one kind is offered. Small video alone sends VIDEO_SMALL, and
     * video alone sends VIDEO. If both or neither are offered, the type picker opens.
     */
    public final void onBookBtnClick() {
        // The user is read from preferences on each click, so the offer flags are current at click
        // time.
        User user = CorePreferences.INSTANCE.getUser();
        if (user.isVideoSmallOffered() && !user.isVideoOffered()) {
            this._navigateToSelectTimeLD.postValue(SessionType.VIDEO_SMALL);
        } else if (!user.isVideoSmallOffered() && user.isVideoOffered()) {
            this._navigateToSelectTimeLD.postValue(SessionType.VIDEO);
        } else {
            FeedbackUtils.notifyUnit(this._navigateToSelectTypeLD);
        }
    }

    /**
     * Sends the tapped type straight on, without checking whether the user offers it.
     */
    public final void onSessionChipClick(SessionType type) {
        this._navigateToSelectTimeLD.postValue(type);
    }
}
