package gf;

/**
 * Stands in for Kotlin's kotlin.jvm.internal.DefaultConstructorMarker, the unused last parameter of
 * the files' synthetic constructors, under the name that the files give it.
 */
public final class f_2 {

    private f_2() {
    }
}
