package app.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import app.core.AppContext;

public abstract class DeviceIdentity {
    public static final PackageInfo packageInfo;
    public static String cachedValue;

    static {
        try {
            // Flag 64 is GET_SIGNATURES. A missing own package fails class initialization with a
            // RuntimeException.
            packageInfo = AppContext.getContext().getPackageManager().getPackageInfo(AppContext.getContext().getPackageName(), 64);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    public static String getAndroidId(Context context) {
        // TextUtils.isEmpty(null) is always true, so this always reads android_id from
        // Settings.Secure.
        return TextUtils.isEmpty(null) ? Settings.Secure.getString(context.getContentResolver(), "android_id") : null;
    }

    /** The device as the server requests name it: its id is the one the pz requests send. */
    public static DeviceIdentity.Device getInstance() {
        return new DeviceIdentity.Device(com.bumptech.glide.e.Companion.c());
    }

    /** A device id as a request reads it (deviceId). */
    public static final class Device {
        public final String deviceId;

        public Device(String deviceId) {
            this.deviceId = deviceId;
        }
    }
}
