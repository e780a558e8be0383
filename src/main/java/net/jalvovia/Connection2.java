package net.jalvovia;

import java.util.LinkedList;

/**
 * The embedded HTTP client's connection pool: the open connections (most recent first), how many
 * idle ones it keeps and how long an idle one may stay (its cleanup walks them).
 */
public final class Connection2 {
    /** The pool clients share unless given another: 5 idle connections, 5 minutes each. */
    public static final Connection2 DEFAULT = new Connection2(5, 5L * 60 * 1000);

    public final int maxIdleConnections;
    public final long keepAliveNanos;
    public final LinkedList<Object> connections = new LinkedList<>();

    public Connection2(int maxIdleConnections, long keepAliveMillis) {
        this.maxIdleConnections = maxIdleConnections;
        this.keepAliveNanos = keepAliveMillis * 1000L * 1000L;
    }
}
