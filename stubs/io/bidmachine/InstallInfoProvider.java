// Stand-in for the BidMachine ad SDK's install info (io.bidmachine): the installing store's package and the
// app's first install and last update times, read once from the package manager by its init task.
package io.bidmachine;

import android.content.Context;
import android.content.pm.PackageInfo;

public final class InstallInfoProvider {
    public volatile String installerPackage;
    public volatile long firstInstallTime;
    public volatile long lastUpdateTime;

    public static void loadInstallInfo(InstallInfoProvider provider, Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            provider.firstInstallTime = info.firstInstallTime;
            provider.lastUpdateTime = info.lastUpdateTime;
            provider.installerPackage = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        } catch (Exception ignored) {
            // No package info: the fields keep their defaults.
        }
    }
}
