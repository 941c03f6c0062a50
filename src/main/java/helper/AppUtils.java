package helper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The app's missing navigation helper under the name the feedback screens give it; see
 * util.AppUtils.
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static void setupBackAction(FragmentActivity activity, LifecycleOwner owner, Function0<Unit> onBack) {
        util.AppUtils.registerBackCallback(activity, owner, onBack);
    }
}
