// Stands in for Twilio Video's com.twilio.video.Room: a named in-memory room; the other
// participants are those connected to the same name through the Video stand-in. No media.
package com.twilio.video;

import java.util.ArrayList;
import java.util.List;

public class Room {
    private final String name;
    final String accessToken;
    final Listener listener;
    final LocalParticipant localParticipant;
    final List<RemoteParticipant> remoteParticipants = new ArrayList<>();
    boolean connected;

    Room(String name, String accessToken, Listener listener, LocalParticipant localParticipant) {
        this.name = name;
        this.accessToken = accessToken;
        this.listener = listener;
        this.localParticipant = localParticipant;
    }

    public String getName() {
        return name;
    }

    /** Null until connected, as in the real SDK. */
    public LocalParticipant getLocalParticipant() {
        return connected ? localParticipant : null;
    }

    public State getState() {
        return connected ? State.CONNECTED : State.DISCONNECTED;
    }

    public List<RemoteParticipant> getRemoteParticipants() {
        return new ArrayList<>(remoteParticipants);
    }

    /** The listener hears onDisconnected with no exception. */
    public void disconnect() {
        Video.post(() -> {
            if (!connected) return;
            connected = false;
            Video.leave(this);
            remoteParticipants.clear();
            listener.onDisconnected(this, null);
        });
    }

    public enum State {
        CONNECTED,
        DISCONNECTED
    }

    public interface Listener {
        void onConnected(Room room);

        void onConnectFailure(Room room, TwilioException twilioException);

        void onReconnecting(Room room, TwilioException twilioException);

        void onReconnected(Room room);

        void onDisconnected(Room room, TwilioException twilioException);

        void onParticipantConnected(Room room, RemoteParticipant remoteParticipant);

        void onParticipantDisconnected(Room room, RemoteParticipant remoteParticipant);

        void onRecordingStarted(Room room);

        void onRecordingStopped(Room room);
    }
}
