package util;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Stands in for the app's missing navigation helper: a back-press handler on the activity's
 * dispatcher that lives as long as the given owner.
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static void registerBackCallback(FragmentActivity activity, LifecycleOwner owner, Function0<Unit> onBack) {
        activity.getOnBackPressedDispatcher().addCallback(owner, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBack.invoke();
            }
        });
    }
}
