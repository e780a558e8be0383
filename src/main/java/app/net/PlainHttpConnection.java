package app.net;

import net.jalvovia.HttpClientSettings;

import java.net.URL;

/** An http: connection of the embedded HTTP client (HttpClientFactory opens it). */
public final class PlainHttpConnection extends RealConnection {
    public PlainHttpConnection(URL url, HttpClientSettings client) {
        super(url, client);
    }
}
