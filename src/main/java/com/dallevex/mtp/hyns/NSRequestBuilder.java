package com.dallevex.mtp.hyns;

/** Builder of an {@link NSRequest}: POST with no path and no body unless set. */
public final class NSRequestBuilder {
    public String baseUrl;
    public String path;
    public int method = NSRequest.METHOD_POST;
    public NSRequest.BodyListener bodyListener;

    public NSRequest build() {
        return new NSRequest(this);
    }
}
