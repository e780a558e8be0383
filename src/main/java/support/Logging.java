package support;

import httputil.Util;
import net.jalvovia.Connection2;
import net.jalvovia.RealConnection;

/** Hands connections back to the embedded HTTP client's pool. */
public final class Logging {
    private Logging() {
    }

    /**
     * A response body was read to its end: the connection goes back to pool as idle from now (most
     * recent first), or is closed when it takes no new streams.
     */
    public static void release(Connection2 pool, RealConnection connection) {
        synchronized (pool) {
            pool.connections.remove(connection);
            if (connection.noNewStreams) {
                Util.closeQuietly(connection.socket);
                return;
            }
            connection.idleAtNanos = System.nanoTime();
            pool.connections.addFirst(connection);
        }
    }
}
