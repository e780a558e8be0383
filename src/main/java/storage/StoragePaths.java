package storage;

import android.content.Context;

import app.core.AppContext;

/** The monitor's storage root: the app's external files dir, else its internal files dir. */
public final class StoragePaths {
    private StoragePaths() {
    }

    public static String getRootDir() {
        Context context = AppContext.getContext();
        if (context == null) {
            return "";
        }
        java.io.File external = context.getExternalFilesDir(null);
        return (external != null ? external : context.getFilesDir()).getAbsolutePath();
    }

    public static String getRootPath() {
        return getRootDir();
    }

    /** A path under the storage root: resolve("/log/") gives the root followed by "/log/". */
    public static String resolve(String subPath) {
        return getRootDir() + subPath;
    }
}
