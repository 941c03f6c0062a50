package app.image.transform;

/**
 * Specifies if the output of the [CanvasTransformer] is [UNCHANGED] or a more specific
 * opacity.
 *
 */
public enum Opacity {
    /**
     * UNCHANGED means the transformer leaves the reported opacity as it was.
     */
    UNCHANGED,
    TRANSLUCENT,
    OPAQUE,
}
