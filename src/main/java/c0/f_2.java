package c0;

import android.app.AppOpsManager;
import android.content.Context;

/**
 * AndroidX's app-op checks for API 29 (androidx.core.app.AppOpsManagerCompat) under the names that
 * the files give them, handing on to the platform calls that they make.
 */
public final class f_2 {

    private f_2() {
    }

    public static AppOpsManager c(Context context) {
        return context.getSystemService(AppOpsManager.class);
    }

    public static int a(AppOpsManager appOpsManager, String op, int uid, String packageName) {
        return appOpsManager.checkOpNoThrow(op, uid, packageName);
    }

    public static String b(Context context) {
        return context.getOpPackageName();
    }
}
