/*
 * Holds the shared app language code, "en" until changed; the date formatters and Intercom
 * registration read it.
 */
package app.util2;

public final class LocaleConfig {
    public static String languageCode = "en";
}
