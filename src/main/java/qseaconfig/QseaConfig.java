package qseaconfig;

/**
 * Settings of the Qsea device-id SDK; it runs under the Beacon app key, as BeaconApi starts it.
 */
public final class QseaConfig {
    private QseaConfig() {
    }

    public static String getAppKey() {
        return "YOUR_BEACON_APP_KEY";
    }
}
