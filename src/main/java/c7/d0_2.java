package c7;

import com.google.android.exoplayer2.util.Util;

/**
 * ExoPlayer's Util under the names that the files give it.
 */
public final class d0_2 {
    public static final int a = Util.SDK_INT;
    public static final String e_4 = Util.DEVICE_DEBUG_INFO;

    private d0_2() {
    }

    public static String n(String format, Object... args) {
        return Util.formatInvariant(format, args);
    }
}
