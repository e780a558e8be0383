package com.google.android.gms.internal.ads;

/**
 * One int setting handed on by its callers, with the kind of setting it is: the request channel
 * of core.DefaultRequest (c), a session's custom exception event limit (kind 15), a launch's
 * init sequence (kind 14).
 */
public final class b9_2 {
    public final int c;
    public final int kind;

    public b9_2(int value, int kind) {
        this.c = value;
        this.kind = kind;
    }
}
