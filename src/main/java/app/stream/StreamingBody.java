/*
 * Wraps a request body so OkHttp treats its length as unknown, and writes the wrapped body's bytes
 * through an Okio buffer over a WrappedSink around the real sink.
 */
package app.stream;

import java.io.IOException;

import okio.Okio;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import kotlin.jvm.internal.Intrinsics;

import okio.BufferedSink;
import sink.WrappedSink;

/**
 * Wraps another body, reports an unknown length and writes the wrapped body
 * through a wrapped, buffered sink.
 */
public final class StreamingBody extends RequestBody {

    public final RequestBody delegate;

    public StreamingBody(RequestBody delegate) {
        this.delegate = delegate;
    }

    @Override
    public final long contentLength() {
        // A length of -1 tells OkHttp the size is unknown, so no fixed Content-Length is sent for
        // this body.
        return -1L;
    }

    @Override
    public final MediaType contentType() {
        RequestBody delegate = this.delegate;
        Intrinsics.checkNotNull(delegate);
        return delegate.contentType();
    }

    @Override
    public final void writeTo(BufferedSink bufferedSink) throws IOException {
        BufferedSink countingSink = Okio.buffer(new WrappedSink(bufferedSink));
        RequestBody delegate = this.delegate;
        Intrinsics.checkNotNull(delegate);
        delegate.writeTo(countingSink);
        // Closing the buffer flushes any bytes still held in it into the wrapped sink; without
        // this the tail of the body could go unsent.
        countingSink.close();
    }
}
