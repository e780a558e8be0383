/*
 * X509TrustManager that does no client check and passes server checks to the platform's default
 * trust manager. It reports no accepted issuers. The default manager is looked up again on every
 * server check.
 */
package app.booster.network;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;
import kotlin.jvm.internal.Intrinsics;

public final class TrustAllCertificates implements javax.net.ssl.X509TrustManager {
    public TrustAllCertificates() {
    }

    @Override
    public final void checkClientTrusted(java.security.cert.X509Certificate[] chain, String authType) {
        // Beyond these null checks nothing is done, so the method returns normally for any
        // non-null chain and auth type.
        Intrinsics.checkNotNullParameter(chain, "chain");
        Intrinsics.checkNotNullParameter(authType, "authType");
    }

    @Override
    public final void checkServerTrusted(java.security.cert.X509Certificate[] chain, String authType) throws CertificateException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Intrinsics.checkNotNullParameter(authType, "authType");
        // A CertificateException from the system manager propagates to the caller and rejects the
        // chain.
        systemTrustManager().checkServerTrusted(chain, authType);
    }

    @Override
    public final java.security.cert.X509Certificate[] getAcceptedIssuers() {
        // An empty array rather than null, so callers that iterate it see no issuers.
        return new java.security.cert.X509Certificate[0];
    }

    // The platform's default trust manager, backed by the system certificate store.
    private static X509TrustManager systemTrustManager() throws CertificateException {
        try {
            // Errors from factory lookup or init are wrapped as CertificateException, so callers
            // only see that one type.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            // The first X509TrustManager found is used; if none is found, the loop ends and the
            // final throw reports it.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        throw new CertificateException("No system X509TrustManager available");
    }
}
