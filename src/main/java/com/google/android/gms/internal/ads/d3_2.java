package com.google.android.gms.internal.ads;

/**
 * Transport status of a signal task: error type b and error code c, both 0 on success.
 */
public final class d3_2 {
    public final int b;
    public final int c;
    public final int kind;

    public d3_2(int errType, int errCode, int kind) {
        this.b = errType;
        this.c = errCode;
        this.kind = kind;
    }
}
