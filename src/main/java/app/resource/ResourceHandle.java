package app.resource;

/**
 * The handle of the network service's log (AdQueue.handle): its writer takes the raw log lines
 * that MonitorBridge.updateDynamicConfig writes when a dynamic config value is not a number.
 * Built with kind 24 at net service setup.
 */
public final class ResourceHandle {
    public final int kind;
    public Object writer;

    public ResourceHandle(int kind) {
        this.kind = kind;
    }
}
