package app.monitor;

import android.text.TextUtils;

/**
 * The device id the monitor's records carry (ZenneNix.meta.deviceId). refresh fills it from the
 * device-id library (app.risk.DeviceIdProvider) while it is still empty.
 */
public final class DeviceIdProvider {
    private static final DeviceIdProvider INSTANCE = new DeviceIdProvider();

    public static DeviceIdProvider getInstance() {
        return INSTANCE;
    }

    public String getId() {
        return ZenneNix.meta.deviceId;
    }

    public void refresh() {
        if (!TextUtils.isEmpty(ZenneNix.meta.deviceId)) {
            return;
        }
        try {
            String id = app.risk.DeviceIdProvider.getRiskSafeDeviceId();
            if (!TextUtils.isEmpty(id)) {
                ZenneNix.meta.deviceId = id;
            }
        } catch (Throwable ignored) {
            // the device-id library is not ready yet: tried again on the next refresh
        }
    }
}
