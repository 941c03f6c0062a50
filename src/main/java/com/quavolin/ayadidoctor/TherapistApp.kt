package com.quavolin.ayadidoctor

import android.app.Application
import app.util2.LocaleConfig
import com.quavolin.ayadidoctor.data.sharedprefs.CorePreferences
import com.quavolin.ayadidoctor.utils.AnalyticsUtils
import io.intercom.android.sdk.Intercom

/**
 * The app: sets up the stored preferences and the language before any screen reads them, and
 * starts the support and analytics SDKs.
 */
class TherapistApp : Application() {
    var analyticsUtils: AnalyticsUtils? = null
        private set

    override fun onCreate() {
        super.onCreate()
        CorePreferences.init(this)
        LocaleConfig.languageCode = CorePreferences.appLanguage
        Intercom.initialize(this, "YOUR_INTERCOM_API_KEY", "YOUR_INTERCOM_APP_ID")
        analyticsUtils = AnalyticsUtils(this, "YOUR_MIXPANEL_TOKEN").also {
            it.initWebEngage(this, "YOUR_WEBENGAGE_KEY")
        }
    }
}
