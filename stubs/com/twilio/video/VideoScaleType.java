// Stands in for Twilio Video's com.twilio.video.VideoScaleType.
package com.twilio.video;

public enum VideoScaleType {
    ASPECT_FILL
}
