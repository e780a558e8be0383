// Stand-in for Play Core's service-connection manager (Google Maven only, not on Maven Central): one bound service
// whose connect and disconnect work runs in order on its own handler thread; tasks queued while it is not connected
// run once it connects.
package connection;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

/** The connection's state: the service's binder (null while none), its pending tasks and its handler thread. */
public class ConnectionContext {
    public final ConnectionLogger logger;
    public final String name;
    public IBinder service;
    public boolean bound;
    public final List<Runnable> pendingTasks = new ArrayList<>();
    private Handler handler;

    public ConnectionContext(String name) {
        this.name = name;
        this.logger = new ConnectionLogger(name);
    }

    public synchronized Handler handler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread(name);
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    /** Runs task now when connected, else once the service connects (on the handler thread). */
    public void run(Runnable task) {
        handler().post(() -> {
            if (service != null) {
                task.run();
            } else {
                pendingTasks.add(task);
            }
        });
    }
}
