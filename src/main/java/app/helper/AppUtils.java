package app.helper;

import android.app.Activity;
import android.widget.Toast;

/**
 * Written for BaseFragment, which shows view-model toasts given as string resource ids.
 */
public final class AppUtils {
    public static void showToast(Activity activity, int messageRes) {
        Toast.makeText(activity, messageRes, Toast.LENGTH_SHORT).show();
    }
}
