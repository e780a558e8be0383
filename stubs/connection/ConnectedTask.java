// Stand-in for Play Core's on-connected task (Google Maven only, not on Maven Central).
package connection;

import android.os.IBinder;

import app.util2.ServiceConnectionDispatcher;

import java.util.ArrayList;
import java.util.List;

/** On the connection's thread: keeps the connected binder and runs the tasks that waited for it. */
public final class ConnectedTask implements Runnable {
    private final ServiceConnectionDispatcher connection;
    private final IBinder binder;

    public ConnectedTask(ServiceConnectionDispatcher connection, IBinder binder) {
        this.connection = connection;
        this.binder = binder;
    }

    @Override
    public void run() {
        ConnectionContext context = (ConnectionContext) connection.owner;
        context.service = binder;
        context.logger.log("linkToDeath");
        List<Runnable> pending = new ArrayList<>(context.pendingTasks);
        context.pendingTasks.clear();
        for (Runnable task : pending) {
            task.run();
        }
    }
}
