// Stands in for Twilio Conversations' com.twilio.conversations.ConversationsClientListener: the
// client's own events (the members the app listens to).
package com.twilio.conversations;

public interface ConversationsClientListener {
    void onClientSynchronization(ConversationsClient.SynchronizationStatus status);

    void onTokenAboutToExpire();

    void onTokenExpired();
}
