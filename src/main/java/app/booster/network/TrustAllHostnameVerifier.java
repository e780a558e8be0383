/*
 * HostnameVerifier that hands every hostname and session to HttpsURLConnection's default verifier.
 */
package app.booster.network;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class TrustAllHostnameVerifier implements javax.net.ssl.HostnameVerifier {
    public TrustAllHostnameVerifier() {
    }

    @Override
    public final boolean verify(String hostname, javax.net.ssl.SSLSession session) {
        // Reading ApiClient.INSTANCE initialises ApiClient if it has not been initialised yet; the
        // value itself is not used.
        ApiClient client = ApiClient.INSTANCE;
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
