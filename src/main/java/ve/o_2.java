package ve;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin's collection functions (kotlin.collections.CollectionsKt) under the names that the files
 * give them. In b0 the last int is the mask of the arguments left at their defaults.
 */
public final class o_2 {

    private o_2() {
    }

    public static <T> List<T> o0(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    public static <T> List<T> q0(Iterable<? extends T> items) {
        return CollectionsKt.toMutableList(items);
    }

    public static <T> String b0(Iterable<? extends T> items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, int limit, CharSequence truncated,
            Function1<? super T, ? extends CharSequence> transform, int defaults) {
        return CollectionsKt.joinToString(items, (defaults & 1) != 0 ? ", " : separator, (defaults & 2) != 0 ? "" : prefix,
                (defaults & 4) != 0 ? "" : postfix, (defaults & 8) != 0 ? -1 : limit,
                (defaults & 16) != 0 ? "..." : truncated, (defaults & 32) != 0 ? null : transform);
    }
}
