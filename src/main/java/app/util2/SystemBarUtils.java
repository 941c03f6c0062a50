/*
 * Sets status and navigation bar colours from colour resources and switches the light, dark-icon
 * appearance of those bars. It uses WindowInsetsController on API 30 and up and decor-view system
 * UI flags below that. setStatusBarColor overwrites the decor view's system UI flags in both
 * branches, so a light-status flag set through those flags is lost; call setLightStatusBar after
 * it. Below API 26, setLightNavigationBar paints the navigation bar with the primary colour.
 */
package app.util2;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowInsetsController;

import com.quavolin.ayadidoctor.R;
import androidx.core.content.ContextCompat;

public final class SystemBarUtils {
    /**
     * customColor is a colour resource id, which ContextCompat resolves to a colour value.
     */
    public static final void setNavigationBarColor(Activity activity, int customColor) {
        Window window = activity.getWindow();
        window.setNavigationBarColor(ContextCompat.getColor(activity, customColor));
    }

    public static final void setStatusBarColor(Activity activity, int customColor) {
        // A resolved value of 0 is fully transparent ARGB and takes the first branch.
        int systemBarColor = ContextCompat.getColor(activity, customColor);
        Window window = activity.getWindow();
        // setStatusBarColor needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS in both branches.
        if (systemBarColor == 0) {
            // transparent status bar: lay the content out behind it
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // This replaces every other system UI flag, including a light-status flag.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            // Clears every system UI flag, so any earlier light-status or fullscreen layout flag
            // is dropped.
            window.getDecorView().setSystemUiVisibility(0);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        window.setStatusBarColor(systemBarColor);
    }

    public static final void setLightStatusBar(Activity activity, boolean isLightMode) {
        if (!isLightMode) {
            View view = activity.getWindow().getDecorView();
            view.setSystemUiVisibility(view.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            // On API 30 and up the controller bit is cleared as well; a null controller is
            // skipped.
            if (Build.VERSION.SDK_INT >= 30 && view.getWindowInsetsController() != null) {
                // A value of 0 with the light-status mask clears only that bit.
                view.getWindowInsetsController().setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            }
        } else {
            Window window = activity.getWindow();
            if (Build.VERSION.SDK_INT >= 30) {
                WindowInsetsController windowInsetsController = window.getDecorView().getWindowInsetsController();
                // A null controller leaves only the light-status bit in flags.
                Integer appearance = windowInsetsController == null ? null : windowInsetsController.getSystemBarsAppearance();
                // The mask limits the change to the light-status bit.
                Integer flags = appearance == null ? Integer.valueOf(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS) : Integer.valueOf(appearance.intValue() | WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                // The controller is fetched again, and if it is null nothing is applied.
                WindowInsetsController windowInsetsController2 = window.getDecorView().getWindowInsetsController();
                if (windowInsetsController2 != null) {
                    windowInsetsController2.setSystemBarsAppearance(flags.intValue(), WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                }
            } else {
                View view = window.getDecorView();
                // Below API 30 the legacy flag is OR-ed in, keeping the other flags.
                view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    public static final void setLightNavigationBar(Activity activity, boolean isLightMode) {
        if (!isLightMode) {
            clearLightNavigationBar(activity);
        } else if (Build.VERSION.SDK_INT >= 30) {
            Window window = activity.getWindow();
            WindowInsetsController windowInsetsController = window.getDecorView().getWindowInsetsController();
            // A null controller leaves only the light-navigation bit in flags.
            Integer appearance = windowInsetsController == null ? null : windowInsetsController.getSystemBarsAppearance();
            // The mask limits the change to the light-navigation bit.
            Integer flags = appearance == null ? Integer.valueOf(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS) : Integer.valueOf(appearance.intValue() | WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
            // The controller is fetched again, and if it is null nothing is applied.
            WindowInsetsController windowInsetsController2 = window.getDecorView().getWindowInsetsController();
            if (windowInsetsController2 != null) {
                windowInsetsController2.setSystemBarsAppearance(flags.intValue(), WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
            }
        } else if (Build.VERSION.SDK_INT >= 26) {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR is available from API 26.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        } else {
            // Before API 26 there is no light-navigation flag, so the bar is painted with
            // R.color.primary instead.
            clearLightNavigationBar(activity);
            SystemBarUtils.setNavigationBarColor(activity, R.color.primary);
        }
    }

    /**
     * Removes only the light-navigation appearance, through the controller on API 30 and up and
     * through the legacy flag on API 26 to 29.
     */
    public static final void clearLightNavigationBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController windowInsetsController = activity.getWindow().getDecorView().getWindowInsetsController();
            if (windowInsetsController != null) {
                // A value of 0 with the light-navigation mask clears only that bit. Below API 26
                // nothing changes.
                windowInsetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
            }
        } else if (Build.VERSION.SDK_INT >= 26) {
            View view = activity.getWindow().getDecorView();
            // AND-ing with the inverse drops that one flag and keeps the rest.
            view.setSystemUiVisibility(view.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
    }
}
