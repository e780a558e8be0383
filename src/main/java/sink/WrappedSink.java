package sink;

import okio.ForwardingSink;
import okio.Sink;

/**
 * A sink over another one that passes every write, flush and close on to it: what
 * app.stream.StreamingBody buffers its wrapped body's bytes into, over the caller's sink.
 */
public final class WrappedSink extends ForwardingSink {
    public WrappedSink(Sink delegate) {
        super(delegate);
    }
}
