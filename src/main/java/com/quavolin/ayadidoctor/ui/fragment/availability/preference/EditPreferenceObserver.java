package com.quavolin.ayadidoctor.ui.fragment.availability.preference;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * One observer class for four streams. The index must match the emitted type, since onChanged
 * casts: 0 is a List, 1 a Boolean, 2 is passed unchanged, and any other index an Integer.
 */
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
                EditPreferenceFragment.updateItemList(fragment, (List) it);
                break;
            case 1:
                EditPreferenceFragment.setApplyLoading(fragment, (Boolean) it);
                break;
            case 2:
                EditPreferenceFragment.updateItem(fragment, it);
                break;
            default:
                EditPreferenceFragment.updateApplyButton(fragment, (Integer) it);
                break;
        }
    }
}
