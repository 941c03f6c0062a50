/*
 * Forwards LiveData changes to a wrapped observer only when the owning event's pending flag is
 * set, so each value set on the event reaches an observer at most once. The int type picks which
 * event class target holds, and so which flag is checked: 0 delegates to SingleLiveEvent, and 1
 * reads SingleLiveEvent2's pending flag directly.
 */
package com.quavolin.ayadidoctor.ui.common;

import androidx.lifecycle.Observer;

import app.util2.SingleLiveEvent2;

import kotlin.jvm.internal.Intrinsics;

// Observer shared by SingleLiveEvent (type 0) and SingleLiveEvent2 (type 1).
public final class ObserverWrapper implements Observer {
    public final int type;
    public final Object target;
    public final Observer observer;

    public ObserverWrapper(SingleLiveEvent singleLiveEvent, Observer observer2) {
        this.type = 0;
        this.target = singleLiveEvent;
        this.observer = observer2;
    }

    public ObserverWrapper(SingleLiveEvent2 singleLiveEvent2, Observer observer2) {
        this.type = 1;
        this.target = singleLiveEvent2;
        this.observer = observer2;
    }

    @Override
    public final void onChanged(Object changed) {
        switch (this.type) {
            case 0:
                SingleLiveEvent.notifyObserver((SingleLiveEvent) this.target, this.observer, changed);
                return;
            default:
                SingleLiveEvent2 singleLiveEvent2 = (SingleLiveEvent2) this.target;
                Observer observer = this.observer;
                Intrinsics.checkNotNullParameter(singleLiveEvent2, "this$0");
                Intrinsics.checkNotNullParameter(observer, "$observer");
                // compareAndSet clears the flag in the same step that reads it, so only the first
                // wrapper to see a pending value forwards it.
                if (singleLiveEvent2.pending.compareAndSet(true, false)) {
                    observer.onChanged(changed);
                    return;
                }
                return;
        }
    }
}
