package ve;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Kotlin's map functions (kotlin.collections.MapsKt) under the names that the files give them.
 */
public final class y_2 {

    private y_2() {
    }

    public static <K, V> Map<K, V> B(Iterable<? extends Pair<? extends K, ? extends V>> pairs) {
        return MapsKt.toMap(pairs);
    }
}
