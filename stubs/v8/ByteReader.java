// Stand-in: Glide's image header reader (DefaultImageHeaderParser.Reader) under the name v8.ByteReader
// that the code implements; the served Glide 4.12 keeps it package-private.
package v8;

import java.io.IOException;

public interface ByteReader {
    int getUInt16() throws IOException;

    short getUInt8() throws IOException;

    int read(int byteCount, byte[] buffer) throws IOException;

    long skip(long total) throws IOException;
}
