/*
 * A lazy singleton that owns a background HandlerThread, two LRU caches and a pool of reusable
 * ReportRecord objects. getInstance builds it once under a static lock. The constructor starts the
 * thread, binds checkHandler to that thread's looper and registers activity lifecycle callbacks
 * with the application. recycle is static and works only on the shared pool.
 */
package app.alvinia;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.LruCache;

import app.core.AppContext;
import pool.PoolStorage;
import elriria.ElriRia;

public final class ReportChecker {
    public static volatile Object lock = new Object();
    public static ReportChecker instance = null;
    public static final PoolStorage pool = new PoolStorage(1);

    public ReportChecker() {
        final HandlerThread thread = new HandlerThread("hyns-report-checker");
        thread.start();
        this.checkHandler = new Handler(thread.getLooper());
        // AppContext.getApplication() must return the application by the time getInstance is first
        // called.
        AppContext.getApplication().registerActivityLifecycleCallbacks(new com.bumptech.glide.b(this, 3));
    }

    /**
     * With default LruCache sizing each entry counts as one, so each cache holds at most 300
     * entries before it evicts the least recently used.
     */
    public final LruCache reportCache = new LruCache(300);
    public final LruCache checkCache = new LruCache(300);
    public long lastTime;
    public long firstTime;
    public int pendingCount;
    public int hitCount = 0;
    public final ElriRia collector = new ElriRia();
    public final Handler checkHandler;

    public static ReportChecker getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ReportChecker();
                }
            }
        }
        return instance;
    }

    public static void recycle(ReportRecord record) {
        record.id = 0;
        record.name = null;
        record.extra = null;
        record.type = 0;
        record.code = 0;
        record.startTime = 0;
        record.endTime = 0;
        synchronized (pool.lock) {
            // A record that is already in the pool throws, so recycling the same record twice
            // fails; its fields have already been cleared by that point.
            for (int i = 0; i < pool.size; ++i) {
                if (pool.items[i] == record) {
                    throw new IllegalStateException("Already in the pool!");
                }
            }
            // When the pool is full, the record is not stored.
            if (pool.size < pool.items.length) {
                pool.items[pool.size] = record;
                pool.size++;
            }
        }
    }
}
