/*
 * Reads the Bugly app id and key from the asset map and spreads a new unique id across the
 * crash-reporting parts. The id is written to the device id holders, saved storage, the app-info
 * extras and the native crash handler only when the crash reporter is initialized, app info is
 * ready and the id is non-empty. The log line and the Alsara36 sync run on every call.
 */
package app.bugly;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.e_2;
import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;

import app.core.AppContext;
import app.log.Logger2;
import app.monitor.AppUtils;
import app.monitor5.Codec;
import app.monitor.ZenneNix;

import kotlin.jvm.internal.Intrinsics;

import app.device.CacheConfig;

import alsara.AlsaraManager;

import crash.CrashReporter;
import vellevel.AlsaraSync;
import vellevel.AppInfo;

public abstract class BuglyIdManager {
    public static final String appId;
    public static final Logger2 LOG = new Logger2("BuglyLogManager");
    public static final String appKey;

    static {
        // A missing key gives an empty string, so appId and appKey are never null.
        String str = (String) CacheConfig.getAssetMap().get("BuglyAppId");
        if (str == null) {
            str = "";
        }
        appId = str;
        String str2 = (String) CacheConfig.getAssetMap().get("BuglyAppKey");
        appKey = str2 != null ? str2 : "";
    }

    public static void updateUniqueId(String str) {
        Context context = AppContext.getContext();
        // Requires both the monitor flag and app info; otherwise the id is not applied anywhere,
        // but the log and AlsaraSink update below still run.
        if (!CrashReporter.initialized || !AppUtils.isAppInfoReady()) {
            Log.e("Bugly_Init", "update unique id failed, pls init monitor first!");
        } else {
            // An empty or null id skips all the writes, but e_2.e(106, str) below still receives
            // it.
            if (!TextUtils.isEmpty(str)) {
                ZenneNix.setDeviceId(str);
                AppInfo appInfoProvider = AppInfo.get(context);
                appInfoProvider.deviceId = str;
                if (!TextUtils.isEmpty(str)) {
                    Codec.saveValue("deviceId", str);
                }
                // The extras map is written under the provider's own lock, keyed E8.
                synchronized (appInfoProvider.lock) {
                    appInfoProvider.extras.put("E8", str);
                }
                NativeCrashHandler instance = NativeCrashHandler.getInstance();
                if (instance != null) {
                    instance.setNativeDeviceId(str);
                }
            }
            e_2.e(106, str);
        }
        // str must be non-null here, since String.concat throws NullPointerException on a null
        // argument.
        LOG.log(4, "builder.uniqueId---updateUniqueId--".concat(str));
        String alsaraVersion = AlsaraManager.getInstance().getAlsara36Cache();
        Intrinsics.checkNotNullExpressionValue(alsaraVersion, "getAlsara36Version(...)");
        AlsaraSync.update(alsaraVersion);
    }
}
