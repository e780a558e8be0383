/*
 * Adapts a RealConnection to the HttpsURLConnection API, and nearly every request, header, stream
 * and setting call is passed unchanged to the wrapped delegate. TLS details are the exception. The
 * cipher suite, certificates and principals come from the ConnectionSpec2 that a subclass returns
 * from getSession, and each of these gives null when the session is null. The two timeouts are
 * read from the delegate's config field, not through delegate getters. The superclass is built
 * from the delegate's URL, so both start from the same address.
 */
package app.net;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ProtocolException;
import java.net.URL;
import java.security.Permission;
import java.security.Principal;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import net.jalvovia.ConnectionSpec2;

/**
 * Subclasses supply only getSession, because every other overridden method here is final.
 */
abstract public class DelegatingHttpsUrlConnection extends HttpsURLConnection {
    /**
     * The wrapped connection that receives each forwarded call. It is set once in the constructor.
     */
    public final RealConnection delegate;

    public DelegatingHttpsUrlConnection(RealConnection delegate) {
        // The delegate must be non-null, because getURL is called on it before the field is
        // assigned.
        super(delegate.getURL());
        this.delegate = delegate;
    }

    @Override
    public final void addRequestProperty(String string2, String string3) {
        this.delegate.addRequestProperty(string2, string3);
    }

    @Override
    public final void connect() throws IOException {
        // The inherited connected flag is set before forwarding, so it is already true even if the
        // delegate's connect then throws IOException.
        this.connected = true;
        this.delegate.connect();
    }

    @Override
    public final void disconnect() {
        this.delegate.disconnect();
    }

    @Override
    public final boolean getAllowUserInteraction() {
        return this.delegate.getAllowUserInteraction();
    }

    @Override
    public final String getCipherSuite() {
        ConnectionSpec2 session = this.getSession();
        if (session != null) {
            // The string returned as the cipher suite is the session's tlsVersion field.
            return session.tlsVersion;
        }
        return null;
    }

    /**
     * Supplies the TLS session details. Each certificate, principal and cipher-suite query calls
     * it once and treats null as having no session.
     */
    public abstract ConnectionSpec2 getSession();

    @Override
    public final int getConnectTimeout() {
        // Read from delegate.config, whereas setConnectTimeout calls the delegate's setter.
        return this.delegate.config.connectTimeout;
    }

    @Override
    public final Object getContent() throws IOException {
        return this.delegate.getContent();
    }

    @Override
    public final Object getContent(Class[] arrclass) throws IOException {
        return this.delegate.getContent(arrclass);
    }

    @Override
    public final String getContentEncoding() {
        return this.delegate.getContentEncoding();
    }

    @Override
    public final int getContentLength() {
        return this.delegate.getContentLength();
    }

    @Override
    public final String getContentType() {
        return this.delegate.getContentType();
    }

    @Override
    public final long getDate() {
        return this.delegate.getDate();
    }

    @Override
    public final boolean getDefaultUseCaches() {
        return this.delegate.getDefaultUseCaches();
    }

    @Override
    public final boolean getDoInput() {
        return this.delegate.getDoInput();
    }

    @Override
    public final boolean getDoOutput() {
        return this.delegate.getDoOutput();
    }

    @Override
    public final InputStream getErrorStream() {
        return this.delegate.getErrorStream();
    }

    @Override
    public final long getExpiration() {
        return this.delegate.getExpiration();
    }

    @Override
    public final String getHeaderField(int n) {
        return this.delegate.getHeaderField(n);
    }

    @Override
    public final String getHeaderField(String string2) {
        return this.delegate.getHeaderField(string2);
    }

    @Override
    public final long getHeaderFieldDate(String string2, long l) {
        return this.delegate.getHeaderFieldDate(string2, l);
    }

    @Override
    public final int getHeaderFieldInt(String string2, int n) {
        return this.delegate.getHeaderFieldInt(string2, n);
    }

    @Override
    public final String getHeaderFieldKey(int n) {
        return this.delegate.getHeaderFieldKey(n);
    }

    @Override
    public final Map getHeaderFields() {
        return this.delegate.getHeaderFields();
    }

    @Override
    public final long getIfModifiedSince() {
        return this.delegate.getIfModifiedSince();
    }

    @Override
    public final InputStream getInputStream() throws IOException {
        return this.delegate.getInputStream();
    }

    @Override
    public final boolean getInstanceFollowRedirects() {
        return this.delegate.getInstanceFollowRedirects();
    }

    @Override
    public final long getLastModified() {
        return this.delegate.getLastModified();
    }

