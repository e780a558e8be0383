// Stand-in for a Unity Ads SDK internal (not served), under the binary name the code calls: only the members called.
package com.unity3d.ads.core.data.datasource;

import kotlin.Unit;

/** The volume-settings flow: its close step unregisters the observer. */
public final class AndroidDynamicDeviceInfoDataSource$volumeSettingsChange$1 {
    private AndroidDynamicDeviceInfoDataSource$volumeSettingsChange$1() {
    }

    public static Unit unregisterObserver(AndroidDynamicDeviceInfoDataSource source,
            AndroidDynamicDeviceInfoDataSource$volumeSettingsChange$1$contentObserver$1 observer) {
        source.context.getContentResolver().unregisterContentObserver(observer);
        return Unit.INSTANCE;
    }
}
