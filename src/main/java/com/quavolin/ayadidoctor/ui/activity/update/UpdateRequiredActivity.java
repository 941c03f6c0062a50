/*
 * Gives the shared force-update screen this app's fixed version string, logo, theme and current
 * language; the screen logic itself lives in the base class.
 */
package com.quavolin.ayadidoctor.ui.activity.update;

import com.quavolin.ayadidoctor.R;
import com.quavolin.ayadidoctor.data.sharedprefs.CorePreferences;

import forceupdate.BaseUpdateRequiredActivity;

public final class UpdateRequiredActivity extends BaseUpdateRequiredActivity {
    @Override
    public String getVersion() {
        return "3.5.2";
    }

    @Override
    public int getLogoRes() {
        return R.drawable.ic_ayadi_logo_therapist;
    }

    @Override
    public int getThemeStyleRes() {
        return R.style.AppTheme;
    }

    @Override
    public String getAppLanguageCode() {
        // Read from preferences on every call, so a language change made elsewhere is picked up
        // the next time this is asked.
        return CorePreferences.INSTANCE.getAppLanguage();
    }
}
