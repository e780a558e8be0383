/*
 * Creates AnalyticsParam transports bound to one TransportContext and one TransportRuntime, but
 * only for payload encodings in the set it was given. TransportRuntime.newFactory builds it with a
 * context for the cct backend.
 */
package telemetry;

import app.analytics.AnalyticsParam;

import transport.PayloadEncoding;
import transport.PayloadTransformer;
import transport.TransportProvider;

import java.util.Set;

public final class TransportFactory implements TransportProvider {
    public final TransportRuntime runtime;
    public final Set<PayloadEncoding> supportedEncodings;
    public final TransportContext transportContext;

    public TransportFactory(Set set, TransportContext transportContext, TransportRuntime transportRuntime) {
        // The set is kept by reference, not copied.
        supportedEncodings = set;
        this.transportContext = transportContext;
        runtime = transportRuntime;
    }

    public final AnalyticsParam create(String str, PayloadEncoding encoding, PayloadTransformer transformer) {
        if (supportedEncodings.contains(encoding)) {
            return new AnalyticsParam(
                    transportContext,
                    str,
                    encoding,
                    transformer,
                    runtime);
        }
        // An unsupported encoding fails with an IllegalArgumentException whose message lists the
        // allowed set.
        throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.", encoding, supportedEncodings));
    }
}
