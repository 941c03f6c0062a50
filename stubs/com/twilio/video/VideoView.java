// Stands in for Twilio Video's com.twilio.video.VideoView: a plain SurfaceView that takes the
// renderer settings and draws nothing.
package com.twilio.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class VideoView extends SurfaceView {
    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMirror(boolean mirror) {
    }

    public void setEnableHardwareScaler(boolean enabled) {
    }

    public void setVideoScaleType(VideoScaleType videoScaleType) {
    }
}
