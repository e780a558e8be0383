/*
 * Runs periodic server time sync on a java.util.Timer. initOversea runs once and schedules the
 * first sync 3 seconds later. Each TimeSyncTimerTask run may send a request, then drops the timer
 * and calls scheduleSync again with a longer delay. The static syncing flag is set by the timer
 * task and cleared by AdjustTimeTask, so a new request is only sent once the previous result has
 * been handled.
 */
package app.lorvavel;

import com.tencent.mars.stn.StnLogic;
import com.tencent.mars.xlog.Log;

import java.util.concurrent.ConcurrentHashMap;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TimeSyncClient
{
    public static TimeSyncClient instance;
    public static final AtomicBoolean syncing = new AtomicBoolean(false);
    public Timer timer;
    public boolean initialized = false;
    /**
     * This is the next delay between syncs; TimeSyncTimerTask triples it after each use until the
     * 600,000 ms cap applies.
     */
    public int nextDurationMs = 10000;
    public final ConcurrentHashMap<String, Object> sessions =
            new ConcurrentHashMap<>();
    public final CopyOnWriteArrayList<Object> observers =
            new CopyOnWriteArrayList<>();


    public static String formatTime(long epochTime, Locale locale) {
        try {
            Log.d("HyTimeSyncClient 对时", "getFormattedTime epoch:%d, local:%s", new Object[]{epochTime, locale.toString()});
        } catch (UnsatisfiedLinkError ignored) {
        }

        Date date = new Date(epochTime);
        // The pattern gives year/month/day and 24-hour time, with milliseconds after a colon; each
        // call builds its own SimpleDateFormat because that class is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss:SSS", locale);
        return format.format(date);
    }

    public TimeSyncClient()
    {
        // Registration happens in the constructor, so it runs once for each instance created.
        StnLogic.addTimeAdjustObserver();
    }

    public static TimeSyncClient getInstance() {
        if (instance == null) {
            instance = new TimeSyncClient();
        }
        return instance;
    }

    public final synchronized void initOversea(String url) {
        // The initialized flag makes later calls do nothing, so only the first call schedules the
        // first sync.
        if (!initialized) {
            boolean isOversea = !"cdnws.api.dallevex.com".equals(url) &&
                    !"testws.va.dallevex.com".equals(url) &&
                    !"wswup.cdn.dallevex.com".equals(url);

            initialized = true;
            try {
                Log.i("HyTimeSyncClient 对时", "init isOversea: %s", new Object[]{ isOversea ? "true" : "false" });
            }
            catch (UnsatisfiedLinkError ignored) { }
            scheduleSync(3000L);
        }
    }

    public final synchronized void scheduleSync(long delayMs) {
        // The timer is created on demand because each timer task run cancels it and sets it to
        // null; each call schedules one one-shot task, not a repeating one.
        if (timer == null) {
            timer = new Timer("HyTimeSyncClient");
        }

        TimeSyncTimerTask task = new TimeSyncTimerTask(this, 0);
        timer.schedule(task, delayMs);
    }
}
