// Stands in for Twilio Conversations' internal com.twilio.conversations.util.Logger: a logger named
// after a class, writing through LogWriterImpl.
package com.twilio.conversations.util

import kotlin.reflect.KClass

class Logger private constructor(private val tag: String) {

    fun e(msg: String) = LogWriterImpl.e(tag, msg)

    companion object {
        fun getLogger(kClass: KClass<*>) = Logger(kClass.simpleName ?: "Conversations")
    }
}
