package app.util;

import kotlin.math.MathKt;

/**
 * Kotlin's roundToInt (kotlin.math.MathKt) under the name that the files give it.
 */
public final class MathUtils {

    private MathUtils() {
    }

    public static int roundToInt(double value) {
        return MathKt.roundToInt(value);
    }
}
