/*
 * Schedules time synchronization on a named Timer. Creating the singleton registers a time-adjust
 * observer with StnLogic. initOversea runs once, classifies the endpoint and schedules the first
 * TimerJob 3 seconds later. scheduleSync queues each further job on the same lazily created timer
 * thread. The static adjusting flag is shared with TimeAdjustTask, which resets it after each
 * result.
 */
package app.signal;

import com.tencent.mars.stn.StnLogic;
import com.tencent.mars.xlog.Log;

import java.util.concurrent.ConcurrentHashMap;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import timing.sync.TimerJob;

public final class TimeSyncClient {
    public static final AtomicBoolean adjusting = new AtomicBoolean(false);
    public static TimeSyncClient instance;
    public Timer timer;
    public boolean initialized = false;
    public final ConcurrentHashMap cache = new ConcurrentHashMap();
    public int timeout = 10000;
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    /**
     * Formats in the default time zone; the locale only changes language-dependent symbols, and
     * milliseconds follow the last colon.
     */
    public static String formatTime(long epoch, Locale locale) {
        try {
            Object[] objArr = {Long.valueOf(epoch), locale.toString()};
            Log.d("HyTimeSyncClient 对时", "getFormattedTime epoch:%d, local:%s", objArr);
        } catch (UnsatisfiedLinkError e) {
        }
        Date date = new Date(epoch);
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss:SSS", locale).format(date);
    }

    public static TimeSyncClient getInstance() {
        if (instance == null) {
            instance = new TimeSyncClient();
        }
        return instance;
    }

    public TimeSyncClient() {
        StnLogic.addTimeAdjustObserver();
    }

    public final synchronized void initOversea(String wsEndpoint) {
        if (this.initialized) {
            return;
        }
        boolean z = true;
        // Only these three endpoints are treated as not oversea; any other value, including null,
        // counts as oversea.
        if ("cdnws.api.dallevex.com".equals(wsEndpoint) || "testws.va.dallevex.com".equals(wsEndpoint) || "wswup.cdn.dallevex.com".equals(wsEndpoint)) {
            z = false;
        }
        // Marked initialized before scheduling, so a second call never queues another first sync.
        this.initialized = true;
        try {
            Object[] objArr = new Object[1];
            objArr[0] = z ? "true" : "false";
            Log.i("HyTimeSyncClient 对时", "init isOversea: %s", objArr);
        } catch (UnsatisfiedLinkError e) {
        }
        scheduleSync(3000L);
    }

    public final synchronized void scheduleSync(long delay) {
        // The Timer is created on first use and then reused, and each call adds one more TimerJob
        // without cancelling earlier ones.
        if (this.timer == null) {
            this.timer = new Timer("HyTimeSyncClient");
        }
        TimerJob timerJob = new TimerJob(this, 2);
        this.timer.schedule(timerJob, delay);
    }
}
