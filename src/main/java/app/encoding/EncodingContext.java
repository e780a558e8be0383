package app.encoding;

import java.io.IOException;

/** Where a {@link ValueEncoder} writes a value's fields, each under its {@link EncodedField}. */
public interface EncodingContext {
    EncodingContext add(EncodedField field, Object value) throws IOException;

    EncodingContext addLong(EncodedField field, long value) throws IOException;
}
