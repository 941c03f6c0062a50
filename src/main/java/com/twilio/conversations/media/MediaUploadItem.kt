/*
 * Builds a MediaUploadItem from raw input, MIME type and file name, applying the optional builder
 * block to configure its upload listener.
 */
package com.twilio.conversations.media

import io.ktor.utils.io.core.Input

@Suppress("FunctionNaming")
fun mediaUploadItem(
    input: Input,
    mimeType: String,
    fileName: String,
    listenerBuilder: (MediaUploadListenerBuilder.() -> Unit) = {},
): MediaUploadItem {
    val listener = MediaUploadListenerBuilder().apply(listenerBuilder).build()
    return MediaUploadItem(input, mimeType, fileName, listener)
}
