package http;

/** The exchange a connection is carrying now (RealConnection.sink; null while the connection is idle). */
public final class StreamHandle {
    public final Object owner;

    public StreamHandle(Object owner) {
        this.owner = owner;
    }
}
