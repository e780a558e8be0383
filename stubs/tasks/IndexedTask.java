// Stand-in for the HTTP DNS SDK (MSDKDns resolver 4.11.0a) that the app bundles; not on Maven Central.
// The resolving service is not rebuilt: only the members that app.common.EventMapBuilder.initDnsService calls.
package tasks;

/** The resolver's shared background task, created once at init. */
public final class IndexedTask {
    public static volatile IndexedTask instance;
    public final int kind;

    public IndexedTask(int kind) {
        this.kind = kind;
    }
}
