/*
 * Serves as a URLStreamHandlerFactory for http and https, opening connections from a template of
 * HttpClientSettings. openConnection works on a clone of the template and fills every unset field
 * with a default: system proxy selector, cookie handler and socket factory, a lazily created
 * shared TLS socket factory, a default hostname verifier, cache policy, connection specs and
 * protocol list. It then applies the given proxy and returns a plain or secure connection by
 * protocol. HttpStreamHandler instances from createURLStreamHandler route back into
 * openConnection, and clone copies the settings template.
 */
package net.jalvovia;

import app.net.PlainHttpConnection;
import app.net.SecureHttpConnection;

import http.CachePolicy;

import netutil.NetUtils;

import tls.DefaultHostnameVerifier;

import java.net.CookieHandler;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URL;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;
import java.security.GeneralSecurityException;

import javax.net.SocketFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public final class HttpClientFactory implements URLStreamHandlerFactory, Cloneable {
    public final HttpClientSettings client;

    public HttpClientFactory(HttpClientSettings client) {
        this.client = client;
    }

    public final HttpURLConnection openConnection(URL url, Proxy proxy) {
        String protocol = url.getProtocol();
        // Working on a clone keeps the defaults filled in below from being written into the
        // template shared by later calls.
        HttpClientSettings client = this.client.clone();
        if (client.proxySelector == null) {
            client.proxySelector = ProxySelector.getDefault();
        }

        if (client.cookieHandler == null) {
            client.cookieHandler = CookieHandler.getDefault();
        }

        if (client.socketFactory == null) {
            client.socketFactory = SocketFactory.getDefault();
        }

        if (client.sslSocketFactory == null) {
            SSLSocketFactory sslSocketFactory;
            // The shared TLS socket factory is created once, lazily
            synchronized (this.client) {
                if (HttpClientSettings.defaultSocketFactory == null) {
                    try {
                        SSLContext sslContext = SSLContext.getInstance("TLS");
                        // Null arguments make the context use the platform's default key managers,
                        // trust managers and random source.
                        sslContext.init(null, null, null);
                        HttpClientSettings.defaultSocketFactory = sslContext.getSocketFactory();
                    } catch (GeneralSecurityException e) {
                        // A missing TLS provider becomes an unchecked AssertionError instead of a
                        // checked exception.
                        throw new AssertionError();
                    }
                }
                sslSocketFactory = HttpClientSettings.defaultSocketFactory;
            }
            client.sslSocketFactory = sslSocketFactory;
        }

        if (client.hostnameVerifier == null) {
            client.hostnameVerifier = DefaultHostnameVerifier.INSTANCE;
        }

        if (client.cache == null) {
            client.cache = CachePolicy.DEFAULT;
        }

        if (client.connectionSpecs == null) {
            client.connectionSpecs = Connection2.DEFAULT;
        }

        if (client.protocols == null) {
            // The default list puts HTTP_2 first, then SPDY_3, then HTTP_1_1.
            client.protocols = NetUtils.immutableList(new Protocol2[] { Protocol2.HTTP_2, Protocol2.SPDY_3, Protocol2.HTTP_1_1 });
        }

        // The proxy is always overwritten, including with null, so the caller's value replaces
        // whatever the template held.
        client.proxy = proxy;
        // java.net.URL stores the protocol in lower case, so the case-sensitive comparisons here
        // match, and any other scheme throws.
        if (protocol.equals("http")) {
            return new PlainHttpConnection(url, client);
        } else if (protocol.equals("https")) {
            return new SecureHttpConnection(url, client);
        } else {
            throw new IllegalArgumentException("Unexpected protocol: " + protocol);
        }
    }

    @Override
    public final Object clone() {
        return new HttpClientFactory(this.client.clone());
    }

    @Override
    public final URLStreamHandler createURLStreamHandler(String protocol) {
        // Returning null for other protocols tells the URL machinery this factory has no handler,
        // so other handlers can be tried.
        return !protocol.equals("http") && !protocol.equals("https") ? null : new HttpStreamHandler(this, protocol);
    }
}