    @Override
    public final Certificate[] getLocalCertificates() {
        List list;
        ConnectionSpec2 session = this.getSession();
        if (session == null) {
            return null;
        }
        // An empty protocols list gives null, not an empty array. A non-empty list is copied into
        // a Certificate array, and any element that is not a Certificate makes toArray throw
        // ArrayStoreException.
        if (!(list = session.protocols).isEmpty()) {
            return (Certificate[]) list.toArray(new Certificate[list.size()]);
        }
        return null;
    }

    @Override
    public final Principal getLocalPrincipal() {
        List list;
        ConnectionSpec2 session = this.getSession();
        if (session != null && !(list = session.protocols).isEmpty()) {
            // Only the first entry is used, and it must be an X509Certificate or the cast throws
            // ClassCastException. For a list [a, b], the result is the subject principal of a.
            return ((X509Certificate) list.get(0)).getSubjectX500Principal();
        }
        return null;
    }

    @Override
    public final OutputStream getOutputStream() throws IOException {
        return this.delegate.getOutputStream();
    }

    @Override
    public final Principal getPeerPrincipal() {
        List list;
        ConnectionSpec2 session = this.getSession();
        // Same as getLocalPrincipal, except that the entry comes from the session's cipherSuites
        // list.
        if (session != null && !(list = session.cipherSuites).isEmpty()) {
            return ((X509Certificate) list.get(0)).getSubjectX500Principal();
        }
        return null;
    }

    @Override
    public final Permission getPermission() {
        return this.delegate.getPermission();
    }

    @Override
    public final int getReadTimeout() {
        // Like the connect timeout, this is read from delegate.config, while setReadTimeout calls
        // the delegate's setter.
        return this.delegate.config.readTimeout;
    }

    @Override
    public final String getRequestMethod() {
        return this.delegate.getRequestMethod();
    }

    @Override
    public final Map getRequestProperties() {
        return this.delegate.getRequestProperties();
    }

    @Override
    public final String getRequestProperty(String string2) {
        return this.delegate.getRequestProperty(string2);
    }

    @Override
    public final int getResponseCode() throws IOException {
        return this.delegate.getResponseCode();
    }

    @Override
    public final String getResponseMessage() throws IOException {
        return this.delegate.getResponseMessage();
    }

    @Override
    public final Certificate[] getServerCertificates() {
        List list;
        ConnectionSpec2 session = this.getSession();
        if (session == null) {
            return null;
        }
        // Mirrors getLocalCertificates using the cipherSuites list: an empty list gives null,
        // otherwise its entries come back as a Certificate array.
        if (!(list = session.cipherSuites).isEmpty()) {
            return (Certificate[]) list.toArray(new Certificate[list.size()]);
        }
        return null;
    }

    @Override
    public final URL getURL() {
        return this.delegate.getURL();
    }

    @Override
    public final boolean getUseCaches() {
        return this.delegate.getUseCaches();
    }

    @Override
    public final void setAllowUserInteraction(boolean bl) {
        this.delegate.setAllowUserInteraction(bl);
    }

    @Override
    public final void setChunkedStreamingMode(int n) {
        this.delegate.setChunkedStreamingMode(n);
    }

    @Override
    public final void setConnectTimeout(int n) {
        this.delegate.setConnectTimeout(n);
    }

    @Override
    public final void setDefaultUseCaches(boolean bl) {
        this.delegate.setDefaultUseCaches(bl);
    }

    @Override
    public final void setDoInput(boolean bl) {
        this.delegate.setDoInput(bl);
    }

    @Override
    public final void setDoOutput(boolean bl) {
        this.delegate.setDoOutput(bl);
    }

    @Override
    public final void setFixedLengthStreamingMode(int n) {
        // The int length is widened to long for the delegate's long overload. For example, 1024
        // becomes 1024L, and a negative value stays negative.
        this.delegate.setFixedLengthStreamingMode((long)n);
    }

    @Override
    public final void setIfModifiedSince(long l) {
        this.delegate.setIfModifiedSince(l);
    }

    @Override
    public final void setInstanceFollowRedirects(boolean bl) {
        this.delegate.setInstanceFollowRedirects(bl);
    }

    @Override
    public final void setReadTimeout(int n) {
        this.delegate.setReadTimeout(n);
    }

    @Override
    public final void setRequestMethod(String string2) throws ProtocolException {
        // A ProtocolException thrown by the delegate passes through unchanged.
        this.delegate.setRequestMethod(string2);
    }

    @Override
    public final void setRequestProperty(String string2, String string3) {
        this.delegate.setRequestProperty(string2, string3);
    }

    @Override
    public final void setUseCaches(boolean bl) {
        this.delegate.setUseCaches(bl);
    }

    @Override
    public final String toString() {
        // Forwarded so that the text shows the wrapped connection's description instead of the
        // superclass's.
        return this.delegate.toString();
    }

    @Override
    public final boolean usingProxy() {
        return this.delegate.usingProxy();
    }
}
