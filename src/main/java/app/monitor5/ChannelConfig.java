package app.monitor5;

/**
 * The market channel the app reports under (the same "gp" as app.util6.AppUtils.marketChannel);
 * each report falls back to its own default when it is null.
 */
public final class ChannelConfig {
    public static String channel = "gp";

    private ChannelConfig() {
    }
}
