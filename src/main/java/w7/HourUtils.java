package w7;

/**
 * AndroidX's ViewBindings.findChildViewById under the names that the binding classes give it: the
 * members of utils.HourUtils.
 */
public final class HourUtils extends utils.HourUtils {

    private HourUtils() {
    }
}
