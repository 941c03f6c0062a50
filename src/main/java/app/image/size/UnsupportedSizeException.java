package app.image.size;

/**
 * Stands in for the app's missing exception that RoundedCornersTransformation throws for a Coil
 * Size that is neither a PixelSize nor an OriginalSize.
 */
public final class UnsupportedSizeException extends RuntimeException {
}
