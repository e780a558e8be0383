package trace;

import android.os.Trace;

/**
 * Named trace sections around the lifecycle events that ActivityLifecycleHook forwards (system
 * trace; a section name is cut to the 127 characters that the system takes).
 */
public final class Tracer {
    private Tracer() {
    }

    public static void beginSection(String name) {
        Trace.beginSection(name.length() > 127 ? name.substring(0, 127) : name);
    }

    public static void endSection(String name) {
        Trace.endSection();
    }
}
