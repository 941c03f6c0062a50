package com.twilio.conversations.media

import io.ktor.utils.io.core.Input as p_2

/**
 * The default empty block builds a listener from an untouched builder.
 */
@Suppress("FunctionNaming")
fun mediaUploadItem(
    input: p_2,
    mimeType: String,
    fileName: String,
    listenerBuilder: (MediaUploadListenerBuilder.() -> Unit) = {},
): MediaUploadItem {
    val listener = MediaUploadListenerBuilder().apply(listenerBuilder).build()
    return MediaUploadItem(input, mimeType, fileName, listener)
}
