package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The messaging request's app metadata: b is the Play services version code (0 while not read),
 * i reads a package's info, e and f give this app's version code and name.
 */
public final class pg0 {
    private final Context context;
    public int b;

    public pg0(Context context) {
        this.context = context;
    }

    /** The package's info, null when it is not installed. */
    public PackageInfo i(String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** This app's version code as text. */
    public String e() {
        PackageInfo info = i(context.getPackageName());
        return info == null ? null : Integer.toString(info.versionCode);
    }

    /** This app's version name. */
    public String f() {
        PackageInfo info = i(context.getPackageName());
        return info == null ? null : info.versionName;
    }
}
