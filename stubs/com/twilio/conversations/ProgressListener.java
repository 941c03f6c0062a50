// Stands in for Twilio Conversations' com.twilio.conversations.ProgressListener: the upload of a
// message's media.
package com.twilio.conversations;

public interface ProgressListener {
    void onStarted();

    void onProgress(long bytes);

    void onCompleted(String mediaSid);
}
