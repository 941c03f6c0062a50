/*
 * Gives the activity's LiveData streams a single Observer class, where the integer code picked at
 * construction decides which static MainActivity handler gets the value. Each code expects a
 * matching payload type, and a mismatch fails on the cast at delivery.
 */
package com.quavolin.ayadidoctor.ui.activity.main;

import androidx.lifecycle.Observer;

import com.quavolin.ayadidoctor.data.entity.response.ProfileStatsResponse;

import kotlin.Unit;

public final class MainActivityObserver implements Observer {

  /**
   * Codes 0 to 6 each have their own case; 7, and any other value, falls through to the
   * conversations initialization.
   */
  public final int type;

  @Override
  public final void onChanged(Object it) {
    // Casts run only when a value arrives, so a LiveData that carries the wrong type for its code
    // fails at that point, not when it is registered.
    switch (type) {
      case 0: //SHOW_TOAST
        MainActivity.showToast(activity, ((String) it));
        break;
      case 1: //OPEN_HOME
        MainActivity.openHome(activity, ((Unit) it));
        break;
      case 2: //OPEN_SESSIONS
        MainActivity.openSessions(activity, ((Unit) it));
        break;
      case 3: //OPEN_AVAILABILITY
        MainActivity.openAvailability(activity, ((Unit) it));
        break;
      case 4: //OPEN_SETTINGS
        MainActivity.openSettings(activity, ((Unit) it));
        break;
      case 5: //SELECT_BOTTOM_ITEM
        MainActivity.selectBottomItem(activity, ((Integer) it));
        break;
      case 6: //IDENTIFY_ANALYTICS_STATS
        MainActivity.identifyAnalyticsUser(activity, ((ProfileStatsResponse) it));
        break;
      default: //INIT_CONVERSATIONS
        MainActivity.initializeConversations(this.activity, ((Unit) it));
    }
  }

  public final MainActivity activity;

  public MainActivityObserver(MainActivity activity1, int type1) {
    this.type = type1;
    switch (type) {
      default:
        this.activity = activity1;
    }
  }

}
