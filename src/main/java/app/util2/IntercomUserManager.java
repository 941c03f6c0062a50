/*
 * Registers the current user with the Intercom client, as an unidentified user when userId is null
 * and as an identified one otherwise. In both cases it then sends the user attributes, including
 * the app language from LocaleConfig, and calls handlePushMessage.
 */
package app.util2;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.UserAttributes;
import io.intercom.android.sdk.identity.Registration;

import java.util.Map;

public final class IntercomUserManager {
    public static final IntercomUserManager instance = new IntercomUserManager();

    public static void registerIntercomUser(Integer userId, String userName, String email, String mixpanelDistinctId, Map<String, ?> attributesMap) {
        if (userId == null) {
            // Without an id, only the user type, the Mixpanel anonymous id and the language are
            // sent; name, email and attributesMap go unused.
            UserAttributes userAttributes = new UserAttributes.Builder().withCustomAttribute("User type", "Therapist").withCustomAttribute("mixpanel_anonymous_id", mixpanelDistinctId).withLanguageOverride(LocaleConfig.languageCode).build();
            Intercom client = Intercom.client();
            client.registerUnidentifiedUser();
            client.updateUser(userAttributes);
            client.handlePushMessage();
        } else {
            // An id of 42 becomes "therapist_42", which is used both to register and as the
            // attribute user id.
            String utaUserId = "therapist_" + userId;
            Registration registration = Registration.create().withUserId(utaUserId);
            UserAttributes userAttributes = new UserAttributes.Builder().withName(userName).withEmail(email).withUserId(utaUserId).withCustomAttribute("User type", "Therapist").withCustomAttributes(attributesMap).withLanguageOverride(LocaleConfig.languageCode).build();
            Intercom client = Intercom.client();
            client.registerIdentifiedUser(registration);
            client.updateUser(userAttributes);
            client.handlePushMessage();
        }
    }
}
