package com.dallevex.mtp.hyns;

import netrequest.HttpResponse;

import pipeline.Response;
import pipeline.SignalResponse;

/**
 * A transporter's answer as an NSMethod parses it (NSMethod.parseResponse): the payload is the raw
 * HTTP answer (network.BoosterConfig) when the HTTP transporter answered, the response body (byte[])
 * when the long link did.
 */
public final class LaunchMetricConfig extends Response {
    public final Object payload;

    public LaunchMetricConfig(Object payload) {
        this.payload = payload;
    }

    /** The answer a transporter handed to its listener, as one to parse. */
    public static LaunchMetricConfig of(Response response) {
        if (response instanceof LaunchMetricConfig) {
            return (LaunchMetricConfig) response;
        }
        if (response instanceof HttpResponse) {
            return new LaunchMetricConfig(((HttpResponse) response).payload);
        }
        if (response instanceof SignalResponse) {
            return new LaunchMetricConfig(((SignalResponse) response).body);
        }
        return new LaunchMetricConfig(null);
    }
}
