package app.monitor5;

import android.os.Build;
import android.os.Environment;

import java.util.ArrayList;
import java.util.List;

/** The ROM vendors to try, the paths that show a rooted device, and platform facts. */
public final class Vendor {
    public static final List<VendorEntry> list = new ArrayList<>();
    public static final String[] rootPaths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk"};

    static {
        for (int type = 0; type <= 11; type++) {
            list.add(new VendorEntry(type));
        }
    }

    private Vendor() {
    }

    public static int level() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean hasExternalStorage() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
