/*
 * Handles a newly chosen app language by storing its code, applying it as the locale of the
 * application's resources, and then restarting the app from its launch activity so every screen is
 * rebuilt in that language. The date formatter and Intercom are set up again before the restart.
 * The two other overrides give the base class the theme to use and the currently saved language
 * code.
 */
package com.quavolin.ayadidoctor.ui.activity.language;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import com.quavolin.ayadidoctor.R;
import com.quavolin.ayadidoctor.data.sharedprefs.CorePreferences;
import com.quavolin.shared.enums.Language;

import app.util2.AppContextWrapper;
import app.util2.DateFormatter;
import app.util2.LocaleConfig;

import io.intercom.android.sdk.Intercom;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import v2.BaseLanguageActivity;

public final class LanguageActivity extends BaseLanguageActivity {

  @Override
  public void onNewLanguageSelected(Language language) {
    Intrinsics.checkNotNullParameter(language, "language");
    final String appLanguageCode = language.code;

    // Preferences keep the choice across restarts, and the static LocaleConfig field must be set
    // before the Locale below, because that Locale is built from it.
    CorePreferences.INSTANCE.setAppLanguage(appLanguageCode);
    LocaleConfig.languageCode = appLanguageCode;

    // Apply the selected locale to the application's resources
    Context context = this.getApplication();
    final Locale locale = new Locale(LocaleConfig.languageCode);
    final Resources resources = context.getResources();
    final Configuration configuration = resources.getConfiguration();
    final int sdkInt = Build.VERSION.SDK_INT;
    // From API 24 a LocaleList sets both the process-wide default and the configuration's locales;
    // older versions only support the single locale field.
    if (sdkInt >= 24) {
      final LocaleList localeList = new LocaleList(locale);
      LocaleList.setDefault(localeList);
      configuration.setLocales(localeList);
    } else {
      configuration.locale = locale;
    }
    // From API 25 the configuration goes into a new context, which is then passed to
    // AppContextWrapper, and the application's own Resources are not changed in place; below 25
    // the Resources are updated directly.
    if (sdkInt >= 25) {
      context = context.createConfigurationContext(configuration);
    } else {
      resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    new AppContextWrapper(context);
    DateFormatter.instance.updateIs24HourFormat(this);
    Intercom.initialize(this.getApplication(), "YOUR_INTERCOM_API_KEY", "YOUR_INTERCOM_APP_ID");

    final Intent launchIntent = this.getBaseContext().getPackageManager().getLaunchIntentForPackage(this.getBaseContext().getPackageName());

    if (launchIntent != null) {
      launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      // CLEAR_TASK together with CLEAR_TOP removes every activity in the task, so nothing still
      // shows text in the old language.
      launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK); //Kill all activities and relaunch the startup activity (generally your main activity).
    }

    this.startActivity(launchIntent);
    // Finishing this screen keeps it out of the new task's history.
    this.finish();
  }


  @Override
  public int getThemeStyleRes() {
    return R.style.AppTheme;
  }

  @Override
  public String getAppLanguageCode() {
    final String appLanguage = CorePreferences.INSTANCE.getAppLanguage();

    return appLanguage;
  }
}
