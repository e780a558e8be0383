package state;

/**
 * Holder of one screen's state: the SDK callback and context that TaskRunnable reads, and the
 * state update being awaited that ChannelSuspendTask keeps in currentUpdate.
 */
public class StateHolder {
    public Object callback;
    public Object context;
    public Object currentUpdate;
}
