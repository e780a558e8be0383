/*
 * Reads a response body of known length from the codec's source, counting down bytesRemaining.
 * When the count reaches zero it calls finishRead(true); a premature end of input cancels the
 * exchange and throws ProtocolException. Closing early tries to drain the rest under a short
 * socket timeout and cancels if that fails.
 */
package http;

import java.io.IOException;
import java.io.OutputStream;
import java.net.ProtocolException;
import java.net.Socket;

import okio.Buffer;
import okio.Source;
import okio.Timeout;
import format.StringFormatter;
import httputil.Util;

public final class FixedLengthResponseSource extends AbstractHttpStream implements Source {

    public final Http1Codec codec;
    public long bytesRemaining;

    public FixedLengthResponseSource(Http1Codec codec, long bytesRemaining) {
        super(codec);
        this.codec = codec;
        this.bytesRemaining = bytesRemaining;
        // A zero-length body is finished at once, so read then returns -1 without touching the
        // source.
        if (bytesRemaining == 0L) {
            finishRead(true);
        }
    }

    @Override
    public final void close() {
        if (this.closed) {
            return;
        }
        if (this.bytesRemaining != 0L) {
            Socket socket = codec.socket;
            boolean discarded;
            try {
                // The previous timeout is restored in finally, so draining leaves the socket's
                // setting as it was whether Util.discard returns or throws.
                int soTimeout = socket.getSoTimeout();
                // Briefly bound the wait while draining the rest of the body.
                socket.setSoTimeout(100);
                try {
                    discarded = Util.discard(this);
                } finally {
                    socket.setSoTimeout(soTimeout);
                }
            } catch (IOException e) {
                discarded = false;
            }
            if (!discarded) {
                cancel();
            }
        }
        this.closed = true;
    }

    @Override
    public final long read(Buffer sink, long byteCount) {
        try {
            if (byteCount < 0L) {
                throw new IllegalArgumentException(StringFormatter.withPrefix(byteCount, "byteCount < 0: "));
            }
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            long bytesRemaining = this.bytesRemaining;
            if (bytesRemaining == 0L) {
                return -1L;
            }
            // Never asks for more than remains: with 10 bytes left and a request for 8192, only 10
            // are read.
            long read = codec.source.read(sink, Math.min(bytesRemaining, byteCount));
            if (read == -1L) {
                cancel();
                throw new ProtocolException("unexpected end of stream");
            }
            this.bytesRemaining -= read;
            OutputStream outputStream = this.outputStream;
            if (outputStream != null) {
                // Copies only the bytes this call appended, which sit at the end of sink.
                sink.copyTo(outputStream, sink.size() - read, read);
            }
            if (this.bytesRemaining == 0L) {
                finishRead(true);
            }
            return read;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final Timeout timeout() {
        return codec.source.timeout();
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
