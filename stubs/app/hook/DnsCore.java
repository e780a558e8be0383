// Stand-in for the HTTP DNS SDK (MSDKDns resolver 4.11.0a) that the app bundles; not on Maven Central.
// The resolving service is not rebuilt: only the members that app.common.EventMapBuilder.initDnsService calls.
package app.hook;

import java.util.concurrent.atomic.AtomicInteger;

/** The resolver core: holds the options it was given. */
public final class DnsCore {
    private static final DnsCore INSTANCE = new DnsCore();

    public DnsOptions options;
    public AtomicInteger counter = new AtomicInteger(0);

    public static DnsCore getInstance() {
        return INSTANCE;
    }

    /** The options now in force. */
    public DnsOptions snapshot() {
        return this.options;
    }

    public void apply(DnsOptions options) {
        this.options = options;
    }
}
