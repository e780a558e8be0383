package app.encoding;

import java.io.IOException;

/**
 * Writes one value's fields into an encoding context. The telemetry encoders take the value and an
 * {@link EncodingContext} (as Objects) and add each field of the value under its descriptor.
 */
public interface ValueEncoder {
    void encode(Object value, Object context) throws IOException;
}
