// Stand-in for a Unity Ads SDK internal (not served), under the binary name the code calls: only the members called.
package com.unity3d.ads.core.data.datasource;

import android.database.ContentObserver;
import android.os.Handler;

/** The volume-settings observer the source registers. */
public class AndroidDynamicDeviceInfoDataSource$volumeSettingsChange$1$contentObserver$1 extends ContentObserver {
    public AndroidDynamicDeviceInfoDataSource$volumeSettingsChange$1$contentObserver$1(Handler handler) {
        super(handler);
    }
}
