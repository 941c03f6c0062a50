// Stand-in for the Intercom SDK's io.intercom.android.sdk.activities.IntercomCarouselActivity: the type
// only, as the app's merged click listener (ActionClickListener) names it.
package io.intercom.android.sdk.activities;

import android.app.Activity;

public class IntercomCarouselActivity extends Activity {
}
