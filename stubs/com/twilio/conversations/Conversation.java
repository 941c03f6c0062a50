// Stands in for Twilio Conversations' com.twilio.conversations.Conversation: a conversation kept in
// memory under its sid, with its participants and messages, as one client sees it. A message sent
// reaches the listeners of every participant's conversation and stays unread for each participant
// until that participant marks it read; typing reaches the other participants. Calls are answered
// as the SDK answers them: on the main thread, after the call returned.
package com.twilio.conversations;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Conversation {
    /** What all participants share: the conversations of a sid, by client. */
    static final class Room {
        final String sid;
        final List<Participant> participants = new ArrayList<>();
        final List<Message> messages = new ArrayList<>();
        final List<Conversation> views = new CopyOnWriteArrayList<>();

        Room(String sid) {
            this.sid = sid;
        }

        Participant participant(String identity) {
            for (Participant p : participants) {
                if (p.getIdentity().equals(identity)) return p;
            }
            return null;
        }
    }

    static final Map<String, Room> ROOMS = new HashMap<>();

    private final Room room;
    private final String identity;
    final List<ConversationListener> listeners = new CopyOnWriteArrayList<>();

    Conversation(Room room, String identity) {
        this.room = room;
        this.identity = identity;
        room.views.add(this);
    }

    public String getSid() {
        return room.sid;
    }

    public ConversationStatus getStatus() {
        return room.participant(identity) != null ? ConversationStatus.JOINED : ConversationStatus.NOT_PARTICIPATING;
    }

    public void join(StatusListener listener) {
        if (room.participant(identity) == null) room.participants.add(new Participant(identity));
        answer(listener::onSuccess);
    }

    public void addListener(ConversationListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ConversationListener listener) {
        listeners.remove(listener);
    }

    /** The last count messages, oldest first. */
    public void getLastMessages(int count, CallbackListener<List<Message>> listener) {
        answer(() -> listener.onSuccess(mine(Math.max(0, room.messages.size() - count), room.messages.size())));
    }

    /** At most count messages up to and including index, oldest first. */
    public void getMessagesBefore(long index, int count, CallbackListener<List<Message>> listener) {
        int end = (int) Math.min(index + 1, room.messages.size());
        answer(() -> listener.onSuccess(mine(Math.max(0, end - count), end)));
    }

    public void getUnreadMessagesCount(CallbackListener<Long> listener) {
        answer(() -> listener.onSuccess(room.messages.size() - 1 - room.participant(identity).lastReadMessageIndex));
    }

    public void setAllMessagesRead(CallbackListener<Long> listener) {
        room.participant(identity).lastReadMessageIndex = room.messages.size() - 1;
        answer(() -> listener.onSuccess(0L));
    }

    /**
     * Unlike the other calls here, which post to the main thread as the SDK does, this reaches the
     * other participants' listeners at once, on the calling thread, before typing() returns.
     */
    public void typing() {
        Participant me = room.participant(identity);
        for (Conversation other : room.views) {
            if (other.identity.equals(identity)) continue;
            for (ConversationListener l : other.listeners) l.onTypingStarted(other, me);
        }
    }

    public void sendMessage(Message.Options options, CallbackListener<Message> listener) {
        answer(() -> send(options, listener));
    }

    private void send(Message.Options options, CallbackListener<Message> listener) {
        byte[] media = null;
        if (options.media != null) {
            ProgressListener progress = options.progressListener;
            if (progress != null) progress.onStarted();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[64 * 1024];
            try {
                for (int n; (n = options.media.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, n);
                    if (progress != null) progress.onProgress(bytes.size());
                }
            } catch (IOException e) {
                listener.onError(new ErrorInfo(0, e.getMessage()));
                return;
            }
            media = bytes.toByteArray();
            if (progress != null) progress.onCompleted("ME" + room.sid.substring(2) + room.messages.size());
        }
        long index = room.messages.size();
        Message message = new Message("IM" + room.sid.substring(2) + index, index, identity, options.body, media,
                options.mediaType, new Date(), this);
        room.messages.add(message);
        Participant me = room.participant(identity);
        for (Conversation view : room.views) {
            Message seen = message.in(view);
            for (ConversationListener l : view.listeners) {
                if (!view.identity.equals(identity)) l.onTypingEnded(view, me);
                l.onMessageAdded(seen);
            }
        }
        listener.onSuccess(message);
    }

    static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    private List<Message> mine(int from, int to) {
        List<Message> list = new ArrayList<>();
        for (Message m : room.messages.subList(from, to)) list.add(m.in(this));
        return list;
    }

    public enum ConversationStatus {
        JOINED,
        NOT_PARTICIPATING
    }
}
