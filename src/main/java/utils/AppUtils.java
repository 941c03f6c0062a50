package utils;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The app's missing navigation helper under the names its callers here give it; see util.AppUtils.
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static void registerBackCallback(FragmentActivity activity, LifecycleOwner owner, Function0<Unit> onBack) {
        util.AppUtils.registerBackCallback(activity, owner, onBack);
    }

    /** Opens the target's screen on top of this one. */
    public static void navigateTo(Activity activity, Activity target) {
        activity.startActivity(new Intent(activity, target.getClass()));
    }
}
