/*
 * Mutable bag of connection settings read by HttpClientFactory, which clones it and fills unset
 * fields with defaults. Loading the class installs a new Logging instance. defaultSocketFactory is
 * static and shared by every instance, and HttpClientFactory creates it lazily.
 */
package net.jalvovia;

import app.logging.Logging;
import app.misc.DelegateHolder;

import http.CachePolicy;

import java.net.CookieHandler;
import java.net.Proxy;
import java.net.ProxySelector;
import java.util.ArrayDeque;
import java.util.List;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

public final class HttpClientSettings implements Cloneable {
    static {
        Logging.instance = new Logging();
    }

    public Proxy proxy;
    public List protocols;
    public CookieHandler cookieHandler;
    public Connection2 connectionSpecs;
    public CachePolicy cache;
    public SocketFactory socketFactory;
    public SSLSocketFactory sslSocketFactory;
    public HostnameVerifier hostnameVerifier;
    public int connectTimeout;
    public int readTimeout;
    public final DelegateHolder routeDatabase = new DelegateHolder(2);
    public ProxySelector proxySelector;
    public static SSLSocketFactory defaultSocketFactory;

    public HttpClientSettings() {
        new ArrayDeque();
        new ArrayDeque();
    }

    @Override
    public final HttpClientSettings clone() {
        try {
            // Object.clone copies fields shallowly, so clones share routeDatabase and every
            // referenced object with the original.
            return (HttpClientSettings) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
