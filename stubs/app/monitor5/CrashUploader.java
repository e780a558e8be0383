// Stand-in for the Bugly crash SDK's crash uploader (Bugly is not served on Maven Central; no crash server is reached): one per
// process; the crashes handed to upload are the ones sent, and leave the store.
package app.monitor5;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class CrashUploader {
    public static CrashUploader instance;

    public final Context context;
    public final BuglyContext buglyContext;
    public final ServiceConfig serviceConfig;
    public final MessageStore store;
    public final List<Object> sent = new ArrayList<>();

    public CrashUploader(Context context, BuglyContext buglyContext, ServiceConfig serviceConfig, MessageStore store) {
        this.context = context;
        this.buglyContext = buglyContext;
        this.serviceConfig = serviceConfig;
        this.store = store;
    }

    public synchronized void upload(List<?> crashes) {
        sent.addAll(crashes);
        store.removeAll(crashes);
    }
}
