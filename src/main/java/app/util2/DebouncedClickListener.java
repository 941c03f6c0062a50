/*
 * Wraps a click callback so that clicks arriving sooner than intervalMillis after the last
 * accepted click are dropped.
 */
package app.util2;

import android.os.SystemClock;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DebouncedClickListener
implements View.OnClickListener {
    public final Function1<View, Unit> onSingleClick;
    public int intervalMillis;
    public long lastClickTime;

    // bit 1 of mask: use the default interval of 1000 ms
    public DebouncedClickListener(int intervalMillis, Function1 onSingleClick, int mask) {
        this((mask & 1) != 0 ? 1000 : intervalMillis, onSingleClick);
    }

    public DebouncedClickListener(int intervalMillis, Function1<? super View, Unit> onSingleClick) {
        this.intervalMillis = intervalMillis;
        this.onSingleClick = (Function1<View, Unit>) onSingleClick;
    }

    @Override
    public void onClick(View v) {
        // elapsedRealtime is not moved by wall-clock changes; lastClickTime starts at 0, so the
        // first click normally passes.
        if (SystemClock.elapsedRealtime() - this.lastClickTime < (long)this.intervalMillis) {
            return;
        }
        // Only accepted clicks move the mark: with 1000 ms, clicks at 5000, 5600 and 6000 run,
        // skip, run.
        this.lastClickTime = SystemClock.elapsedRealtime();
        this.onSingleClick.invoke(v);
    }
}
