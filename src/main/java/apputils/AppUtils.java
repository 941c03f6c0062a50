package apputils;

import android.app.Activity;

/**
 * The app's missing navigation helper under the name that LetsStartActivity gives it; see
 * utils.AppUtils.
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static void openActivity(Activity activity, Activity target) {
        utils.AppUtils.navigateTo(activity, target);
    }
}
