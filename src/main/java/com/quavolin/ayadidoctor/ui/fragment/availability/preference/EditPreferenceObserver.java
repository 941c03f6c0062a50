/*
 * Receives LiveData values for the edit-preferences screen, and the index decides the cast. A list
 * replaces the adapter items, a Boolean sets the loading state of the apply button, and a single
 * item updates one row.
 */
package com.quavolin.ayadidoctor.ui.fragment.availability.preference;

import androidx.lifecycle.Observer;

import com.quavolin.ayadidoctor.R;

import java.util.List;

public final class EditPreferenceObserver implements Observer {

    public final int index;

    public final EditPreferenceFragment fragment;

    public EditPreferenceObserver(EditPreferenceFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        switch (this.index) {
            case 0:
                fragment.adapter.updateItems((List) it);
                break;
            case 1:
                fragment.getBinding().applyBtn.setLoading((Boolean) it);
                break;
            case 2:
                fragment.adapter.updateItem(it);
                break;
            // An Integer count drives the apply button. For 3 the button reads the apply-changes
            // text followed by " (3)" and is enabled; for 0 or less it shows the bare text and is
            // disabled.
            default:
                fragment.getBinding().applyBtn.setText((Integer) it > 0 ? fragment.getString(R.string.apply_changes) + " (" + it + ")" : fragment.getString(R.string.apply_changes));
                fragment.getBinding().applyBtn.setEnabled((Integer) it > 0);
                break;
        }
    }
}
