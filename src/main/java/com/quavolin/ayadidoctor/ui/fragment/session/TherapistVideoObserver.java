/*
 * Forwards LiveData emissions from TherapistVideoSessionFragment's two image streams to its static
 * handlers. Id 0 carries a logo drawable resource as an Integer, and any other id carries the
 * patient's Avatar.
 */
package com.quavolin.ayadidoctor.ui.fragment.session;

import androidx.lifecycle.Observer;

import com.quavolin.shared.enums.Avatar;

public final class TherapistVideoObserver implements Observer {
    public final int lambdaId;
    public final TherapistVideoSessionFragment fragment;

    public TherapistVideoObserver(TherapistVideoSessionFragment therapistVideoSessionFragment, int i) {
        this.lambdaId = i;
        this.fragment = therapistVideoSessionFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.lambdaId;
        TherapistVideoSessionFragment therapistVideoSessionFragment = this.fragment;
        switch (i) {
            case 0:
                // The Integer is unboxed by the handler, so this stream is expected to emit a
                // non-null resource id.
                TherapistVideoSessionFragment.onLogoResChanged(therapistVideoSessionFragment, (Integer) obj);
                return;
            default:
                TherapistVideoSessionFragment.onPatientAvatarChanged(therapistVideoSessionFragment, (Avatar) obj);
                return;
        }
    }
}
