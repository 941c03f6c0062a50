// Stands in for Twilio Conversations' internal com.twilio.conversations.util.ErrorReason: why an
// operation failed (the reason that the SDK's copied util files name).
package com.twilio.conversations.util;

public enum ErrorReason {
    Cancelled
}
