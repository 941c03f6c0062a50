/*
 * Wraps an activity as a Kotlin Function0 that returns that activity's default
 * ViewModelProvider.Factory, in the form a producer argument such as ViewModelLazy's expects.
 */
package com.quavolin.ayadidoctor.ui.activity.forgot;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory>
        implements Function0<ViewModelProvider.Factory> {
    public DefaultViewModelFactoryProvider(ComponentActivity activity){
        // The 0 given to Lambda is the function's arity, matching Function0's zero arguments.
        super(0);
        this.activity = activity;
    }
    public final ComponentActivity activity;

    public final ViewModelProvider.Factory invoke() {
        // The factory is fetched on each invoke, not when the object is built.
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
