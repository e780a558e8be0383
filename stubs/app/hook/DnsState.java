// Stand-in for the HTTP DNS SDK (MSDKDns resolver 4.11.0a) that the app bundles; not on Maven Central.
// The resolving service is not rebuilt: only the members that app.common.EventMapBuilder.initDnsService calls.
package app.hook;

import android.content.Context;

/** What init records: the application context, the options, and that init ran. */
public final class DnsState {
    public static Context appContext;
    public static DnsOptions options;
    public static boolean initialized;

    private DnsState() {
    }
}
