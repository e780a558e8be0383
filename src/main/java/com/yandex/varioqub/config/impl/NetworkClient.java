/*
 * Builds the OkHttp client used for requests, optionally with a custom TLS socket factory and
 * trust manager. It also holds a running flag that starts false and a base URL that starts empty.
 */
package com.yandex.varioqub.config.impl;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public final class NetworkClient {
    public final TaggedLogger logger;
    public final OkHttpClient httpClient;
    public final AtomicBoolean running;
    public String baseUrl;
    public final Transport2 transport;

    public NetworkClient(
            final Transport2 transport,
            final TaggedLogger logger,
            final SSLSocketFactory sslSocketFactory,
            final X509TrustManager trustManager
    ) {
        super();
        this.transport = transport;
        this.logger = logger;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Both values are needed together; if either is null, the builder keeps OkHttp's default
        // TLS setup.
        if (sslSocketFactory != null && trustManager != null) {
            builder.sslSocketFactory(sslSocketFactory, trustManager);
        }

        this.httpClient = new OkHttpClient(builder);
        this.running = new AtomicBoolean(false);
        this.baseUrl = "";
    }
}
