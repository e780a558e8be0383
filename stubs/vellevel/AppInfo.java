// Stand-in: the Bugly crash SDK's per-process app info (ids and report switches that crash
// reports would carry).
package vellevel;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public final class AppInfo {
    /** What a new crash record's field e starts with (the crash detail creator's default); empty until set. */
    public static String defaultValue = "";

    /** Null until get(context) made it; read under AppInfo.class by the crash processing job. */
    public static volatile AppInfo instance;

    /** The crash SDK's version, as the app records it for the shared Bugly init ("b218ad913b"). */
    public final String sdkVersion = "4.11.0a";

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

    /** The SDK's own preferences (e.g. when the emulator check last ran). */
    public final SharedPreferences prefs;
    public final String bundleId;
    /** The app's id with the crash service (what its init is given); null until set. */
    public String appId;
    public String appVersion = "";
    public String appName = "";
    public final boolean debug;
    /** Whether the crash SDK runs in its own (rqd) mode; the SLA records say "rqd" or "ext". */
    public boolean rqdMode;
    /** Extra tag the SLA records carry (param_4); empty unless the app sets one. */
    public String extraTag = "";

    private AppInfo(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("bugly_app_info", Context.MODE_PRIVATE);
        this.bundleId = context.getPackageName();
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        this.debug = (applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(bundleId, 0);
            if (packageInfo.versionName != null) {
                appVersion = packageInfo.versionName;
            }
            appName = String.valueOf(applicationInfo.loadLabel(context.getPackageManager()));
        } catch (Exception e) {
            // No package info: the version and name stay empty.
        }
    }

    /** Null until get(context) made it. */
    public static AppInfo getInstance() {
        return instance;
    }

    public String getUserId() {
        return currentUserId();
    }

    public String getDeviceId() {
        synchronized (lock) {
            return deviceId;
        }
    }

    /** The device's preferred ABI. */
    public String getCpuArch() {
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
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
