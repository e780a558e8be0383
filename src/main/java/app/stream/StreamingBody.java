package app.stream;

import java.io.FileNotFoundException;

import buffers.Log2;

import http.BodySource;
import http.HttpBody;

import runtime.Intrinsics;

import sink.OutputSink;
import sink.WrappedSink;

/**
 * Wraps another body, reports an unknown length and writes the wrapped body
 * through a wrapped, buffered sink.
 */
public final class StreamingBody extends HttpBody {

    public final HttpBody delegate;

    public StreamingBody(HttpBody delegate) {
        this.delegate = delegate;
    }

    @Override
    public final long contentLength() {
        // A length of -1 marks the body as unknown in length, so the total is never declared up
        // front.
        return -1L;
    }

    @Override
    public final BodySource source() {
        HttpBody delegate = this.delegate;
        Intrinsics.checkNotNull(delegate);
        return delegate.source();
    }

    @Override
    public final void writeTo(OutputSink bufferedSink) throws FileNotFoundException {
        // The delegate writes into a buffer over the wrapped sink; closing it flushes buffered
        // bytes through to the caller's sink.
        OutputSink countingSink = Log2.buffer(new WrappedSink(bufferedSink));
        HttpBody delegate = this.delegate;
        Intrinsics.checkNotNull(delegate);
        delegate.writeTo(countingSink);
        // Closing is skipped if the delegate throws, so partial output may stay buffered.
        countingSink.close();
    }
}
