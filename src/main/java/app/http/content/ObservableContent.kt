/*
 * Wraps outgoing Ktor content so that the bytes read from it can be reported to progressListener.
 * Whatever kind of content the delegate is, it becomes one ByteReadChannel when the object is
 * built, and readFrom wraps that channel with Ktor's observable helper. Length, type and headers
 * pass straight through from the delegate.
 */
package app.http.content

import io.ktor.client.call.UnsupportedContentTypeException
import io.ktor.client.utils.observable
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.writer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope

/**
 * A content wrapper that allows to observe the progress of the underlying content sending/receiving.
 * @param delegate - the original content to wrap and observe
 */
@OptIn(DelicateCoroutinesApi::class)
class ObservableContent(
    private val delegate: OutgoingContent,
    private val callContext: CoroutineContext,
    private val progressListener: suspend (Long, Long) -> Unit
) : OutgoingContent.ReadChannelContent() {

    /**
     * WriteChannelContent has no channel to read, so a writer coroutine in GlobalScope with
     * callContext writes the delegate into a new pipe. Inside that lambda, channel names the
     * writer's own ByteWriteChannel, not this field. ProtocolUpgrade content throws at
     * construction.
     */
    private val channel: ByteReadChannel = when (delegate) {
        is OutgoingContent.ByteArrayContent -> ByteReadChannel(delegate.bytes())
        is OutgoingContent.NoContent -> ByteReadChannel.Empty
        is OutgoingContent.ReadChannelContent -> delegate.readFrom()
        is OutgoingContent.WriteChannelContent -> GlobalScope.writer(
            callContext,
            autoFlush = true
        ) { delegate.writeTo(channel) }.channel
        is OutgoingContent.ProtocolUpgrade -> throw UnsupportedContentTypeException(delegate)
    }

    override val contentLength: Long? get() = delegate.contentLength

    override val contentType: ContentType? get() = delegate.contentType

    override val headers: Headers get() = delegate.headers

    /**
     * Each call wraps the same channel built above and reports progress against the delegate's
     * contentLength.
     */
    override fun readFrom(): ByteReadChannel =
        channel.observable(callContext, contentLength, progressListener)

}
