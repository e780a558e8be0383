package net.jalvovia;

import media.HeadersBuilder;

/** One response of the embedded HTTP client: protocol, status code and message, header lines. */
public final class Response2 {
    public final Protocol2 protocol;
    public final int code;
    public final String message;
    public final Headers2 headers;

    public Response2(Builder builder) {
        this.protocol = builder.protocol;
        this.code = builder.code;
        this.message = builder.message;
        this.headers = new Headers2(builder.headers != null ? builder.headers : new HeadersBuilder());
    }

    /** A response being read (Http1Codec.readResponse fills it). */
    public static final class Builder {
        public Protocol2 protocol;
        public int code = -1;
        public String message;
        public HeadersBuilder headers;

        public Response2 build() {
            if (protocol == null) {
                throw new IllegalStateException("protocol == null");
            }
            if (code < 0) {
                throw new IllegalStateException("code < 0: " + code);
            }
            return new Response2(this);
        }
    }
}
