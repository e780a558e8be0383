package app.monitor5;

/**
 * The market channel the app reports under (the same "gp" as app.util6.AppUtils.marketChannel);
 * each report falls back to its own default when it is null.
 */
public final class ChannelConfig {
    public static String channel = "gp";

    /** Told when the crash reporter's strategy is (re)loaded; none is set by default. */
    public static StrategyCallback callback;
    /** Report upload interval, batch count and size limit; a loaded strategy's positive values replace them. */
    public static long intervalMillis = 30000L;
    public static int maxCount = 10;
    public static long maxSize = 300000L;

    /** Callback of a strategy load. */
    public interface StrategyCallback {
        void onStrategyUpdated();
    }

    private ChannelConfig() {
    }

    /** n.sp as a packed TextUnit (the theme's text sizes, app.theme.SpecDefaults). */
    public static long bits(int n) {
        return textunits.TextUnits.sp(n);
    }

    /** A packed TextUnit from its unit type bits (32 to 39) and its value. */
    public static long pack(long type, float value) {
        return type | (Float.floatToRawIntBits(value) & 0xffffffffL);
    }
}
