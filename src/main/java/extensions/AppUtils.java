package extensions;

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

    public static void registerBackAction(FragmentActivity activity, LifecycleOwner owner, Function0<Unit> onBack) {
        util.AppUtils.registerBackCallback(activity, owner, onBack);
    }

    public static void addBackPressedHandler(FragmentActivity activity, LifecycleOwner owner, Function0<Unit> onBack) {
        util.AppUtils.registerBackCallback(activity, owner, onBack);
    }
}
