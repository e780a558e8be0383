/*
 * Collects NetRequest fields one by one, then copies them into a new NetRequest.
 */
package com.dallevex.mtp.hyns;

/**
 * Builder for NetRequest objects.
 */
public final class RequestBuilder {

    public String host;
    public String path;
    public int port;
    public String method;
    public String requestId;
    public BodyProvider bodyProvider;
    public int timeout;
    public boolean compressed;
    public boolean encrypted;
    public boolean sendOnly;

    /**
     * Each call returns a new NetRequest. body, tag and type are not set here and keep their Java
     * defaults; the other defaults come from NetRequest.newBuilder.
     */
    public final NetRequest build() {
        NetRequest request = new NetRequest();
        request.host = this.host;
        request.path = this.path;
        request.method = this.method;
        request.port = this.port;
        request.requestId = this.requestId;
        request.bodyProvider = this.bodyProvider;
        request.timeout = this.timeout;
        request.compressed = this.compressed;
        request.encrypted = this.encrypted;
        request.sendOnly = this.sendOnly;
        return request;
    }
}
