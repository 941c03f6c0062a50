// Stand-in for the WebEngage SDK's com.webengage.sdk.android.Analytics: keeps the last event's name.
package com.webengage.sdk.android;

import java.util.Map;

public class Analytics {
    private String lastEventName;

    Analytics() {
    }

    public void track(String eventName, Map<String, ?> attributes) {
        lastEventName = eventName;
    }

    /** Stand-in only: the name given to the last track call. */
    public String getLastEventName() {
        return lastEventName;
    }
}
