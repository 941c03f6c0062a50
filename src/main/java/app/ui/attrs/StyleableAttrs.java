package app.ui.attrs;

/**
 * Array order matters to anything that indexes into ids, so entries must stay in this order.
 */
public final class StyleableAttrs {
    // Attribute ids of a styleable, in declaration order.
    public static final int[] ids = new int[] {
            16842948, 16842987, 16842993, 2130968990, 2130968991, 2130968992, 2130968993,
            2130968994, 2130969146, 2130969444, 2130969545, 2130969556
    };
}
