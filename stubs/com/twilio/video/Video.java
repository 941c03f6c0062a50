// Stands in for Twilio Video's com.twilio.video.Video, which can't run here (native media, Twilio's
// servers): connect checks the access token with the backend stand-in and joins an in-memory room.
package com.twilio.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;

public abstract class Video {
    private static final Map<String, List<Room>> ROOMS = new HashMap<>();

    /** Returns at once; the listener hears onConnected, or onConnectFailure for a refused token. */
    public static Room connect(Context context, ConnectOptions options, Room.Listener listener) {
        Room room = new Room(options.roomName, options.accessToken, listener, new LocalParticipant(options));
        post(() -> {
            if (!Backend.acceptsVideoToken(options.roomName, options.accessToken)) {
                room.listener.onConnectFailure(room, new TwilioException("Invalid Access Token"));
                return;
            }
            List<Room> others = ROOMS.computeIfAbsent(room.getName(), k -> new ArrayList<>());
            // Connections whose token the backend no longer knows (after Backend.reset) are gone.
            others.removeIf(other -> !Backend.acceptsVideoToken(other.getName(), other.accessToken));
            for (Room other : others) {
                room.remoteParticipants.add(new RemoteParticipant(other.localParticipant));
                RemoteParticipant joined = new RemoteParticipant(room.localParticipant);
                other.remoteParticipants.add(joined);
                other.listener.onParticipantConnected(other, joined);
            }
            others.add(room);
            room.connected = true;
            room.listener.onConnected(room);
        });
        return room;
    }

    /** Runs on the main thread later, where the SDK delivers its callbacks. */
    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    static void leave(Room room) {
        List<Room> others = ROOMS.get(room.getName());
        if (others == null || !others.remove(room)) return;
        for (Room other : others) {
            for (RemoteParticipant p : new ArrayList<>(other.remoteParticipants)) {
                if (p.local != room.localParticipant) continue;
                other.remoteParticipants.remove(p);
                other.listener.onParticipantDisconnected(other, p);
            }
        }
    }
}
