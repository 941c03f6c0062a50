package app.util2;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import com.quavolin.ayadidoctor.R;
import androidx.core.content.ContextCompat;

/**
 * On API 30 and above, light or dark icons use WindowInsetsController. Older versions use system
 * UI visibility flags.
 */
public final class SystemBarUtils {
    public static final void setNavigationBarColor(Activity activity, int customColor) {
        Window window = activity.getWindow();
        // customColor is a colour resource id, as the R.color.primary call below shows.
        window.setNavigationBarColor(ContextCompat.getColor(activity, customColor));
    }

    public static final void setStatusBarColor(Activity activity, int customColor) {
        int systemBarColor = ContextCompat.getColor(activity, customColor);
        Window window = activity.getWindow();
        // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which setStatusBarColor needs in
        // both branches.
        if (systemBarColor == 0) {
            // transparent status bar: lay the content out behind it
            window.addFlags(Integer.MIN_VALUE);
            // 1280 is LAYOUT_STABLE (0x100) combined with LAYOUT_FULLSCREEN (0x400).
            window.getDecorView().setSystemUiVisibility(1280);
        } else {
            // Setting 0 also clears any light-status-bar flag, so setLightStatusBar must run after
            // this.
            window.getDecorView().setSystemUiVisibility(0);
            window.addFlags(Integer.MIN_VALUE);
        }
        window.setStatusBarColor(systemBarColor);
    }

    public static final void setLightStatusBar(Activity activity, boolean isLightMode) {
        if (!isLightMode) {
            View view = activity.getWindow().getDecorView();
            // 0x2000 is SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.
            view.setSystemUiVisibility(view.getSystemUiVisibility() & ~0x2000);
            if (Build.VERSION.SDK_INT >= 30 && view.getWindowInsetsController() != null) {
                // A value of 0 with mask 8 clears only the light-status bit.
                view.getWindowInsetsController().setSystemBarsAppearance(0, 8);
            }
        } else {
            Window window = activity.getWindow();
            if (Build.VERSION.SDK_INT >= 30) {
                WindowInsetsController windowInsetsController = window.getDecorView().getWindowInsetsController();
                Integer appearance = windowInsetsController == null ? null : windowInsetsController.getSystemBarsAppearance();
                // 8 is APPEARANCE_LIGHT_STATUS_BARS. The mask of 8 limits the change to that bit.
                Integer flags = appearance == null ? Integer.valueOf(8) : Integer.valueOf(appearance.intValue() | 8);
                WindowInsetsController windowInsetsController2 = window.getDecorView().getWindowInsetsController();
                if (windowInsetsController2 != null) {
                    windowInsetsController2.setSystemBarsAppearance(flags.intValue(), 8);
                }
            } else {
                View view = window.getDecorView();
                view.setSystemUiVisibility(view.getSystemUiVisibility() | 0x2000);
            }
        }
    }

    public static final void setLightNavigationBar(Activity activity, boolean isLightMode) {
        if (!isLightMode) {
            clearLightNavigationBar(activity);
        } else if (Build.VERSION.SDK_INT >= 30) {
            Window window = activity.getWindow();
            WindowInsetsController windowInsetsController = window.getDecorView().getWindowInsetsController();
            Integer appearance = windowInsetsController == null ? null : windowInsetsController.getSystemBarsAppearance();
            // 16 is APPEARANCE_LIGHT_NAVIGATION_BARS, and the mask limits the change to that bit.
            Integer flags = appearance == null ? Integer.valueOf(16) : Integer.valueOf(appearance.intValue() | 0x10);
            WindowInsetsController windowInsetsController2 = window.getDecorView().getWindowInsetsController();
            if (windowInsetsController2 != null) {
                windowInsetsController2.setSystemBarsAppearance(flags.intValue(), 16);
            }
        } else if (Build.VERSION.SDK_INT >= 26) {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            // 0x10 is SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, which is available from API 26.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 0x10);
        } else {
            // Below API 26 there are no dark navigation icons, so the bar gets the primary colour
            // instead.
            clearLightNavigationBar(activity);
            SystemBarUtils.setNavigationBarColor(activity, R.color.primary);
        }
    }

    public static final void clearLightNavigationBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController windowInsetsController = activity.getWindow().getDecorView().getWindowInsetsController();
            if (windowInsetsController != null) {
                // A value of 0 with mask 16 clears only the light-navigation bit. Below API 26
                // nothing changes.
                windowInsetsController.setSystemBarsAppearance(0, 16);
            }
        } else if (Build.VERSION.SDK_INT >= 26) {
            View view = activity.getWindow().getDecorView();
            view.setSystemUiVisibility(view.getSystemUiVisibility() & ~0x10);
        }
    }
}
