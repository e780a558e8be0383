// Stand-in: Glide's image header reader (DefaultImageHeaderParser.Reader, private in the served Glide 4.12)
// under the name vm.ByteReader that the code implements, with its end-of-stream exception.
package vm;

import java.io.IOException;

public interface ByteReader {
    int readUInt16() throws IOException;

    short readUInt8() throws IOException;

    long skip(long count) throws IOException;

    int readBytes(int length, byte[] buffer) throws IOException;

    /** The stream ended before the first byte that was asked for. */
    final class EndOfFileException extends IOException {
        public EndOfFileException() {
            super("Unexpectedly reached end of a file");
        }
    }
}
