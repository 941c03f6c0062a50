/*
 * Returns a Logger keyed by the runtime Kotlin class of a non-null receiver, rejecting null
 * through Intrinsics.
 */
package com.twilio.conversations.util;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

public final class LoggerKt {
   public static final Logger getLogger(Object $this$logger){
      Intrinsics.checkNotNullParameter($this$logger, "<this>");
      return Logger.Companion.getLogger(Reflection.getOrCreateKotlinClass(($this$logger.getClass())));
   }
}
