// Stands in for Twilio Video's com.twilio.video.RemoteVideoTrackPublication: a video track another
// participant of the room published; enabled while that track is.
package com.twilio.video;

public class RemoteVideoTrackPublication {
    private final LocalVideoTrack published;
    private final RemoteVideoTrack track = new RemoteVideoTrack();

    RemoteVideoTrackPublication(LocalVideoTrack published) {
        this.published = published;
    }

    public boolean isTrackEnabled() {
        return published.isEnabled();
    }

    public RemoteVideoTrack getRemoteVideoTrack() {
        return track;
    }
}
