package connect;

import java.net.Socket;

import okhttp3.Route;

/** A connection a plan completed: the route it took and its connected socket. */
public final class Connection {
    public final Route route;
    public final Socket socket;

    public Connection(Route route, Socket socket) {
        this.route = route;
        this.socket = socket;
    }
}
