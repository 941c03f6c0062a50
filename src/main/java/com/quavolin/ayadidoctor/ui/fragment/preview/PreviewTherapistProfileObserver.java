/*
 * Routes LiveData changes to static handlers on PreviewTherapistProfileFragment, chosen by the
 * kind given at construction.
 */
package com.quavolin.ayadidoctor.ui.fragment.preview;

import androidx.lifecycle.Observer;

import com.quavolin.shared.enums.SessionType;

import kotlin.Unit;

public final class PreviewTherapistProfileObserver implements Observer {
    public final int kind;
    public final PreviewTherapistProfileFragment fragment;

    public PreviewTherapistProfileObserver(PreviewTherapistProfileFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        // Kind 0 treats the value as a SessionType for the select-time screen; every other kind
        // treats it as Unit and opens select-type.
        switch (this.kind) {
            case 0:
                PreviewTherapistProfileFragment.handleSessionTypeSelected(this.fragment, (SessionType) value);
                break;
            default:
                PreviewTherapistProfileFragment.handleSelectTypeNavigation(this.fragment, (Unit) value);
                break;
        }
    }
}
