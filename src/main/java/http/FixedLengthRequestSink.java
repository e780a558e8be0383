/*
 * Writes a request body of a declared length onto the codec's sink, counting down bytesRemaining
 * with each write. Writing past the count throws ProtocolException, and close throws the same type
 * if bytes are still owed. Only a close with the count at zero sets the codec's state to 3.
 */
package http;

import androidx.lifecycle.f1_2;

import java.io.IOException;
import java.net.ProtocolException;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;
import httputil.Util;

public final class FixedLengthRequestSink implements Sink {

    public boolean closed;
    public final Http1Codec exchange;
    public long bytesRemaining;

    public FixedLengthRequestSink(Http1Codec exchange, long bytesRemaining) {
        this.exchange = exchange;
        this.bytesRemaining = bytesRemaining;
    }

    @Override
    public final void write(Buffer source, long byteCount) {
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            long size = source.size();
            byte[] empty = Util.EMPTY_BYTE_ARRAY;
            // Rejects a negative byteCount, or one larger than the source buffer holds, before any
            // byte is written.
            if (byteCount < 0L || 0L > size || size < byteCount) {
                throw new ArrayIndexOutOfBoundsException();
            }
            // Example: with 100 expected, writing 60 leaves 40; a following write of 50 throws and
            // writes nothing.
            if (byteCount > this.bytesRemaining) {
                throw new ProtocolException(f1_2.h(byteCount, " bytes but received ",
                        new StringBuilder("expected ").append(this.bytesRemaining)));
            }
            this.exchange.sink.write(source, byteCount);
            this.bytesRemaining -= byteCount;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void close() {
        try {
            if (this.closed) {
                return;
            }
            // closed is set before the check, so after a throwing close a second close returns
            // quietly and the state stays unchanged.
            this.closed = true;
            if (this.bytesRemaining > 0L) {
                throw new ProtocolException("unexpected end of stream");
            }
            this.exchange.state = 3;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void flush() throws IOException {
        if (!this.closed) {
            this.exchange.sink.flush();
        }
    }

    @Override
    public final Timeout timeout() {
        return this.exchange.sink.timeout();
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
