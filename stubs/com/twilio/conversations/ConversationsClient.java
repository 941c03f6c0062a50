// Stands in for Twilio Conversations' com.twilio.conversations.ConversationsClient: a client made
// with an access token that the backend stand-in handed out (backend.Backend), whose conversations
// are those of the backend's chat rooms for that token (their room_sid), kept in memory.
package com.twilio.conversations;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.Backend;

public final class ConversationsClient {
    private final String identity;
    private final List<Conversation> conversations = new ArrayList<>();
    private final List<ConversationsClientListener> listeners = new CopyOnWriteArrayList<>();
    private SynchronizationStatus synchronizationStatus = SynchronizationStatus.STARTED;

    private ConversationsClient(String identity) {
        this.identity = identity;
    }

    /** Answers on the main thread; synchronization completes right after. */
    public static void create(Context context, String token, Properties properties,
                              CallbackListener<ConversationsClient> listener) {
        if (!Backend.acceptsChatToken(token)) {
            Conversation.answer(() -> listener.onError(new ErrorInfo(20101, "Invalid Access Token")));
            return;
        }
        Map<String, List<String>> rooms = Backend.chatRoomsOf(token);
        // Unlike the SDK, which reads the identity from the token, this takes the first identity
        // listed for the first room the backend returns.
        ConversationsClient client = new ConversationsClient(rooms.isEmpty() ? "" : rooms.values().iterator().next().get(0));
        for (Map.Entry<String, List<String>> entry : rooms.entrySet()) {
            Conversation.Room room = Conversation.ROOMS.computeIfAbsent(entry.getKey(), Conversation.Room::new);
            for (String identity : entry.getValue()) {
                if (room.participant(identity) == null) room.participants.add(new Participant(identity));
            }
            client.conversations.add(new Conversation(room, client.identity));
        }
        Conversation.answer(() -> {
            listener.onSuccess(client);
            Conversation.answer(() -> {
                client.synchronizationStatus = SynchronizationStatus.COMPLETED;
                for (ConversationsClientListener l : client.listeners) l.onClientSynchronization(SynchronizationStatus.COMPLETED);
            });
        });
    }

    public void addListener(ConversationsClientListener listener) {
        listeners.add(listener);
    }

    public List<Conversation> getMyConversations() {
        return new ArrayList<>(conversations);
    }

    public String getMyIdentity() {
        return identity;
    }

    public SynchronizationStatus getSynchronizationStatus() {
        return synchronizationStatus;
    }

    public void updateToken(String token, StatusListener listener) {
        if (Backend.acceptsChatToken(token)) {
            Conversation.answer(listener::onSuccess);
        } else {
            Conversation.answer(() -> listener.onError(new ErrorInfo(20101, "Invalid Access Token")));
        }
    }

    /** Stops all callbacks of this client and of its conversations. */
    public void shutdown() {
        // Only drops listeners; unlike the SDK's shutdown, the client and its conversations stay
        // usable afterwards.
        listeners.clear();
        for (Conversation c : conversations) c.listeners.clear();
    }

    public enum SynchronizationStatus {
        STARTED,
        COMPLETED
    }

    public static final class Properties {
        private Properties() {
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            public Properties createProperties() {
                return new Properties();
            }
        }
    }
}
