package app.risk;

import android.content.SharedPreferences;

import com.dallevex.security.hydeviceid.NativeBridge;

import java.util.ArrayList;

import app.core.AppContext;
import config.AppConfig;

/**
 * Java side of the device-id library: keeps the app id and alsara36 id it is started with (in
 * AppConfig and in its preferences, where the native side reads them back), and reads the two
 * device ids: the origin id (CDID) and the risk-safe id (SDID). Without the native module both
 * ids are empty. Listeners hear of a new risk-safe id (NativeBridge.dispatchEvent).
 */
public final class DeviceIdProvider {
    public static final DeviceIdProvider instance = new DeviceIdProvider();
    public static final SharedPreferences prefs = AppContext.getContext().getSharedPreferences("hydeviceid", 0);

    public final ArrayList<RiskDeviceListener> riskListeners = new ArrayList<>();

    private DeviceIdProvider() {
    }

    public static void setAlsara36(String alsara36) {
        AppConfig.alsara = alsara36;
        prefs.edit().putString("alsara36", alsara36).apply();
    }

    public static void setAppId(String appId) {
        AppConfig.appId = appId;
        prefs.edit().putString("appid", appId).apply();
    }

    public static String getOriginDeviceId() {
        return NativeBridge.nativeModuleLoaded ? NativeBridge.getCDIDNative() : "";
    }

    public static String getRiskSafeDeviceId() {
        return NativeBridge.nativeModuleLoaded ? NativeBridge.getSDIDNative() : "";
    }
}
