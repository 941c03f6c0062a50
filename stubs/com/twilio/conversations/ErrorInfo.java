// Stands in for Twilio Conversations' com.twilio.conversations.ErrorInfo: code and message of a
// failed operation.
package com.twilio.conversations;

import com.twilio.conversations.util.ErrorReason;

public class ErrorInfo {
    private final int code;
    private final String message;

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public ErrorInfo(ErrorReason reason) {
        this(reason, 0, 0, reason.name());
    }

    /**
     * Drops reason and status, which the real class keeps; keeps code and message.
     */
    public ErrorInfo(ErrorReason reason, int status, int code, String message) {
        this(code, message);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "ErrorInfo(code=" + code + ", message=" + message + ")";
    }
}
