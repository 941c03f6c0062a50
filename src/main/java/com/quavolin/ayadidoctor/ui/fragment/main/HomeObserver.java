package com.quavolin.ayadidoctor.ui.fragment.main;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

/**
 * One observer class serves several LiveData streams. The mode chosen at construction must match
 * the stream's value type, or the cast in onChanged throws ClassCastException.
 */
public final class HomeObserver implements Observer {
    public final int $mode;
    public final HomeFragment fragment;

    public HomeObserver(HomeFragment homeFragment, int i) {
        this.$mode = i;
        // Every mode takes the default branch, so the fragment is always assigned whatever the
        // mode.
        switch (i) {
            default:
                this.fragment = homeFragment;
                return;
        }
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.$mode) {
            case 0:
                HomeFragment.observeViewModels$lambda4(this.fragment, (Unit) obj);
                return;
            case 1:
                HomeFragment.observeViewModels$lambda5(this.fragment, (Boolean) obj);
                return;
            case 2:
                HomeFragment.updateUnreadIcon$lambda11(this.fragment, (Long) obj);
                return;
            case 3:
                HomeFragment.observeViewModels$lambda6(this.fragment, (List) obj);
                return;
            case 4:
                HomeFragment.observeViewModels$lambda7(this.fragment, (Boolean) obj);
                return;
            case 5:
                HomeFragment.setupListeners$lambda27(this.fragment, (Unit) obj);
                return;
            // Mode 6, and any value not listed above, expects a Pair.
            default:
                HomeFragment.handleScreenEvents$lambda1(this.fragment, (Pair) obj);
                return;
        }
    }
}
