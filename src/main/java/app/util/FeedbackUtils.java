package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

/**
 * Stands in for the app's missing helper that fires a LiveData carrying no value (Unit); the
 * callers name it under several method names.
 */
public final class FeedbackUtils {

    private FeedbackUtils() {
    }

    public static void fire(MutableLiveData<Unit> event) {
        event.postValue(Unit.INSTANCE);
    }

    public static void notifyUnit(MutableLiveData<Unit> event) {
        event.postValue(Unit.INSTANCE);
    }

    public static void sendSignal(MutableLiveData<Unit> event) {
        event.postValue(Unit.INSTANCE);
    }

    public static void triggerEvent(MutableLiveData<Unit> event) {
        event.postValue(Unit.INSTANCE);
    }

    public static void postEvent(MutableLiveData<Unit> event) {
        event.postValue(Unit.INSTANCE);
    }

    public static void logEvent(MutableLiveData<Unit> event) {
        event.postValue(Unit.INSTANCE);
    }

    public static void call(MutableLiveData<Unit> event) {
        event.postValue(Unit.INSTANCE);
    }

    public static void trigger(MutableLiveData<Unit> event) {
        event.postValue(Unit.INSTANCE);
    }

    public static void submit(MutableLiveData<Unit> event) {
        event.postValue(Unit.INSTANCE);
    }

    /** Shows the soft keyboard for the view that has the focus. */
    public static void showKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(Activity activity) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    /** The bitmap's config, or ARGB_8888 where it has none (a config unknown to the platform). */
    public static Bitmap.Config getBitmapConfig(Bitmap bitmap) {
        Bitmap.Config config = bitmap.getConfig();
        return config != null ? config : Bitmap.Config.ARGB_8888;
    }
}
