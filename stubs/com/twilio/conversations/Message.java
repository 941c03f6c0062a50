// Stands in for Twilio Conversations' com.twilio.conversations.Message: a text or media message kept
// in memory, as one participant's conversation sees it. Media is handed out as a data: URL.
package com.twilio.conversations;

import java.io.InputStream;
import java.util.Base64;
import java.util.Date;

public final class Message {
    final String sid;
    final long index;
    final String author;
    final String body;
    final byte[] media;
    final String mediaType;
    final Date dateCreated;
    private final Conversation conversation;

    Message(String sid, long index, String author, String body, byte[] media, String mediaType, Date dateCreated,
            Conversation conversation) {
        this.sid = sid;
        this.index = index;
        this.author = author;
        this.body = body;
        this.media = media;
        this.mediaType = mediaType;
        this.dateCreated = dateCreated;
        this.conversation = conversation;
    }

    /** The same message as another participant's conversation sees it. */
    Message in(Conversation other) {
        return new Message(sid, index, author, body, media, mediaType, dateCreated, other);
    }

    public String getSid() {
        return sid;
    }

    public long getMessageIndex() {
        return index;
    }

    public String getAuthor() {
        return author;
    }

    public String getMessageBody() {
        return body;
    }

    public Date getDateCreatedAsDate() {
        return dateCreated;
    }

    /**
     * Returns the creation date; the SDK gives the date of the last update, and this stub's
     * messages never change.
     */
    public Date getDateUpdatedAsDate() {
        return dateCreated;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public boolean hasMedia() {
        return media != null;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void getMediaContentTemporaryUrl(CallbackListener<String> listener) {
        Conversation.answer(() -> listener.onSuccess("data:" + mediaType + ";base64," + Base64.getEncoder().encodeToString(media)));
    }

    public static Options options() {
        return new Options();
    }

    /** What to send: a body, or media read from a stream. */
    public static final class Options {
        String body;
        InputStream media;
        String mediaType;
        String mediaFileName;
        ProgressListener progressListener;

        public Options withBody(String body) {
            this.body = body;
            return this;
        }

        public Options withMedia(InputStream media, String contentType) {
            this.media = media;
            this.mediaType = contentType;
            return this;
        }

        public Options withMediaFileName(String mediaFileName) {
            this.mediaFileName = mediaFileName;
            return this;
        }

        public Options withMediaProgressListener(ProgressListener progressListener) {
            this.progressListener = progressListener;
            return this;
        }
    }

    /**
     * Only BODY here; the SDK's enum also has ATTRIBUTES and other reasons.
     */
    public enum UpdateReason {
        BODY
    }
}
