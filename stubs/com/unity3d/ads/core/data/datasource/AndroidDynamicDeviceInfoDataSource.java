// Stand-in for a Unity Ads SDK internal (not served), under the binary name the code calls: only the members called.
package com.unity3d.ads.core.data.datasource;

import android.content.Context;

/** The SDK's device-info source: the context whose content resolver its observers are registered with. */
public class AndroidDynamicDeviceInfoDataSource {
    public final Context context;

    public AndroidDynamicDeviceInfoDataSource(Context context) {
        this.context = context;
    }
}
