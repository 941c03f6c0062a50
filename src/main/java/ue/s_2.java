package ue;

import kotlin.Unit;

/**
 * Kotlin's Unit (kotlin.Unit) under the name that the files give it, for files that only return
 * its instance.
 */
public final class s_2 {
    public static final Unit a = Unit.INSTANCE;

    private s_2() {
    }
}
