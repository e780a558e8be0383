// Stand-in for the Google consent SDK internals under their minified names (not served): only the members the code calls; no consent form runs.
package com.google.android.gms.internal.consent_sdk;

/** The metrics source: a() hands out one metrics value. */
public class g4_2 {
    private final q4 metrics = new q4();

    public q4 a() {
        return metrics;
    }
}
