package async;

/**
 * A caller suspended on an RPC: it is resumed once with the result, and only while still active.
 */
public interface ResultCallback {
    boolean isActive();

    void resume(Object result);
}
