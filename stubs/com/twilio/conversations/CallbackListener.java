// Stands in for Twilio Conversations' com.twilio.conversations.CallbackListener: the result of an
// operation, or its error.
package com.twilio.conversations;

public interface CallbackListener<T> {
    void onSuccess(T result);

    default void onError(ErrorInfo errorInfo) {
    }
}
