/*
 * Unchecked exception whose message names the library, the ABIs searched and the ABIs actually
 * found, with each array printed in Arrays.toString form.
 */
package nativelib.loader;

import java.util.Arrays;

public class MissingLibraryException extends RuntimeException {
    public MissingLibraryException(
        String libName,
        String[] desiredAbis,
        String[] possibleAbis) {
        super(
            "Could not find '" + libName + "'. Looked for: " +
                Arrays.toString(desiredAbis) + ", but only found: " +
                Arrays.toString(possibleAbis) + ".");
    }
}
