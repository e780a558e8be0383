package app.monitor;

/**
 * An apply result of the monitor's config: the config data and the snapshot of the apply params,
 * both at their defaults when built.
 */
public final class AccelerateSession {
    public final int kind;
    public final ConfigData data = new ConfigData();
    public final ConfigSnapshot snapshot = new ConfigSnapshot();

    public AccelerateSession(byte unused, int kind) {
        this.kind = kind;
    }
}
