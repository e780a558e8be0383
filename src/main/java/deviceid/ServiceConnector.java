/*
 * `ServiceConnection` that hands each connected binder to a shared, bounded background pool
 * instead of working on the main thread.
 */
package deviceid;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.referrer.DispatchTask;

public final class ServiceConnector implements ServiceConnection {

    /**
     * With zero core threads, the pool first runs tasks on one worker and adds workers, up to 3,
     * only once the 2048-slot queue is full. Beyond that, `DiscardPolicy` silently drops new
     * tasks. Idle workers exit after 60 seconds.
     */
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 3, 60, TimeUnit.SECONDS, new LinkedBlockingQueue(2048), new ThreadPoolExecutor.DiscardPolicy());

    public final LinkedBlockingQueue queue = new LinkedBlockingQueue(1);

    public boolean connected = false;

    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        try {
            // Any failure to submit is swallowed, so a rejected hand-off leaves no trace.
            executor.execute(new DispatchTask(24, this, iBinder));
        } catch (Throwable ignored) {
        }
    }

    public final void onServiceDisconnected(ComponentName componentName) {
        return;
    }
}
