// Stand-in: the Bugly crash SDK's per-process app info (ids and report switches that crash
// reports would carry).
package vellevel;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class AppInfo {
    private static volatile AppInfo instance;

    public final Object lock = new Object();
    public final Context context;
    public String userId = "10000";
    public String deviceId;
    /** Extra request data sent with reports (guarded by lock). */
    public final Map<String, String> extras = new HashMap<>();
    public String buildNumber;
    public String deviceModel;
    public String appChannel;
    public boolean enableUserInfoReport = true;
    public boolean enableDeviceInfoReport = true;

    private AppInfo(Context context) {
        this.context = context;
    }

    public static AppInfo get(Context context) {
        if (instance == null) {
            synchronized (AppInfo.class) {
                if (instance == null) {
                    instance = new AppInfo(context);
                }
            }
        }
        return instance;
    }

    public static AppInfo getInstanceOrNull() {
        return instance;
    }

    public String currentUserId() {
        synchronized (lock) {
            return userId;
        }
    }

    public void setAppChannel(String channel) {
        appChannel = channel;
    }
}
