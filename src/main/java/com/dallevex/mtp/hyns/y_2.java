package com.dallevex.mtp.hyns;

import rawresponse.RawResponse;

/** A transporter's answer as a t_2 method reads it: {@link #a}, the answer's raw response. */
public final class y_2 {
    public final Object a;

    /** Wraps a transporter's payload: a body (byte[]) becomes a RawResponse, any other is kept. */
    public y_2(Object payload) {
        this.a = payload instanceof byte[] ? new RawResponse((byte[]) payload) : payload;
    }
}
