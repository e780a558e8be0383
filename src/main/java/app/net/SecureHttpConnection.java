package app.net;

import net.jalvovia.ConnectionSpec2;
import net.jalvovia.HttpClientSettings;

import java.net.Socket;
import java.net.URL;
import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * An https: connection of the embedded HTTP client (HttpClientFactory opens it): the exchange runs
 * in a RealConnection; the TLS session of its socket is read back as the handshake (cipher suite,
 * peer certificates, local certificates).
 */
public final class SecureHttpConnection extends DelegatingHttpsUrlConnection {
    public SecureHttpConnection(URL url, HttpClientSettings client) {
        super(new RealConnection(url, client));
    }

    @Override
    public ConnectionSpec2 getSession() {
        Socket socket = delegate.socket();
        if (!(socket instanceof SSLSocket)) {
            return null;
        }
        SSLSession session = ((SSLSocket) socket).getSession();
        List<Certificate> peer;
        try {
            peer = Arrays.asList(session.getPeerCertificates());
        } catch (SSLPeerUnverifiedException e) {
            peer = Collections.emptyList();
        }
        Certificate[] local = session.getLocalCertificates();
        List<Certificate> localList = local != null ? Arrays.asList(local) : Collections.<Certificate>emptyList();
        return new ConnectionSpec2(session.getCipherSuite(), peer, localList);
    }

    @Override
    public void setHostnameVerifier(HostnameVerifier verifier) {
        delegate.config.hostnameVerifier = verifier;
    }

    @Override
    public HostnameVerifier getHostnameVerifier() {
        return delegate.config.hostnameVerifier;
    }

    @Override
    public void setSSLSocketFactory(SSLSocketFactory factory) {
        delegate.config.sslSocketFactory = factory;
    }

    @Override
    public SSLSocketFactory getSSLSocketFactory() {
        return delegate.config.sslSocketFactory;
    }
}
