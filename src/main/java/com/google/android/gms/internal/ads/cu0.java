package com.google.android.gms.internal.ads;

/**
 * A shared default that app.monitor5.Defaults builds once as cu0(2) (kind 2); the kind is all
 * that its callers give it.
 */
public final class cu0 {
    public final int kind;

    public cu0(int kind) {
        this.kind = kind;
    }
}
