// Stand-in for Firebase Crashlytics' com.google.firebase.crashlytics.FirebaseCrashlytics: sends nothing,
// keeps the user id and the last recorded exception.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    private String userId;
    private Throwable lastException;

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public void setUserId(String identifier) {
        userId = identifier;
    }

    public void recordException(Throwable throwable) {
        lastException = throwable;
    }

    public void log(String message) {
    }

    /** Stand-in only: the id given to setUserId. */
    public String getUserId() {
        return userId;
    }

    /** Stand-in only: the throwable given to the last recordException call. */
    public Throwable getLastException() {
        return lastException;
    }
}
