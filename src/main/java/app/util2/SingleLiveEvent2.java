/*
 * LiveData that raises a pending flag on every setValue or postValue call and wraps each observer
 * in an ObserverWrapper that holds this event.
 */
package app.util2;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

import com.quavolin.ayadidoctor.ui.common.ObserverWrapper;

public final class SingleLiveEvent2<T>
extends MutableLiveData<T> {
    public static final int stable;
    public final AtomicBoolean pending = new AtomicBoolean(false);

    static {
        stable = 0;
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        // A second observer is still registered; only a warning is logged.
        if (this.hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(owner, new ObserverWrapper(this, observer));
    }

    @Override
    public void setValue(T value) {
        // The flag is set before the super call, so it is already true when observers are
        // dispatched.
        this.pending.set(true);
        super.setValue(value);
    }

    @Override
    public void postValue(T value) {
        this.pending.set(true);
        super.postValue(value);
    }
}
