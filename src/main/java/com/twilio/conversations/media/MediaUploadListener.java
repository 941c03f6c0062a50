/*
 * Callback contract through which a media upload reports its start, bytes sent, completion with a
 * media SID, or failure with error info. The nested holder offers static no-op versions of each
 * callback that take the target listener as first argument.
 */
package com.twilio.conversations.media;

import com.twilio.conversations.ErrorInfo;

public interface MediaUploadListener
{
  void onProgress(long bytesSent);

  void onStarted();

  void onCompleted(String mediaSid);

  void onFailed(ErrorInfo errorInfo);

  /**
   * Default {@linkplain MediaUploadListener} implementation.
   *
   * Contains no actual implementation.
   */
  final class DefaultImpls
  {
    public static void onCompleted(MediaUploadListener listener, String mediaSid)
    {
    }

    public static void onFailed(MediaUploadListener listener, ErrorInfo errorInfo)
    {
    }

    public static void onProgress(MediaUploadListener listener, long bytesSent)
    {
    }

    public static void onStarted(MediaUploadListener listener)
    {
    }
  }
}
