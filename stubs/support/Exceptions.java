// Stand-in for the HTTP DNS SDK (MSDKDns resolver 4.11.0a) that the app bundles; not on Maven Central.
// The resolving service is not rebuilt: only the members that app.common.EventMapBuilder.initDnsService calls.
package support;

import android.content.Context;

/** The resolver's crash guard; nothing is installed here. */
public final class Exceptions {
    private Exceptions() {
    }

    public static void install(Context context) {
    }
}
