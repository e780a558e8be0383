package com.dallevex.mtp.hyns;

/**
 * Network request descriptor.
 * Use the static {@link #newBuilder()} factory to obtain a builder.
 */
public final class NetRequest {
    public String host;
    public String path;
    public int port;
    public String method;
    public String requestId;
    public BodyProvider bodyProvider;
    public byte[] body;
    public int timeout;
    public boolean compressed;
    public boolean encrypted;
    public boolean sendOnly;
    public String tag;
    /** The request's kind, e.g. "LORVAVEL_RAW" for a raw long-link request (RequestTypeUtil reads it). */
    public String type;

    /**
     * Builder defaults: timeout -1, encrypted on, compressed and sendOnly off.
     */
    public static RequestBuilder newBuilder() {
        RequestBuilder builder = new RequestBuilder();
        builder.timeout = -1;
        builder.compressed = false;
        builder.encrypted = true;
        builder.sendOnly = false;
        return builder;
    }
}
