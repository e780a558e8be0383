/*
 * Lookup table from NetworkType ordinals to switch case numbers, built once when the class loads.
 */
package booster.request;

public abstract class NetworkTypeMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The table is sized by the enum's constant count, and any slot not set stays 0. Each try
        // block catches NoSuchFieldError so that slot simply stays unset.
        int[] mapping = new int[NetworkType.values().length];
        try {
            NetworkType type = NetworkType.WIFI;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            NetworkType type = NetworkType.WIFI;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
