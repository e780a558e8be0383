/*
 * Per-connection state bound to a pool object and a route. It holds the socket, an optional
 * Http2Session and a protocol that starts as HTTP_1_1. releaseIfIdle takes the pool's lock, and
 * the methods that read the HTTP/2 session take that session's lock.
 */
package net.jalvovia;

import http.Http1Codec;
import http.StreamHandle;
import http2.Http2Session;

import java.net.Socket;

public final class RealConnection {
    public final Connection2 pool;
    public StreamHandle sink;
    public boolean noNewStreams = false;
    public int allocationLimit;
    public Socket socket;
    public Http2Session http2Stream;
    public Protocol2 protocol = Protocol2.HTTP_1_1;
    public final Route route;
    public long idleAtNanos;
    public ConnectionSpec2 source;
    public Http1Codec handshake;

    public RealConnection(Connection2 pool, Route route) {
        this.pool = pool;
        this.route = route;
    }

    public final boolean releaseIfIdle() {
        synchronized (this.pool) {
            // Returns true only when a sink was attached and is now cleared; a second call returns
            // false.
            if (this.sink != null) {
                this.sink = null;
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Without an HTTP/2 session this returns the stored idleAtNanos; with one, it returns the
     * session's allocationLimit read under the session lock.
     */
    public final long idleAtNanos() {
        Http2Session stream = this.http2Stream;
        if (stream == null) {
            return this.idleAtNanos;
        }
        synchronized (stream) {
            return stream.allocationLimit;
        }
    }

    public final boolean isHealthy() {
        Socket socket = this.socket;
        // Requires socket to be set; the connection counts as healthy only while the socket is
        // open and neither direction is shut down.
        return !socket.isClosed() && !socket.isInputShutdown() && !socket.isOutputShutdown();
    }

    public final boolean isMultiplexed() {
        Http2Session stream = this.http2Stream;
        boolean ret = true;
        if (stream != null) {
            synchronized (stream) {
                // Without a session the result stays true; with one, it is true unless
                // allocationLimit equals Long.MAX_VALUE.
                ret = stream.allocationLimit != Long.MAX_VALUE;
                return ret;
            }
        }
        return ret;
    }

    public final boolean isConnected() {
        return this.http2Stream != null;
    }
}
