/*
 * Static entry points that write app-wide values into the shared AppConfig and log each change
 * under VelleVel_meta. The setters return true only when a value was accepted or changed.
 * initConfigFetcher hands the config to ConfigStore and binds the store's handler to a shared
 * monitor looper created on first use.
 */
package app.monitor;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import logging.Logger2;
import config.ConfigStore;
import settings.AppConfig;
import text.StringUtils;
import threads.LooperHolder;
import kotlin.jvm.internal.Intrinsics;

public abstract class ZenneNix {
    public static final AppConfig meta = config.ConfigHolder.appConfig;
    public static volatile long appLaunchTime = 0;
    public static volatile long appLaunchElapsed = 0;
    /**
     * 30 minutes in milliseconds, which is 1,800,000.
     */
    public static long sessionTimeout = 30 * 60 * 1000;

    public static void initConfigFetcher(String from) {
        AppConfig config = meta;
        ConfigStore fetcher = ConfigStore.instance;
        fetcher.setUserMeta(config);

        // Double-checked so that only one HandlerThread is started; getLooper waits until the
        // started thread has its looper.
        if (LooperHolder.monitorLooper == null)
            synchronized (LooperHolder.class) {
                if (LooperHolder.monitorLooper == null) {
                    HandlerThread thread = new HandlerThread("VelleVel_Monitor");
                    thread.start();
                    LooperHolder.monitorLooper = thread.getLooper();
                }
            }
        Looper looper = LooperHolder.monitorLooper;
        Intrinsics.checkNotNull(looper);

        Handler handler = fetcher.handler;
        // The handler is replaced only when it is missing or tied to another looper, so repeated
        // calls keep it; the store itself is passed as the Handler.Callback.
        if (handler == null || handler.getLooper() != looper)
            fetcher.handler = new Handler(looper, fetcher);

        Logger2.INSTANCE.d("VelleVel_meta", "init ConfigFetcher, from: " + from + ", userMeta: " + config);
    }

    public static boolean setAppVersionMode(String mode) {
        // Matching is exact and case-sensitive, so Debug is accepted but debug or null is rejected
        // and leaves the config unchanged, though still logged.
        String[] ALLOWED_MODES = {"Unknown", "Debug", "Gray", "Release"};
        boolean valid = false;
        for (String allowed : ALLOWED_MODES) {
            if (TextUtils.equals(allowed, mode)) {
                valid = true;
                break;
            }
        }
        if (valid) {
            AppConfig config = meta;
            Intrinsics.checkNotNullParameter(mode, "value");
            config.appVersionMode = mode;
        }
        Logger2.INSTANCE.d("VelleVel_meta", StringUtils.concat("setAppVersionMode, appVersionMode: ", mode));
        return valid;
    }

    public static boolean setDeviceId(String value) {
        // A null or empty ID, or one equal to the current ID, returns false without logging.
        if (TextUtils.isEmpty(value)) return false;
        AppConfig config = meta;
        if (TextUtils.equals(value, config.uniqueId)) return false;
        Intrinsics.checkNotNullParameter(value, "uniqueID");
        config.uniqueId = value;
        Logger2.INSTANCE.d("VelleVel_meta", StringUtils.concat("setDeviceID, deviceID: ", value));
        return true;
    }

    public static void markAppLaunch() {
        // Only the first call records; later calls see a nonzero appLaunchTime and do nothing.
        if (appLaunchTime == 0) {
            appLaunchTime = System.currentTimeMillis();
            appLaunchElapsed = SystemClock.elapsedRealtime();
            Logger2.INSTANCE.w("VelleVel_meta", "markAppLaunch");
        }
    }

    public static boolean setDeviceModel(String value) {
        if (TextUtils.isEmpty(value)) return false;
        AppConfig config = meta;
        if (TextUtils.equals(value, config.deviceModel)) return false;
        // The model is also copied into DeviceInfo2's props tag and model fields.
        config.setDeviceModel(value);
        DeviceInfo2 info = DeviceInfo2.INSTANCE;
        info.props.tag = value;
        info.model = value;
        Logger2.INSTANCE.d("VelleVel_meta", StringUtils.concat("setDeviceModel, deviceModel: ", value));
        return true;
    }

    public static boolean setUserId(String value) {
        // Null is stored as an empty string, so passing null clears the user ID.
        if (value == null) value = "";
        AppConfig config = meta;
        if (TextUtils.equals(value, config.userId)) return false;
        config.userId = value;
        Logger2.INSTANCE.d("VelleVel_meta", "setUserID, userID: ".concat(value));
        return true;
    }

    /** The app's meta value (the monitor's user meta, metaValue). */
    public static String getMetaValue() {
        return meta.metaValue;
    }
}
