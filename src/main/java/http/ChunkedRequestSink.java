/*
 * Writes a request body in chunks onto the codec's sink. Each non-empty write emits the byte count
 * as digits from Http1Codec.HEX_DIGITS plus the buffer's fixed tail, then the data, then \r\n.
 * close emits Http1Codec.LAST_CHUNK and sets the codec's state to 3.
 */
package http;

import java.io.IOException;

import okio.BufferedSink;
import okio.Buffer;
import okio.Sink;
import okio.Timeout;

public final class ChunkedRequestSink implements Sink {

    public boolean closed;
    public final Http1Codec exchange;
    // Hex digits of the chunk size are written right-aligned before the trailing CRLF.
    public final byte[] chunkSizeBuffer;

    public ChunkedRequestSink(Http1Codec exchange) {
        this.exchange = exchange;
        this.chunkSizeBuffer = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 13, 10};
    }

    @Override
    public final void write(Buffer source, long byteCount) throws IOException {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        // A zero-length write emits nothing at all, not even a size line.
        if (byteCount == 0L) {
            return;
        }
        int start = 16;
        long remaining = byteCount;
        byte[] chunkSizeBuffer;
        // Fills the buffer from index 15 downward, one four-bit group per pass: 300 has groups 12,
        // 2, 1 stored at 15, 14, 13, leaving start at 13, so five bytes (three digits and the two
        // tail bytes) are written. Sixteen slots fit any long.
        do {
            start--;
            int digit = (int) (0xfL & remaining);
            byte hex = Http1Codec.HEX_DIGITS[digit];
            chunkSizeBuffer = this.chunkSizeBuffer;
            chunkSizeBuffer[start] = hex;
            remaining >>>= 4;
        } while (remaining != 0L);
        Http1Codec exchange = this.exchange;
        BufferedSink sink = exchange.sink;
        BufferedSink sink2 = exchange.sink;
        sink.write(chunkSizeBuffer, start, chunkSizeBuffer.length - start);
        sink2.write(source, byteCount);
        sink2.writeUtf8("\r\n");
    }

    @Override
    public final void close() throws IOException {
        // Closing twice writes the last chunk only once.
        synchronized (this) {
            if (!this.closed) {
                this.closed = true;
                this.exchange.sink.write(Http1Codec.LAST_CHUNK);
                this.exchange.state = 3;
            }
        }
    }

    @Override
    public final void flush() throws IOException {
        synchronized (this) {
            if (!this.closed) {
                this.exchange.sink.flush();
            }
        }
    }

    @Override
    public final Timeout timeout() {
        return this.exchange.sink.timeout();
    }
}
