// Stand-in for Play Core's on-disconnected task (Google Maven only, not on Maven Central).
package connection;

import app.util2.ServiceConnectionDispatcher;

/** On the connection's thread: the service is gone, so its binder is dropped and the connection is unbound. */
public final class DisconnectedTask implements Runnable {
    private final ServiceConnectionDispatcher connection;
    public final int kind;

    public DisconnectedTask(ServiceConnectionDispatcher connection, int kind) {
        this.connection = connection;
        this.kind = kind;
    }

    @Override
    public void run() {
        ConnectionContext context = (ConnectionContext) connection.owner;
        context.logger.log("unlinkToDeath");
        context.service = null;
        context.bound = false;
    }
}
