/*
 * Translates DownloadState constants into small integers for switch statements. The array is
 * indexed by ordinal and holds 1 for IN_PROGRESS through 5 for CANCELED; it is built once, when
 * the class initializes.
 */
package app.minigame;

import com.tencent.minigame_bridge.WxaApiManager;

public abstract class DownloadStateMapping {
    public static final int[] $EnumSwitchMapping$0;

    // Switch table for WxaApiManager.DownloadState.
    static {
        int[] mapping = new int[WxaApiManager.DownloadState.values().length];
        try {
            mapping[WxaApiManager.DownloadState.IN_PROGRESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WxaApiManager.DownloadState.DOWNLOAD_COMPLETED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WxaApiManager.DownloadState.INSTALL_COMPLETED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WxaApiManager.DownloadState.FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WxaApiManager.DownloadState.CANCELED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
