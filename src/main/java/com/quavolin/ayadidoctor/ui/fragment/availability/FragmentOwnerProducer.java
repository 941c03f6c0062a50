/*
 * Wraps one fixed fragment as a no-argument function. ViewModelStoreProducer calls it to find
 * whose ViewModelStore holds the day view model.
 */
package com.quavolin.ayadidoctor.ui.fragment.availability;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProducer extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment ownerFragment;

    public FragmentOwnerProducer(Fragment fragment) {
        super(0);
        this.ownerFragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return ownerFragment;
    }
}
