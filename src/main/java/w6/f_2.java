package w6;

/**
 * Stands in for ExoPlayer's TtmlStyle, which the library keeps package-private, under the name that
 * EditTextUtils gives it: a(style) is TtmlStyle.chain(style). No code reads a style's attributes,
 * so this holds none and chaining adds nothing.
 */
public final class f_2 {
    public f_2 a(f_2 style) {
        return this;
    }
}
