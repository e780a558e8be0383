/*
 * Decides whether an HTTPS host name matches its TLS session by handing the check to the
 * platform's default hostname verifier; the stored mode and target are held on the instance.
 */
package app.network;

import java.io.Serializable;
import java.net.URL;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class ModeHostnameVerifier implements HostnameVerifier {
    public final int mode;
    public final Serializable target;

    public ModeHostnameVerifier(int i, Serializable target) {
        this.mode = i;
        this.target = target;
    }

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        // Both the mode 0 branch and every other mode return whatever the default verifier
        // decides, so verify is true only when that check passes.
        switch (this.mode) {
            case 0:
                if (HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)) {
                    return true;
                }
                return false;
            default:
                if (HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)) {
                    return true;
                }
                return false;
        }
    }
}
