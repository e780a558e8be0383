package records;

import com.dallevex.mtp.hyns.wup.UrlGetter;

import netconfig.NSConfig;

/**
 * Serves two callers: the WUP protocol's url getter (NS config with the test and cdn hosts,
 * built by AppBootstrap.initNetService) and the task store's record queue (database and queue,
 * read by app.dispatch.DispatchRunnable).
 */
public final class RecordReader implements UrlGetter {
    public NSConfig config;
    public String testHost;
    public String cdnHost;
    public Object database;
    public Object queue;

    public RecordReader() {
    }

    public RecordReader(NSConfig config, String testHost, String cdnHost) {
        this.config = config;
        this.testHost = testHost;
        this.cdnHost = cdnHost;
    }

    /**
     * The WUP server's url: the NS config's WUP host (a setting of the NS start-up) over HTTPS; the
     * test host when the config names none.
     */
    @Override
    public String getUrl() {
        String host = config != null && config.wupHost != null && !config.wupHost.isEmpty() ? config.wupHost : testHost;
        return host == null ? null : "https://" + host;
    }
}
