/*
 * URLStreamHandler bound to one HttpClientFactory and one protocol. It reports the standard port
 * for that protocol and sends both openConnection overloads to the factory.
 */
package net.jalvovia;

import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public final class HttpStreamHandler extends URLStreamHandler {
    public final HttpClientFactory factory;
    public final String protocol;

    public HttpStreamHandler(HttpClientFactory factory, String protocol) {
        this.factory = factory;
        this.protocol = protocol;
    }

    @Override
    public final int getDefaultPort() {
        String protocol = this.protocol;
        if (protocol.equals("http")) {
            return 80;
        } else if (protocol.equals("https")) {
            return 443;
        } else {
            // Only reachable if constructed with a protocol other than http or https;
            // createURLStreamHandler never does this.
            throw new AssertionError();
        }
    }

    @Override
    public final URLConnection openConnection(URL url) {
        // Without an explicit proxy, the proxy stored in the factory's settings is used, and that
        // value may be null.
        return this.factory.openConnection(url, this.factory.client.proxy);
    }

    @Override
    public final URLConnection openConnection(URL url, Proxy proxy) {
        return this.factory.openConnection(url, proxy);
    }
}
