package gc;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's collection functions (kotlin.collections.CollectionsKt) under the name that the files
 * give them.
 */
public final class e_2 {

    private e_2() {
    }

    public static <T> List<T> t(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> u(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static void L() {
        CollectionsKt.throwIndexOverflow();
    }
}
