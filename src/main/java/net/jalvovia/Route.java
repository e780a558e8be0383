package net.jalvovia;

import java.net.InetSocketAddress;
import java.net.Proxy;

/** Where a connection goes: the proxy used (or none) and the socket address dialed. */
public final class Route {
    public final Proxy proxy;
    public final InetSocketAddress socketAddress;

    public Route(Proxy proxy, InetSocketAddress socketAddress) {
        this.proxy = proxy;
        this.socketAddress = socketAddress;
    }
}
