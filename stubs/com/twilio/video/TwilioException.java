// Stands in for Twilio Video's com.twilio.video.TwilioException: an error with its message.
package com.twilio.video;

public class TwilioException extends Exception {
    public TwilioException(String message) {
        super(message);
    }
}
