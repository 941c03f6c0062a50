/*
 * Kotlin-style Function0 that, on each invoke, returns the default ViewModel factory of the
 * activity it was built with; ViewModelLazy calls it when the view model is first needed.
 */
package com.quavolin.ayadidoctor.ui.activity.main;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryGetter extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
  public final ComponentActivity activity;

  @Override
  public final ViewModelProvider.Factory invoke() {
    return (ViewModelProvider.Factory) this.activity.getDefaultViewModelProviderFactory();
  }

  /**
   * The 0 passed to Lambda is the arity, which matches Function0.
   */
  public DefaultViewModelFactoryGetter(ComponentActivity activity) {
    super(0);
    this.activity = activity;
  }
}
