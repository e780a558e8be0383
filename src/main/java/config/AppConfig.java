package config;

/**
 * The device-id library's settings: the app id and the alsara36 id that its native side reads
 * (NativeBridge.getDeviceInfo 1 and 108), set by app.risk.DeviceIdProvider. Empty until set.
 */
public final class AppConfig {
    public static volatile String appId = "";
    public static volatile String alsara = "";

    private AppConfig() {
    }
}
