// Stands in for Twilio Video's com.twilio.video.LocalParticipant: keeps the tracks it publishes.
package com.twilio.video;

import java.util.ArrayList;
import java.util.List;

public class LocalParticipant {
    final List<LocalAudioTrack> audioTracks;
    final List<LocalVideoTrack> videoTracks;

    LocalParticipant(ConnectOptions options) {
        audioTracks = new ArrayList<>(options.audioTracks);
        videoTracks = new ArrayList<>(options.videoTracks);
    }

    public boolean publishTrack(LocalAudioTrack track) {
        return !audioTracks.contains(track) && audioTracks.add(track);
    }

    /**
     * Unlike the SDK, fires no publish event; others' track lists just grow.
     */
    public boolean publishTrack(LocalVideoTrack track) {
        return !videoTracks.contains(track) && videoTracks.add(track);
    }
}
