/*
 * Creates a MediaUploadListener from four optional lambdas, each defaulting to a no-op, so callers
 * supply only the upload events they need.
 */
package com.twilio.conversations.media

import com.twilio.conversations.ErrorInfo

@Suppress("FunctionNaming")
fun MediaUploadListener(
    onStarted: () -> Unit = {},
    onProgress: (Long) -> Unit = {},
    onCompleted: (String) -> Unit = {},
    onFailed: (ErrorInfo) -> Unit = {},
): MediaUploadListener = object : MediaUploadListener {
    override fun onStarted() = onStarted()

    override fun onProgress(progress: Long) = onProgress(progress)

    override fun onCompleted(mediaSid: String) = onCompleted(mediaSid)

    override fun onFailed(errorInfo: ErrorInfo) = onFailed(errorInfo)
}
