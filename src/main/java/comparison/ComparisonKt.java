package comparison;

import kotlin.comparisons.ComparisonsKt;

/**
 * Kotlin's compareValues (kotlin.comparisons.ComparisonsKt) under the name that the files give it.
 */
public final class ComparisonKt {

    private ComparisonKt() {
    }

    public static <T extends Comparable<?>> int compareValues(T a, T b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
