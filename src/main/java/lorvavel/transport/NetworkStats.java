package lorvavel.transport;

/**
 * Mutable byte counters for sent and received data, plus a connection flag.
 */
public final class NetworkStats {
    public long sentBytes;
    public long receivedBytes;
    public boolean connected;
}
