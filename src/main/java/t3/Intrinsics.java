package t3;

/**
 * Kotlin's null and equality checks (kotlin.jvm.internal.Intrinsics) under the name that the files
 * give them: the members of runtime.Intrinsics.
 */
public final class Intrinsics extends runtime.Intrinsics {

    private Intrinsics() {
    }
}
