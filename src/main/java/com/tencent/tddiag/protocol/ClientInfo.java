/*
 * Holds the client description that Gson serializes under snake_case keys, with platform set to 1
 * and a fixed SDK version string in both constructors. The no-argument constructor leaves every
 * other field null. The full constructor fills them from the Context, the supplied ids, a
 * DeviceInfoAdapter and the Build API level.
 */
package com.tencent.tddiag.protocol;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ClientInfo {
    public int platform;
    /**
     * Empty method whose only role is to carry the PlatformType annotation for the platform field.
     */
    @PlatformType
    public static void platform$annotations() {
    }

    @SerializedName("sdk_version")
    public String sdkVersion;
    public String guid;

    @SerializedName("app_version")
    public String appVersion;
    @SerializedName("os_version")
    public String osVersion;
    @SerializedName("bundle_id")
    public String packageName;
    public String brand;
    public String model;

    @SerializedName("app_instance_id")
    public String appInstanceId;

    public ClientInfo() {
        this.platform = 1;
        this.sdkVersion = "0.4.11";
        this.guid = null;
        this.appVersion = null;
        this.osVersion = null;
        this.packageName = null;
        this.brand = null;
        this.model = null;
        this.appInstanceId = null;
    }

    public ClientInfo(Context context, String guid, String uuid, DeviceInfoAdapter deviceInfo, String appVersion) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(guid, "guid");
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(deviceInfo, "deviceInfo");
        this.platform = 1;
        this.sdkVersion = "0.4.11";
        String packageName = context.getPackageName();
        this.guid = guid;
        // A caller-supplied non-empty appVersion wins. Otherwise versionName is read from the
        // package manager for this package, and an empty string is used when the package cannot be
        // found.
        if (appVersion == null || appVersion.length() == 0) {
            try {
                appVersion = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
            } catch (PackageManager.NameNotFoundException unused) {
                appVersion = "";
            }
        }
        this.appVersion = appVersion;
        // Stored as the numeric API level in string form, for example "33", not as the release
        // name.
        this.osVersion = String.valueOf(Build.VERSION.SDK_INT);
        this.packageName = packageName;
        this.brand = deviceInfo.getBrand();
        this.model = deviceInfo.getModel();
        // The uuid argument becomes appInstanceId and is kept separate from guid.
        this.appInstanceId = uuid;
    }
}
