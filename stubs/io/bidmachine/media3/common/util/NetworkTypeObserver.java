// Stand-in for the copy of media3's network type observer bundled in BidMachine's ad SDK
// (io.bidmachine.media3.common.util.NetworkTypeObserver), not on Maven Central. Only the members
// the app calls: the executor a connectivity broadcast is handed to, and the broadcast handler,
// which reads the active network's type from ConnectivityManager.
package io.bidmachine.media3.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class NetworkTypeObserver {
    public static final int NETWORK_TYPE_UNKNOWN = 0;
    public static final int NETWORK_TYPE_OFFLINE = 1;
    public static final int NETWORK_TYPE_WIFI = 2;
    public static final int NETWORK_TYPE_CELLULAR = 5;
    public static final int NETWORK_TYPE_ETHERNET = 7;
    public static final int NETWORK_TYPE_OTHER = 8;

    public final Executor backgroundExecutor = Executors.newSingleThreadExecutor();
    public volatile int networkType = NETWORK_TYPE_UNKNOWN;

    public void handleConnectivityActionBroadcast(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        int type;
        if (info == null || !info.isConnected()) {
            type = NETWORK_TYPE_OFFLINE;
        } else {
            switch (info.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                    type = NETWORK_TYPE_WIFI;
                    break;
                case ConnectivityManager.TYPE_MOBILE:
                    type = NETWORK_TYPE_CELLULAR;
                    break;
                case ConnectivityManager.TYPE_ETHERNET:
                    type = NETWORK_TYPE_ETHERNET;
                    break;
                default:
                    type = NETWORK_TYPE_OTHER;
                    break;
            }
        }
        networkType = type;
    }
}
