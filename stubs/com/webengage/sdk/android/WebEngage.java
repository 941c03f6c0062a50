// Stand-in for the WebEngage SDK's com.webengage.sdk.android.WebEngage (analytics and push): sends
// nothing, keeps the push registration id.
package com.webengage.sdk.android;

import java.util.Map;

public class WebEngage {
    private static final WebEngage instance = new WebEngage();

    private final User user = new User();
    private final Analytics analytics = new Analytics();
    private String registrationId;

    public static WebEngage get() {
        return instance;
    }

    public User user() {
        return user;
    }

    public Analytics analytics() {
        return analytics;
    }

    public void setRegistrationID(String registrationId) {
        this.registrationId = registrationId;
    }

    /** Stand-in only: the id given to setRegistrationID. */
    public String getRegistrationID() {
        return registrationId;
    }

    /** Stand-in only: the last payload given to receive. */
    public Map<String, String> lastReceived;

    public void receive(Map<String, String> data) {
        lastReceived = data;
    }
}
