/*
 * Closes the how-it-works dialog when clicked. The index is kept, but index 0 and every other
 * index both just dismiss the dialog.
 */
package com.quavolin.ayadidoctor.ui.fragment.availability.preference;

import android.view.View;

public final class HowItWorksClickListener implements View.OnClickListener {

    public final int index;

    public final HowItWorksDialogFragment fragment;

    public HowItWorksClickListener(HowItWorksDialogFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                fragment.dismiss();
                break;
            default:
                fragment.dismiss();
        }
    }
}
