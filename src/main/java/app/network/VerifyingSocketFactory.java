/*
 * An SSLSocketFactory bound to one HttpsURLConnection that builds TLS sockets in its layered
 * createSocket. That method reconnects to the plain socket's address, uses the connection's Host
 * header as the SNI and verification name, and checks the session with the platform's default
 * hostname verifier before returning the socket.
 */
package app.network;

import android.net.SSLCertificateSocketFactory;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class VerifyingSocketFactory extends SSLSocketFactory {
    /**
     * Read on each socket creation for its Host request property.
     */
    public final HttpsURLConnection connection;
    public final HostnameVerifier hostnameVerifier;

    public VerifyingSocketFactory(HttpsURLConnection httpsURLConnection) {
        this.hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
        this.connection = httpsURLConnection;
    }

    @Override
    public final Socket createSocket() {
        return null;
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        return new String[0];
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        return new String[0];
    }

    @Override
    public final Socket createSocket(Socket socket, String str, int i, boolean z) throws IOException {
        // A Host header overrides the host argument, so a connection made to a bare IP with a Host
        // header naming a domain verifies against that domain.
        String requestProperty = this.connection.getRequestProperty("Host");
        if (requestProperty != null) {
            str = requestProperty;
        }
        AppHelper appHelper = AppHelper.getInstance();
        appHelper.getClass();
        InetAddress inetAddress = socket.getInetAddress();
        // Only the address of the passed socket is kept. When autoClose is set it is closed, and a
        // fresh TLS connection is made to that address on port i.
        if (z) {
            socket.close();
        }
        // A handshake timeout of 0 means the handshake has no time limit.
        SSLCertificateSocketFactory sSLCertificateSocketFactory = (SSLCertificateSocketFactory) SSLCertificateSocketFactory.getDefault(0);
        SSLSocket sSLSocket = (SSLSocket) sSLCertificateSocketFactory.createSocket(inetAddress, i);
        // Turns on every protocol the socket supports, not only the default set.
        sSLSocket.setEnabledProtocols(sSLSocket.getSupportedProtocols());
        AppHelper appHelper2 = AppHelper.getInstance();
        appHelper2.getClass();
        // The name is set as SNI before getSession runs the handshake. If the handshake fails,
        // getSession returns an invalid session, verification then fails, and the socket is closed
        // before the exception is thrown.
        sSLCertificateSocketFactory.setHostname(sSLSocket, str);
        SSLSession session = sSLSocket.getSession();
        if (!this.hostnameVerifier.verify(str, session)) {
            sSLSocket.close();
            throw new SSLPeerUnverifiedException(com.tencent.beacon.pack.d_2.n("Cannot verify hostname: ", str));
        }
        AppHelper appHelper3 = AppHelper.getInstance();
        session.getProtocol();
        session.getPeerHost();
        session.getCipherSuite();
        appHelper3.getClass();
        return sSLSocket;
    }

    @Override
    public final Socket createSocket(InetAddress inetAddress, int i) {
        return null;
    }

    @Override
    public final Socket createSocket(InetAddress inetAddress, int i, InetAddress inetAddress2, int i6) {
        return null;
    }

    @Override
    public final Socket createSocket(String str, int i) {
        return null;
    }

    @Override
    public final Socket createSocket(String str, int i, InetAddress inetAddress, int i6) {
        return null;
    }
}
