/*
 * Base for HTTP response-body sources on an Http1Codec: it keeps a closed flag and offers two ways
 * to end the body. finishRead moves the codec out of state 5 and either releases the connection or
 * closes the socket. cancel closes the owner's socket quietly and sets state 6.
 */
package http;

import java.io.OutputStream;

import net.jalvovia.Connection2;
import net.jalvovia.RealConnection;
import httputil.Util;
import support.Logging;

public abstract class AbstractHttpStream {

    public boolean closed;
    public final Http1Codec exchange;
    public final OutputStream outputStream;

    public AbstractHttpStream(Http1Codec codec) {
        this.exchange = codec;
        this.outputStream = null;
    }

    public final void finishRead(boolean finished) {
        try {
            Http1Codec codec = this.exchange;
            int state = codec.state;
            RealConnection owner = codec.owner;
            // finishRead is only legal in state 5; any other state throws IllegalStateException
            // carrying that state.
            if (state != 5) {
                throw new IllegalStateException("state: " + codec.state);
            }
            codec.state = 0;
            if (finished && codec.pending == 1) {
                codec.pending = 0;
                Connection2 connection = codec.connection;
                Logging.release(connection, owner);
                return;
            }
            // Reached when finished is false or pending is not 1. Pending 2 sets state 6 and
            // closes the socket; other values leave the codec in state 0.
            if (codec.pending == 2) {
                codec.state = 6;
                owner.socket.close();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final void cancel() {
        Http1Codec codec = this.exchange;
        Util.closeQuietly(codec.owner.socket);
        codec.state = 6;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
