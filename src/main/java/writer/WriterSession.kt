package writer

import ne.Buffer
import ne.IoBuffer

/**
 * Account number of bytes written and flush
 */
internal suspend fun WriterChannel.flushOrComplete(buffer: Buffer, count: Int) {
    // ByteChannelWriter only records the count; any other channel writes the whole buffer out.
    when (this) {
        is ByteChannelWriter -> onFlushed(count)
        else -> completeWritingFallback(buffer)
    }
}

internal suspend fun WriterChannel.completeWritingFallback(channelBuffer: Buffer) {
    if (channelBuffer !is IoBuffer) throw UnsupportedOperationException("Only IoBuffer instance is supported.")

    writeBuffer(channelBuffer)
    // The reset runs only after the write, so the contents go out before the buffer is emptied.
    channelBuffer.resetForWrite(IoBuffer.Empty)
}

internal suspend fun WriteBufferSource.writeBufferSuspend(size: Int): Buffer? {
    awaitBuffer(size)
    // falls back to a one-byte buffer when the requested size is not available
    return getBuffer(size) ?: getBuffer(1)
}
