// Stand-in: Glide's header reader end-of-data error (DefaultImageHeaderParser.Reader.EndOfFileException)
// under the name v8.EndOfStreamException that the code throws.
package v8;

import java.io.IOException;

public class EndOfStreamException extends IOException {
    public EndOfStreamException() {
        super("Unexpectedly reached end of a file");
    }
}
