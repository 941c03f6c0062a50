/*
 * Checked exception that carries the ErrorInfo describing a Conversations failure, readable
 * through its getter, together with an optional cause.
 */
package com.twilio.conversations.util;

import com.twilio.conversations.ErrorInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ConversationsException extends Exception
{

  private final ErrorInfo errorInfo;

  public ConversationsException(ErrorInfo errorInfo, Throwable cause)
  {
    // String.valueOf gives the message "null" rather than throwing when errorInfo is null.
    super(String.valueOf(errorInfo), cause);
    this.errorInfo = errorInfo;
  }

  // Default-argument constructor: bit 2 of the mask leaves the cause out
  public ConversationsException(ErrorInfo errorInfo, Throwable cause, int mask, DefaultConstructorMarker marker)
  {
    this(errorInfo, (mask & 2) != 0 ? null : cause);
  }

  public final ErrorInfo getErrorInfo()
  {
    return errorInfo;
  }
}
