// Stand-in: the Bugly crash SDK's entry point. The crash service is not rebuilt: init records the
// app id, callbacks and unique id so the rest of start-up runs; nothing is uploaded.
package crash;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import crashreport.CrashReportBuilder;

public final class CrashReporter {
    public static volatile boolean initialized;
    public static volatile String appId;
    public static volatile String uniqueId;
    public static volatile CrashReportBuilder.Callbacks callbacks;

    private CrashReporter() {
    }

    public static void init(Context context, String appId, CrashReportBuilder.Callbacks callbacks) {
        CrashReporter.appId = appId;
        CrashReporter.callbacks = callbacks;
        initialized = context != null;
    }

    public static void setUniqueId(Context context, String uniqueId) {
        CrashReporter.uniqueId = uniqueId;
    }

    /** Custom key-values a crash report would carry; kept here, nothing is uploaded. */
    public static final Map<String, String> userData = Collections.synchronizedMap(new HashMap<>());

    public static void putUserData(Context context, String key, String value) {
        userData.put(key, value);
    }
}
