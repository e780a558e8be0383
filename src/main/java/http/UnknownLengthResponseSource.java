/*
 * Reads a response body with no declared length until the codec's source reports end of input. At
 * that point it marks itself exhausted and calls finishRead(false), so the pending-1 release path
 * is skipped. Closing before the end cancels the exchange instead.
 */
package http;

import java.io.IOException;
import java.io.OutputStream;

import okio.Buffer;
import okio.Source;
import okio.Timeout;
import format.StringFormatter;

public final class UnknownLengthResponseSource extends AbstractHttpStream implements Source {

    public boolean exhausted;
    public final Http1Codec codec;

    public UnknownLengthResponseSource(Http1Codec codec) {
        super(codec);
        this.codec = codec;
    }

    @Override
    public final void close() {
        if (this.closed) {
            return;
        }
        if (!this.exhausted) {
            cancel();
        }
        this.closed = true;
    }

    @Override
    public final long read(Buffer sink, long byteCount) throws IOException {
        if (byteCount < 0L) {
            throw new IllegalArgumentException(StringFormatter.withPrefix(byteCount, "byteCount < 0: "));
        }
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        // After exhaustion every further read returns -1 at once without touching the source.
        if (this.exhausted) {
            return -1L;
        }
        long read = codec.source.read(sink, byteCount);
        if (read == -1L) {
            this.exhausted = true;
            finishRead(false);
            return -1L;
        }
        OutputStream outputStream = this.outputStream;
        if (outputStream != null) {
            // Copies just the bytes this read appended.
            sink.copyTo(outputStream, sink.size() - read, read);
        }
        return read;
    }

    @Override
    public final Timeout timeout() {
        return codec.source.timeout();
    }
}
