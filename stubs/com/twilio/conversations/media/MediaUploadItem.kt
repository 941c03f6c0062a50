// Stands in for Twilio Conversations' internal com.twilio.conversations.media.MediaUploadItem: a media
// file to upload, with what to tell about the upload.
package com.twilio.conversations.media

import io.ktor.utils.io.core.Input

class MediaUploadItem(
    val input: Input,
    val mimeType: String,
    val fileName: String,
    val listener: MediaUploadListener,
)
