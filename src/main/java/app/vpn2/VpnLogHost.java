package app.vpn2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;

import androidx.recyclerview.widget.TaskExecutor;

import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicBoolean;

import app.background.BackgroundTask;
import app.collections.EmptyItems;

public final class VpnLogHost {

    public static Messenger serviceMessenger;
    public static final Messenger replyMessenger;
    public static DeathWatcher deathWatcher;
    public static final VpnLogHost instance;
    public static final Handler handler;
    public static final TaskExecutor executor;
    public static final AtomicBoolean flushScheduled;
    public static Object lock;
    public static volatile boolean connected;
    public static long lastConnectTime;

    static {
        VpnLogHost logHost = new VpnLogHost();
        instance = logHost;
        HandlerThread thread = new HandlerThread("booster-vpn-logs");
        thread.start();
        Looper vpnLogLooper = thread.getLooper();
        handler = new Handler(vpnLogLooper);
        executor = new TaskExecutor(15);
        flushScheduled = new AtomicBoolean();
        lock = EmptyItems.VALUE;
        // The reply handler shares the vpn-logs looper, so replies, death relays and posted
        // flushes all run on that one thread.
        Looper replyLooper = handler.getLooper();
        ServiceMessageHandler handlerCallback = new ServiceMessageHandler(2);
        Handler replyHandler = new Handler(replyLooper, handlerCallback);
        replyMessenger = new Messenger(replyHandler);
    }

    /**
     * connected is cleared first, then the watcher is unlinked from the service binder. The fields
     * are nulled even when unlinking throws NoSuchElementException; other exceptions propagate and
     * leave them set.
     */
    public static void disconnect() {
        connected = false;
        DeathWatcher watcher = deathWatcher;
        if (watcher != null) {
            try {
                Messenger messenger = serviceMessenger;
                if (messenger != null) {
                    IBinder binder = messenger.getBinder();
                    if (binder != null) {
                        binder.unlinkToDeath(watcher, 0);
                    }
                }
            } catch (NoSuchElementException ignored) {
                // the recipient was not linked
            }
        }
        serviceMessenger = null;
        deathWatcher = null;
    }

    /**
     * compareAndSet allows only one pending flush. Later calls are ignored until flushScheduled is
     * set back to false, and the flush runs 50 ms after the first call.
     */
    public static void scheduleFlush() {
        if (flushScheduled.compareAndSet(false, true)) {
            BackgroundTask runnable = new BackgroundTask(22);
            handler.postDelayed(runnable, 50L);
        }
    }
}
