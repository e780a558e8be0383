// Stand-in: the Bugly monitor SDK's context holder (the SDK is inlined into the app's start-up;
// the crash service itself is not rebuilt).
package base;

import android.content.Context;

/** The monitor's process-wide application context, set once at start-up. */
public final class MonitorContext {
    private static volatile Context context;

    private MonitorContext() {
    }

    public static void setContext(Context value) {
        context = value;
    }

    public static Context getContext() {
        return context;
    }
}
