/*
 * Supplies the captured fragment itself as the owner whose ViewModelStore holds the preview view
 * model. This ties that view model's lifetime to this fragment.
 */
package com.quavolin.ayadidoctor.ui.fragment.preview;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class PreviewSelectTimeFragment$special$$inlined$viewModels$default$1 extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment $this_viewModels;

    public PreviewSelectTimeFragment$special$$inlined$viewModels$default$1(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.$this_viewModels;
    }
}
