package app.log;

/**
 * The download module's log set-up, run by app.download.DownloadManager2.init.
 * READING (no caller shows more): it only marks the log ready, once per process; the logs go through LogHolder.app.
 */
public final class Logging {
    public static volatile boolean initialized;

    private Logging() {
    }

    public static synchronized void initialize() {
        initialized = true;
    }
}
