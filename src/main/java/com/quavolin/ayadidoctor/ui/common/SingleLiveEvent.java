/*
 * MutableLiveData that delivers each set value once. setValue raises an AtomicBoolean, and every
 * observer is wrapped in an ObserverWrapper that calls notifyIfPending, which forwards the value
 * only if it can clear that flag.
 */
package com.quavolin.ayadidoctor.ui.common;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

public final class SingleLiveEvent<T> extends MutableLiveData<T> {

    private final AtomicBoolean mPending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner lifecycleOwner, Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");

        // The pending flag is shared, so with several active observers the first one dispatched
        // clears it and the rest receive nothing.
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(lifecycleOwner, new ObserverWrapper(this, observer));
    }

    public final void call() {
        // Fires the event with no payload; observers receive null.
        setValue(null);
    }

    @Override
    public void setValue(T t) {
        // Set before super.setValue so the flag is already raised when LiveData dispatches to the
        // wrappers.
        this.mPending.set(true);
        super.setValue(t);
    }

    public static void notifyObserver(SingleLiveEvent singleLiveEvent, Observer observer, Object obj) {
        notifyIfPending(singleLiveEvent, observer, obj);
    }

    // Delivers the value only once per setValue call.
    private static final void notifyIfPending(SingleLiveEvent singleLiveEvent, Observer observer, Object obj) {
        Intrinsics.checkNotNullParameter(singleLiveEvent, "this$0");
        Intrinsics.checkNotNullParameter(observer, "$observer");
        if (singleLiveEvent.mPending.compareAndSet(true, false)) {
            observer.onChanged(obj);
        }
    }
}
