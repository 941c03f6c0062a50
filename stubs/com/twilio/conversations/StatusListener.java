// Stands in for Twilio Conversations' com.twilio.conversations.StatusListener: the end of an
// operation that has no result, or its error.
package com.twilio.conversations;

public interface StatusListener {
    void onSuccess();

    default void onError(ErrorInfo errorInfo) {
    }
}
