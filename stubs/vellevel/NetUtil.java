// Stand-in: the Bugly SDK's network helper.
package vellevel;

import android.content.Context;
import android.net.ConnectivityManager;

public final class NetUtil {
    private NetUtil() {
    }

    public static ConnectivityManager connectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
