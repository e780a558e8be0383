// Stand-in: OkHttp's CertificateChainCleaner under the minified name yp.e_2 that the code calls (m:
// the peer's chain cleaned for a host); it hands on to the served okhttp3 cleaner.
package yp;

import java.util.List;

import okhttp3.internal.tls.CertificateChainCleaner;

public final class e_2 {
    private final CertificateChainCleaner cleaner;

    public e_2(CertificateChainCleaner cleaner) {
        this.cleaner = cleaner;
    }

    /** The chain from the peer's certificate to a trusted root; throws SSLPeerUnverifiedException. */
    public List m(String hostname, List chain) {
        try {
            return cleaner.clean(chain, hostname);
        } catch (javax.net.ssl.SSLPeerUnverifiedException e) {
            throw e_2.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable error) throws T {
        throw (T) error;
    }
}
