// Stand-in for the HTTP DNS SDK (MSDKDns resolver 4.11.0a) that the app bundles; not on Maven Central.
// The resolving service is not rebuilt: only the members that app.common.EventMapBuilder.initDnsService calls.
package app.hook;

/** A startup step of the resolver core; the resolving service is not rebuilt, so it runs nothing. */
public final class DnsTask implements Runnable {
    public final DnsCore core;
    public final int kind;

    public DnsTask(DnsCore core, int kind) {
        this.core = core;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
