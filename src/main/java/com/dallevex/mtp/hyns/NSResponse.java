package com.dallevex.mtp.hyns;

/**
 * Result of a service call: the parsed body, the transport's raw response, its status code and
 * any extra value the transport attached.
 */
public class NSResponse<T> {
    public final T body;
    public final Object raw;
    public final int code;
    public final Object extra;

    public NSResponse(T body, Object raw, int code, Object extra) {
        this.body = body;
        this.raw = raw;
        this.code = code;
        this.extra = extra;
    }
}
