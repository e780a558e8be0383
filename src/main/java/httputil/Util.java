package httputil;

import java.io.IOException;
import java.net.Socket;

import okio.Buffer;
import okio.Source;

/**
 * Stream helpers of the HTTP/1 codec.
 */
public final class Util {
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    private Util() {
    }

    /** Closes socket, ignoring any failure; null is allowed. */
    public static void closeQuietly(Socket socket) {
        if (socket == null) {
            return;
        }
        try {
            socket.close();
        } catch (IOException | RuntimeException ignored) {
        }
    }

    /** Reads source to its end and drops what it reads; true once the end is reached. */
    public static boolean discard(Source source) throws IOException {
        Buffer skipBuffer = new Buffer();
        while (source.read(skipBuffer, 8192L) != -1L) {
            skipBuffer.clear();
        }
        return true;
    }
}
