package com.dallevex.mtp.hyns;

/**
 * A request record as a t_2 method sends it; the fields are named as its builder {@link v_2}
 * names them (a url, b content type, c method, d protocol, e path, f body source, g payload,
 * h timeout, i retries, j channel).
 */
public final class x_2 {
    public final String a;
    public final String b;
    public final int c;
    public final String d;
    public final String e;
    public final NSRequest.BodyListener f;
    public final byte[] g;
    public final int h;
    public final int i;
    public final int j;

    x_2(v_2 builder) {
        this.a = builder.a;
        this.b = builder.b;
        this.c = builder.c;
        this.d = builder.d;
        this.e = builder.e;
        this.f = builder.f;
        this.g = builder.g;
        this.h = builder.h;
        this.i = builder.i;
        this.j = builder.j;
    }

    public static v_2 a() {
        return new v_2();
    }
}
