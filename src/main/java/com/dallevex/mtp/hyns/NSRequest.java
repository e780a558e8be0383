package com.dallevex.mtp.hyns;

/**
 * What an NSMethod asks to send (NSMethod.buildRequest): the server's base url, the path under it
 * (the cgi when the request goes over the long link), the HTTP method (0 GET, else POST) and where
 * the body comes from at send time. Build one with {@link #newBuilder()}.
 */
public final class NSRequest {
    public static final int METHOD_GET = 0;
    public static final int METHOD_POST = 1;

    /** Supplies the request body when the request is sent (NSMethod.getPostBody). */
    public interface BodyListener {
        Object getBody();
    }

    public final String baseUrl;
    public final String path;
    public final int method;
    public final BodyListener bodyListener;

    NSRequest(NSRequestBuilder builder) {
        this.baseUrl = builder.baseUrl;
        this.path = builder.path;
        this.method = builder.method;
        this.bodyListener = builder.bodyListener;
    }

    public static NSRequestBuilder newBuilder() {
        return new NSRequestBuilder();
    }
}
