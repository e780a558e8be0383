package app.core;

import telemetry.DeferredFactory;
import transport.PayloadEncoding;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** A backend destination given by its endpoint and an extra (key) part; it takes proto and json payloads. */
public final class EndpointConfig implements DeferredFactory {
    public static final Set<PayloadEncoding> SUPPORTED_ENCODINGS =
            new HashSet<>(Arrays.asList(new PayloadEncoding("proto"), new PayloadEncoding("json")));

    public final String endpoint;
    public final String extra;

    public EndpointConfig(String endpoint, String extra) {
        this.endpoint = endpoint;
        this.extra = extra;
    }
}
