package com.google.android.material.internal;

/**
 * A holder made by kind: app.monitor.CacheHolder builds the shared one of kind 2 when it loads;
 * its callers give it only its kind.
 */
public final class a_2 {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }
}
