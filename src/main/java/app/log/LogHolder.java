package app.log;

/**
 * The shared log adapter of the network service, network detection and feedback code. It starts
 * with no target, so its logs are dropped until a tagged logger is set as its target.
 */
public final class LogHolder {
    public static final LogAdapter app = new LogAdapter();

    private LogHolder() {
    }
}
