// Stand-in for the Mixpanel SDK's com.mixpanel.android.mpmetrics.MixpanelAPI (analytics): sends nothing,
// keeps the distinct id and the last tracked event's name.
package com.mixpanel.android.mpmetrics;

import android.content.Context;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class MixpanelAPI {
    private static final Map<String, MixpanelAPI> instances = new HashMap<>();

    private final People people = new People() {
        @Override
        public void identify(String distinctId) {
        }

        @Override
        public void set(JSONObject properties) {
        }
    };
    private String distinctId = UUID.randomUUID().toString();
    private String lastEventName;

    public static synchronized MixpanelAPI getInstance(Context context, String token) {
        MixpanelAPI instance = instances.get(token);
        if (instance == null) {
            instance = new MixpanelAPI();
            instances.put(token, instance);
        }
        return instance;
    }

    public void identify(String distinctId, boolean markAsUserId) {
        this.distinctId = distinctId;
    }

    public String getDistinctId() {
        return distinctId;
    }

    public void alias(String alias, String original) {
    }

    /**
     * Ignored here; Mixpanel keeps these and adds them to each later event.
     */
    public void registerSuperProperties(JSONObject superProperties) {
    }

    public void track(String eventName, JSONObject properties) {
        lastEventName = eventName;
    }

    /** Stand-in only: the name given to the last track call. */
    public String getLastEventName() {
        return lastEventName;
    }

    /**
     * Only a fresh random id here; Mixpanel's reset also clears super properties and stored people
     * data.
     */
    public void reset() {
        distinctId = UUID.randomUUID().toString();
    }

    public People getPeople() {
        return people;
    }

    public interface People {
        void identify(String distinctId);

        void set(JSONObject properties);
    }
}
