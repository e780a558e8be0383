package app.vpn2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;

import androidx.recyclerview.widget.TaskExecutor;

import java.util.ArrayDeque;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicBoolean;

import app.background.BackgroundTask;

import kotlin.collections.CollectionsKt;

public final class VpnLogHost {

    public static Messenger service;
    public static final Messenger replyMessenger;
    public static DeathWatcher deathWatcher;
    public static final VpnLogHost instance;
    public static final Handler handler;
    public static final TaskExecutor executor;
    public static final AtomicBoolean flushScheduled;
    /** Lines taken from the buffer and sent, kept until their ack arrives or resent after a failed send. */
    public static List<LogLine> pendingBatch;
    /** Lines waiting to be sent: at most 96, c counts the appends that found it full. */
    public static final LogBuffer buffer = new LogBuffer();
    /** Cleared while a batch is out; set again by its ack (what 26) or a failed send. */
    public static volatile boolean canSend = true;
    /** Sequence number of the last batch sent; the ack echoes it. */
    public static long seq;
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
        pendingBatch = CollectionsKt.emptyList();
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
                Messenger messenger = service;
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
        service = null;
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

    /**
     * BoosterGlobals.logCallback of the VPN process. The tag is cut to 80 characters and the text to
     * 1536 (with an ellipsis). With 96 lines buffered the oldest unpinned line makes room; when all
     * are pinned, an unpinned new line is dropped and a pinned one replaces the oldest.
     */
    public static void offer(int level, String tag, String text) {
        long time = System.currentTimeMillis();
        LogLine line = new LogLine(level,
                tag.length() > 80 ? tag.substring(0, 80) : tag,
                text.length() > 1536 ? text.substring(0, 1535) + "\u2026" : text,
                time);
        synchronized (buffer) {
            boolean append = true;
            if (buffer.d.size() == 96) {
                buffer.c++;
                LogLine evict = null;
                for (LogLine candidate : buffer.d) {
                    if (!candidate.getPinned()) {
                        evict = candidate;
                        break;
                    }
                }
                if (evict != null) {
                    buffer.d.remove(evict);
                } else if (line.getPinned()) {
                    buffer.d.removeFirst();
                } else {
                    append = false;
                }
            }
            if (append) {
                buffer.d.addLast(line);
            }
        }
        // Lines stay buffered until a log receiver is connected.
        if (connected) {
            scheduleFlush();
        }
    }

    /** The receiver could not take the batch: it stays pending and is sent again once a receiver is connected. */
    public static void onSendFailed() {
        canSend = true;
        disconnect();
    }

    public static final class LogBuffer {
        public long c;
        public final ArrayDeque<LogLine> d = new ArrayDeque<>();
    }
}
