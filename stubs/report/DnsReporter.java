// Stand-in for the HTTP DNS SDK (MSDKDns resolver 4.11.0a) that the app bundles; not on Maven Central.
// The resolving service is not rebuilt: only the members that app.common.EventMapBuilder.initDnsService calls.
package report;

import app.hook.DnsOptions;

/** The resolver's stats reporter; reports nothing here, it keeps the options it was configured with. */
public final class DnsReporter {
    public static DnsOptions options;

    private DnsReporter() {
    }

    public static void configure(DnsOptions options) {
        DnsReporter.options = options;
    }
}
