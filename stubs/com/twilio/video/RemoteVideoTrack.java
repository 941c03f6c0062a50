// Stands in for Twilio Video's com.twilio.video.RemoteVideoTrack: takes the views it would render
// into. No media.
package com.twilio.video;

public class RemoteVideoTrack {
    public void addSink(VideoView videoView) {
    }
}
