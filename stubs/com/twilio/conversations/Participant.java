// Stands in for Twilio Conversations' com.twilio.conversations.Participant: a chat identity in a
// conversation, with how far it has read.
package com.twilio.conversations;

public final class Participant {
    private final String identity;
    long lastReadMessageIndex = -1;

    Participant(String identity) {
        this.identity = identity;
    }

    public String getIdentity() {
        return identity;
    }

    public enum UpdateReason {
        LAST_READ_MESSAGE_INDEX
    }
}
