/*
 * Appends four strings to a caller-supplied StringBuilder in argument order, changing the builder
 * in place and returning nothing.
 */
package app.dialog;

public final class StringBuilderHelper {

    public static void appendAll(
            StringBuilder stringBuilder,
            String first,
            String second,
            String third,
            String fourth
    ) {
        stringBuilder.append(first);
        stringBuilder.append(second);
        stringBuilder.append(third);
        stringBuilder.append(fourth);
    }

}
