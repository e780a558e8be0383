package app.encoding.proto;

import java.io.IOException;

import app.encoding.ValueEncoder;

/** The encoder for a value whose type has no encoder in the table: it refuses the value. */
public final class FallbackEncoder implements ValueEncoder {
    public static final FallbackEncoder INSTANCE = new FallbackEncoder();

    @Override
    public void encode(Object value, Object context) throws IOException {
        throw new IOException("No encoder for " + value.getClass());
    }
}
