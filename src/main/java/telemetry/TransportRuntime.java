/*
 * Holds the clocks, upload scheduler and validator that transports use, plus a process-wide
 * TransportComponent built once by initialize. getInstance returns the runtime that the
 * component's transportFactory yields, so initialize must run first. newFactory turns an
 * EndpointConfig destination into a TransportFactory.
 */
package telemetry;

import android.content.Context;

import clock.TimeSource;
import app.core.EndpointConfig;
import app.core2.TaggedHolder;

import app.dispatch4.DispatchRunnable;

import app.prewarm.PrewarmState;
import app.schedule.UploadScheduler;

import d8.StringFormatter;

import transport.PayloadEncoding;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public final class TransportRuntime {
    /**
     * Volatile, so the double-checked test in initialize sees a fully built component from any
     * thread.
     */
    public static volatile TransportComponent instance;
    public final com.google.android.gms.internal.consent_sdk.d_2 validator;
    public final TimeSource wallClock;
    public final UploadScheduler eventStore;
    public final TimeSource uptimeClock;

    /**
     * Building a runtime also submits a DispatchRunnable to prewarmState's executor, so work
     * starts at once.
     */
    public TransportRuntime(
            TimeSource uptimeClock,
            TimeSource wallClock,
            UploadScheduler eventStore,
            com.google.android.gms.internal.consent_sdk.d_2 validator,
            PrewarmState prewarmState) {
        this.uptimeClock = uptimeClock;
        this.wallClock = wallClock;
        this.eventStore = eventStore;
        this.validator = validator;
        ((Executor) prewarmState.executor).execute(new DispatchRunnable(prewarmState, 10));
    }

    public static TransportRuntime getInstance() {
        TransportComponent component = instance;
        if (component != null) {
            return (TransportRuntime) component.transportFactory.get();
        }
        throw new IllegalStateException("Not initialized!");
    }

    public static void initialize(Context context) {
        // The second check inside the lock stops two racing callers from both building a
        // component.
        if (instance == null) {
            synchronized (TransportRuntime.class) {
                if (instance == null) {
                    OpenIdProvider provider = new OpenIdProvider();
                    // Throws NullPointerException for a null context before anything is stored.
                    context.getClass();
                    provider.context = context;
                    instance = provider.buildComponent();
                }
            }
        }
    }

    public final TransportFactory newFactory(DeferredFactory destination) {
        Set<PayloadEncoding> set;
        if (destination != null) {
            set = Collections.unmodifiableSet(EndpointConfig.SUPPORTED_ENCODINGS);
        } else {
            set = Collections.singleton(new PayloadEncoding("proto"));
        }
        TaggedHolder builder = TransportContext.defaultBuilder();
        // A null destination throws NullPointerException here, and any type other than
        // EndpointConfig fails at the cast below.
        destination.getClass();
        builder.setBackendName("cct");
        EndpointConfig config = (EndpointConfig) destination;
        String str = config.endpoint;
        String str2 = config.extra;
        // The payload is null when endpoint and extra are both null. Otherwise
        // StringFormatter.concat joins the 1$ prefix, the endpoint, a backslash and extra (empty
        // when null), and the result is encoded as UTF-8.
        builder.payload = (str2 == null && str == null) ? null : StringFormatter.concat("1$", str, "\\", str2 == null ? "" : str2).getBytes(Charset.forName("UTF-8"));
        return new TransportFactory(set, builder.build2(), this);
    }
}
