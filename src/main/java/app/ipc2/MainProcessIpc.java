package app.ipc2;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

public abstract class MainProcessIpc {

    private static final String PROVIDER_SUFFIX = ".dt.ipc.DTMainProcessContentProvider";
    public static final Uri PROVIDER_URI;
    public static final ContentResolver CONTENT_RESOLVER;

    static {
        Context appContext = app.AppUtils.getApplicationContext();
        ContentResolver contentResolver = null;
        // If no application context exists when this class first loads, both final fields stay
        // null for the life of the process, so callers must check them for null.
        if (appContext != null) {
            contentResolver = appContext.getContentResolver();
        }
        CONTENT_RESOLVER = contentResolver;
        Uri uri = null;
        if (appContext != null) {
            uri = Uri.parse("content://" + appContext.getPackageName() + PROVIDER_SUFFIX);
        }
        PROVIDER_URI = uri;
    }
}
