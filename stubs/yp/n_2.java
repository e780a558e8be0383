// Stand-in: OkHttp's Handshake under the minified name yp.n_2: a() the peer's certificates.
package yp;

import java.util.List;

public final class n_2 {
    private final List peerCertificates;

    public n_2(List peerCertificates) {
        this.peerCertificates = peerCertificates;
    }

    public List a() {
        return peerCertificates;
    }
}
