/*
 * Gives fragments and ActivityHost one-line access to the application's AnalyticsUtils. Each
 * helper casts the application to TherapistApp, and a failed cast or a null analyticsUtils makes
 * trackEvent do nothing.
 */
@file:JvmName("AnalyticsUtilsKt")

package com.quavolin.ayadidoctor.utils

import activity.ActivityHost
import androidx.fragment.app.Fragment
import com.quavolin.ayadidoctor.TherapistApp
import com.quavolin.ayadidoctor.data.entity.Session
import org.json.JSONObject

/**
 * When no shared instance exists, a new AnalyticsUtils is built on each access; it has no
 * superProps, so its Intercom events lack them.
 */
val Fragment.analytics: AnalyticsUtils
    get() = (requireActivity().application as? TherapistApp)?.analyticsUtils ?: AnalyticsUtils(
            requireContext(),
            "YOUR_MIXPANEL_TOKEN"
        )

/**
 * requireActivity throws if the fragment is not attached to an activity.
 */
fun Fragment.trackEvent(eventName: String, session: Session) {
    (requireActivity().application as? TherapistApp)?.let {
        it.analyticsUtils?.trackEvent(eventName, session)
    }
}

fun Fragment.trackEvent(eventName: String, props: JSONObject = JSONObject()) {
    (requireActivity().application as? TherapistApp)?.let {
        it.analyticsUtils?.trackEvent(eventName, props)
    }
}

fun ActivityHost.trackEvent(eventName: String, session: Session) {
    (application as? TherapistApp)?.let {
        it.analyticsUtils?.trackEvent(eventName, session)
    }
}

fun ActivityHost.trackEvent(eventName: String, props: JSONObject = JSONObject()) {
    (application as? TherapistApp)?.let {
        it.analyticsUtils?.trackEvent(eventName, props)
    }
}
