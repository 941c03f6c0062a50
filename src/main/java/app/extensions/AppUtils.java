package app.extensions;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The app's missing navigation and toast helpers under the names their caller here gives them; see
 * util.AppUtils and app.helper.AppUtils.
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static void handleBackPress(FragmentActivity activity, LifecycleOwner owner, Function0<Unit> onBack) {
        util.AppUtils.registerBackCallback(activity, owner, onBack);
    }

    public static void showToast(Activity activity, int messageRes) {
        app.helper.AppUtils.showToast(activity, messageRes);
    }
}
