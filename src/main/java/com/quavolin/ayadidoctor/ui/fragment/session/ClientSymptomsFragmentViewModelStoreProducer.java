/*
 * Lazily obtains a ViewModelStore for createViewModelLazy by asking the owner returned from
 * another Function0 for its store at the moment invoke() runs. The owner therefore does not have
 * to be ready when the lazy is built.
 */
package com.quavolin.ayadidoctor.ui.fragment.session;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClientSymptomsFragmentViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0<? extends ViewModelStoreOwner> $ownerProducer;

    public ClientSymptomsFragmentViewModelStoreProducer(Function0<? extends ViewModelStoreOwner> $receiver) {
        super(0);
        this.$ownerProducer = $receiver;
    }

    @Override
    public final ViewModelStore invoke() {
        // This runs when the view model is first read, which must happen after the fragment is
        // attached, since a fragment throws when its store is requested earlier.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
        return viewModelStore;
    }
}
