/*
 * Holds the metrics waiting to be reported and drives their upload through two ReportTask
 * runnables on the monitor handler thread. New metrics sit in pendingMetrics. The mode-0 task,
 * first posted after 1 s, copies them into readyMetrics and sentMetrics and inserts them into the
 * shared UploadManager storage. The mode-1 task, first posted after 2 s, sends the stored rows.
 * takeAllPending, takeAllPending2 and dropSent drain these lists, or hand keys back to storage,
 * under this object's lock.
 */
package app.metric;

import android.content.Context;

import app.lifecycle.InitConfig;
import app.lifecycle.LifecycleTracker;
import app.monitor.SessionConfig;
import app.monitor2.MonitorExecutors;

import cacheentry.CacheEntry;

import upload.UploadManager;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MetricQueue {
    public static final long startTime = System.currentTimeMillis() - 1;
    public final Context context;
    public final SessionConfig config;
    public final InitConfig deviceInfo;
    public int retryCount = 0;
    public final UploadManager storage;
    public final CopyOnWriteArrayList pendingMetrics = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList readyMetrics = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList sentMetrics = new CopyOnWriteArrayList();
    public final ReportTask reportTask = new ReportTask(this, 0);
    public final ReportTask retryTask = new ReportTask(this, 1);
    public static final int maxDetails = 400;
    /**
     * Base delay for the retry task's backoff; a positive InitConfig.timestamp replaces it.
     */
    public long intervalMillis = 20000;

    public MetricQueue(InitConfig initConfig) {
        this.context = initConfig.context;
        // Double-checked creation of the process-wide UploadManager, locked on
        // LifecycleTracker.class so that constructors running at the same time build only one.
        if (UploadManager.instance == null) {
            synchronized (LifecycleTracker.class) {
                if (UploadManager.instance == null) {
                    UploadManager.instance = new UploadManager(this.context);
                }
            }
        }
        this.storage = UploadManager.instance;
        this.storage.getClass();
        long j = initConfig.timestamp;
        if (j > 0) {
            this.intervalMillis = j;
        }
        this.config = new SessionConfig();
        this.config.enabled = initConfig.enabled;
        this.deviceInfo = initConfig;
        MonitorExecutors.postDelayed2(2000, this.retryTask);
        // Removes any earlier post of reportTask first; because each flush reposts this same
        // runnable, this keeps one repeating chain.
        MonitorExecutors.handlerThread.getHandler().removeCallbacks(this.reportTask);
        MonitorExecutors.postDelayed2(1000, this.reportTask);
    }

    public final synchronized ArrayList takeAllPending2() {
        ArrayList arrayList;
        arrayList = new ArrayList(this.sentMetrics);
        this.sentMetrics.clear();
        return arrayList;
    }

    public final synchronized ArrayList takeAllPending() {
        ArrayList arrayList;
        arrayList = new ArrayList(this.readyMetrics);
        this.readyMetrics.clear();
        return arrayList;
    }

    public final synchronized void dropSent(ArrayList arrayList) {
        // An empty list returns without touching storage; otherwise each entry's key goes to
        // markFailure in a single call.
        if (arrayList.size() <= 0) {
            return;
        }
        ArrayList arrayList2 = new ArrayList(arrayList);
        Object[] objArr = new Object[arrayList2.size()];
        for (int i = 0; i < arrayList2.size(); i++) {
            objArr[i] = ((CacheEntry) arrayList2.get(i)).key;
        }
        this.storage.markFailure(objArr);
    }
}
