package telemetry;

import android.content.Context;

import com.google.android.datatransport.Priority;

import provider.Provider;

/**
 * Hands the program's transport graph on to the served datatransport runtime, which keeps the
 * events, schedules their upload jobs and sends them to the registered backends.
 */
public final class ServedTransport {
    private ServedTransport() {
    }

    /** The served runtime, started on the context the graph's context provider gives. */
    public static com.google.android.datatransport.runtime.TransportRuntime runtime(Object contextProvider) {
        Context context = (Context) ((Provider) contextProvider).get();
        com.google.android.datatransport.runtime.TransportRuntime.initialize(context);
        return com.google.android.datatransport.runtime.TransportRuntime.getInstance();
    }

    /** The served runtime's form of a transport context (same backend name, extras and priority). */
    public static com.google.android.datatransport.runtime.TransportContext toServed(TransportContext context) {
        return com.google.android.datatransport.runtime.TransportContext.builder()
                .setBackendName(context.backendName)
                .setExtras(context.payload)
                .setPriority(Priority.valueOf(context.priority.name()))
                .build();
    }
}
