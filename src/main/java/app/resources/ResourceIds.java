/*
 * Holds one integer resource identifier in a public static array.
 */
package app.resources;

public final class ResourceIds {
    public static final int[] ids = {
        2130969590
    };
}
