// Stand-in: the Bugly monitor SDK's collect settings (user/device meta and cache interval) that
// ObsaTorApp fills at start-up. The meta is the monitor's shared settings.AppConfig.
package vellevel;

import settings.AppConfig;

public final class CollectConfig {
    public static final AppConfig meta = config.ConfigHolder.appConfig;
    /** Milliseconds between cached metric flushes; 0 keeps the monitor's default. */
    public static volatile long cacheDataInterval;
    public static volatile String buildType = "unknown";

    private CollectConfig() {
    }

    public static void setUserId(String userId) {
        meta.setUserId(userId == null ? "" : userId);
    }

    public static void setDeviceModel(String deviceModel) {
        meta.setDeviceModel(deviceModel);
    }

    public static void setBuildType(String type) {
        buildType = type;
    }
}
