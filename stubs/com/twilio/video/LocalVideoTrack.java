// Stands in for Twilio Video's com.twilio.video.LocalVideoTrack: an on/off state fed by a camera
// capturer. No frames.
package com.twilio.video;

import android.content.Context;

import tvi.webrtc.CameraVideoCapturer;

public class LocalVideoTrack {
    private boolean enabled;

    private LocalVideoTrack(boolean enabled) {
        this.enabled = enabled;
    }

    public static LocalVideoTrack create(Context context, boolean enabled, CameraVideoCapturer capturer) {
        return new LocalVideoTrack(enabled);
    }

    public void enable(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void addSink(VideoView videoView) {
    }

    public void release() {
    }
}
