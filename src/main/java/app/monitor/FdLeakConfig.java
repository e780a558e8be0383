package app.monitor;

/** The "fd_leak" metric's config. */
public class FdLeakConfig extends MetricConfig {
    public FdLeakConfig() {
        super("fd_leak");
    }
}
