/*
 * Holds constants shared across the app: limits for available hours and upcoming days, a seven-day
 * span in milliseconds, two string keys, and the addresses of the terms-of-use and privacy-policy
 * pages in English and Arabic. There is no behavior, and the private constructor leaves INSTANCE
 * as the only object.
 */
package com.quavolin.ayadidoctor.utils;

public final class ApplicationConstants {
    public static final ApplicationConstants INSTANCE = new ApplicationConstants();
    public static final int AVAILABLE_HOURS_MIN = 7;
    public static final int NEXT_DAYS_COUNT = 7;
    // Duration has been written in milliseconds
    public static final long NEXT_SEVEN_DAYS_TIME = 604800000L;
    public static final String TOKEN = "token";
    public static final String EMAIL = "email";
    public final static String TERMS_OF_USE = "https://therapy-app.example/terms-of-use";
    public final static String PRIVACY_POLICY = "https://therapy-app.example/privacy-policy";
    public final static String PRIVACY_POLICY_AR = "https://therapy-app.example/ar/privacy-policy/";
    public final static String TERMS_OF_USE_AR = "https://therapy-app.example/ar/terms-of-use/";
    /**
     * Private, so nothing outside the class can create a second object.
     */
    private ApplicationConstants() {}
}
