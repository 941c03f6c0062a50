/*
 * Supplies the fragment it was built with as the ViewModelStoreOwner for ClientSymptomsFragment's
 * view-model lazy; the store producer calls invoke() whenever it needs that owner.
 */
package com.quavolin.ayadidoctor.ui.fragment.session;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClientSymptomsFragmentOwnerProducer extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment $this_viewModels;

    public ClientSymptomsFragmentOwnerProducer(Fragment $receiver) {
        super(0);
        this.$this_viewModels = $receiver;
    }

    @Override
    public final Fragment invoke() {
        return this.$this_viewModels;
    }
}
