package app.monitor;

/**
 * Four task kinds, with no data or behavior attached.
 */
public enum TaskKind {
    WarmUp, CleanUp, RequestConsuming, DiskUsage;

    TaskKind() {
    }
}
