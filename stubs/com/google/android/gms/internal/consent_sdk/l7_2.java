// Stand-in for the Google consent SDK internals under their minified names (not served): only the members the code calls; no consent form runs.
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;
import android.os.Handler;

import app.monitor5.ServiceHub;

/** The consent component, holding its dependencies. */
public class l7_2 {
    public final Application application;
    public final Handler handler;
    public final e0 executor;
    public final h store;
    public final p client;
    public final q4 metrics;
    public final ServiceHub serviceHub;
    public final r0 registry;
    public final a0 manager;

    public l7_2(Application application, Handler handler, e0 executor, h store, p client, q4 metrics, ServiceHub serviceHub,
            r0 registry, a0 manager) {
        this.application = application;
        this.handler = handler;
        this.executor = executor;
        this.store = store;
        this.client = client;
        this.metrics = metrics;
        this.serviceHub = serviceHub;
        this.registry = registry;
        this.manager = manager;
    }
}
