package activity

/** The activities that analytics events are tracked from. */
typealias ActivityHost = android.app.Activity
