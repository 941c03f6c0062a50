/*
 * Sends a click on the edit-preferences screen to its view model. Index 0 applies the changes, and
 * every other index, including negative ones, is handled as the back press.
 */
package com.quavolin.ayadidoctor.ui.fragment.availability.preference;

import android.view.View;

public final class EditPreferenceClickListener implements View.OnClickListener {

    public final int index;

    public final EditPreferenceFragment fragment;

    public EditPreferenceClickListener(EditPreferenceFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                fragment.getViewModel().onApplyChangesClick();
                break;
            default:
                fragment.getViewModel().onEditPrefsBackPressed();
        }
    }
}
