package app.util2;

import android.os.SystemClock;
import android.view.View;

import ue.s_2;

/**
 * Forwards a click only when at least intervalMillis have passed since the last forwarded click.
 */
public final class DebouncedClickListener
implements View.OnClickListener {
    public final ff.l_2<View, s_2> onSingleClick;
    public int intervalMillis;
    public long lastClickTime;

    // bit 1 of mask: use the default interval of 1000 ms
    public DebouncedClickListener(int intervalMillis, ff.l_2 onSingleClick, int mask) {
        this((mask & 1) != 0 ? 1000 : intervalMillis, onSingleClick);
    }

    public DebouncedClickListener(int intervalMillis, ff.l_2<? super View, s_2> onSingleClick) {
        this.intervalMillis = intervalMillis;
        this.onSingleClick = (ff.l_2<View, s_2>) onSingleClick;
    }

    @Override
    public void onClick(View v) {
        // elapsedRealtime is monotonic, so wall-clock changes do not affect the interval.
        // Suppressed clicks do not extend the window.
        if (SystemClock.elapsedRealtime() - this.lastClickTime < (long)this.intervalMillis) {
            return;
        }
        // Only forwarded clicks update lastClickTime.
        this.lastClickTime = SystemClock.elapsedRealtime();
        this.onSingleClick.invoke(v);
    }
}
