package http2;

/**
 * The HTTP/2 session of a connection, as the connection pool sees it: allocationLimit is when the
 * session became idle (System.nanoTime), Long.MAX_VALUE while streams are open.
 */
public final class Http2Session {
    public long allocationLimit = Long.MAX_VALUE;
}
