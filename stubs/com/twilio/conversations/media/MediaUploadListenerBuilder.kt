// Stands in for Twilio Conversations' internal com.twilio.conversations.media.MediaUploadListenerBuilder:
// builds the listener of a media upload.
package com.twilio.conversations.media

class MediaUploadListenerBuilder {
    fun build(): MediaUploadListener = MediaUploadListener()
}
