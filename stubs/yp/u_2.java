// Stand-in: OkHttp's Protocol (okhttp3.Protocol) under the minified name yp.u_2 that the code
// calls; b is the protocol's ALPN name, as okhttp3.Protocol.toString() gives it.
package yp;

public enum u_2 {
    HTTP_1_0(okhttp3.Protocol.HTTP_1_0),
    HTTP_1_1(okhttp3.Protocol.HTTP_1_1),
    HTTP_2(okhttp3.Protocol.HTTP_2),
    H2_PRIOR_KNOWLEDGE(okhttp3.Protocol.H2_PRIOR_KNOWLEDGE),
    QUIC(okhttp3.Protocol.QUIC);

    public final String b;

    u_2(okhttp3.Protocol protocol) {
        this.b = protocol.toString();
    }
}
