/*
 * Runs the two recurring jobs of a MetricQueue, chosen by mode. Mode 0 flushes pendingMetrics: it
 * serializes each metric into a CacheEntry, records the batch in the queue's lists, inserts it
 * into storage and reposts itself every second. Any other mode cleans the metric_data table and
 * reads up to 400 stored rows. If the network is up, it posts them as one reportDetailV2 request,
 * marks the rows sent or failed, and reschedules itself with a growing delay. retryCount, shared
 * through the owner, ties failures to that delay and stops the loop at 15.
 */
package app.metric;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.widget.p3_2;

import codec.ByteBufferReader;
import com.zaldetro.monitor.jce.MetricDetail;
import com.zaldetro.monitor.jce.MetricDetailSet;

import app.lifecycle.InitConfig;
import codec.ByteBufferWriter;
import app.monitor2.MonitorExecutors;
import app.monitor2.ReportPrefs;

import app.storage.LocalDbHelper;
import cacheentry.CacheEntry;

import kotlin.jvm.internal.Intrinsics;

import net.Exceptions;

import request.RequestPacket;

import trace.TraceIdProvider;

import upload.UploadManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ReportTask implements Runnable {
    /**
     * 0 selects the flush job; any other value selects the upload job.
     */
    public final int mode;
    public final MetricQueue owner;

    public ReportTask(MetricQueue queue, int mode) {
        this.mode = mode;
        this.owner = queue;
    }

    private final void flushMetrics() {
        // Locks this task object, so two flushes of the same task never interleave; it does not
        // take the queue's lock.
        synchronized (this) {
            if (this.owner.pendingMetrics.size() > 0) {
                ArrayList arrayList = new ArrayList();
                ArrayList<MetricDetail> snapshot = new ArrayList<MetricDetail>((CopyOnWriteArrayList<MetricDetail>) this.owner.pendingMetrics);
                // Copies to readyMetrics before the removal below, so takeAllPending still sees this
                // batch.
                this.owner.readyMetrics.addAll(snapshot);
                for (MetricDetail metricDetail : snapshot) {
                    // Each entry gets a fresh random UUID key and the current time, so equal
                    // metrics still become separate rows.
                    CacheEntry cacheEntry = new CacheEntry();
                    metricDetail.getClass();
                    ByteBufferWriter accelerateSession = new ByteBufferWriter();
                    metricDetail.writeTo(accelerateSession);
                    cacheEntry.data = accelerateSession.toByteArray();
                    cacheEntry.key = UUID.randomUUID().toString();
                    cacheEntry.timestamp = System.currentTimeMillis();
                    arrayList.add(cacheEntry);
                }
                this.owner.sentMetrics.addAll(arrayList);
                for (MetricDetail metricDetail : snapshot) {
                    // CopyOnWriteArrayList.remove deletes the first equal element, so one removal
                    // per snapshot item leaves later-added duplicates in place.
                    this.owner.pendingMetrics.remove(metricDetail);
                }
                // Runs after this batch is removed from pendingMetrics, so metrics added during the insert wait
                // for the next flush.
                this.owner.storage.insertAll(arrayList);
            }
        }
        // Posted outside the lock and even when nothing was pending, so the flush repeats once per
        // second for as long as the task runs.
        MonitorExecutors.postDelayed2(1000, this.owner.reportTask);
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                flushMetrics();
                return;
            default:
                UploadManager storage = this.owner.storage;
                // Rows are queried against the queue's start time, fixed when MetricQueue is
                // loaded.
                long j = MetricQueue.startTime;
                // Drop records older than 15 days or already sent three times
                synchronized (storage) {
                    // The cutoff is the later of 15 days ago and the saved last-success time (0 if
                    // none). So after a successful send, rows created before it are deleted too,
                    // even when they are recent.
                    long max = Math.max(System.currentTimeMillis() - 1296000000, ReportPrefs.ioLimiter.get((Context) storage.context).prefs.getLong("SP_KEY_LAST_SEND_SUCCESS_TIME", 0L));
                    try {
                        SQLiteDatabase writableDatabase = ((LocalDbHelper) storage.dbHelper).getWritableDatabase();
                        writableDatabase.beginTransaction();
                        try {
                            writableDatabase.execSQL("DELETE FROM metric_data WHERE createTime<? OR sendCount>=?", new Object[]{Long.valueOf(max), 3});
                            writableDatabase.setTransactionSuccessful();
                        } finally {
                            writableDatabase.endTransaction();
                        }
                    } catch (Exception e) {
                        // A failed cleanup is only printed; the upload still goes ahead.
                        e.printStackTrace();
                    }
                }
                storage.purgeExpired();
                ArrayList arrayList2 = storage.queryPending(MetricQueue.maxDetails, j);
                // When no rows are pending, or 15 failures have built up without a success, the
                // task returns without reposting, which ends the retry chain.
                if (arrayList2.size() > 0 && this.owner.retryCount < 15) {
                    Context context = this.owner.context;
                    boolean connected;
                    try {
                        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
                        // Counts as online when connected, or when available and connecting; no
                        // active network or any exception means offline.
                        connected = activeNetworkInfo != null && (activeNetworkInfo.isConnected() || (activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnectedOrConnecting()));
                    } catch (Exception e) {
                        connected = false;
                    }
                    // With the default 20000 ms interval, two failed attempts give retryCount 2
                    // and a next delay of 20000 × 3 = 60000 ms; a success resets the delay to
                    // 20000 ms.
                    if (!connected) {
                        this.owner.retryCount++;
                    } else {
                        InitConfig initConfig = this.owner.deviceInfo;
                        System.currentTimeMillis();
                        if (arrayList2.size() > 0) {
                            Iterator it = arrayList2.iterator();
                            ArrayList arrayList3 = new ArrayList();
                            Object[] objArr = new Object[arrayList2.size()];
                            for (int i = 0; i < arrayList2.size(); i++) {
                                CacheEntry cacheEntry = (CacheEntry) it.next();
                                // Null entries and those with version 3 or higher are skipped,
                                // which leaves their key slot in objArr null.
                                if (cacheEntry != null && cacheEntry.version < 3) {
                                    ByteBufferReader reader = new ByteBufferReader();
                                    reader.wrap(cacheEntry.data);
                                    MetricDetail metricDetail = new MetricDetail();
                                    metricDetail.readFrom(reader);
                                    arrayList3.add(metricDetail);
                                    objArr[i] = cacheEntry.key;
                                }
                            }
                            MetricDetailSet metricDetailSet = new MetricDetailSet();
                            metricDetailSet.metricDetails = arrayList3;
                            com.bumptech.glide.d_2.d(arrayList3, "2");
                            logging.Logger2 traceIdProvider = initConfig.callback;
                            metricDetailSet.traceId = TraceIdProvider.getTraceId();
                            metricDetailSet.appId = "YOUR_APP_ID";
                            arrayList3.size();
                            // Builds a request packet addressed to servant metric, function
                            // reportDetailV2, with the detail set under the tReq key; its j()
                            // output is what gets posted below.
                            p3_2 uniPacket = new p3_2(0);
                            RequestPacket requestPacket = (RequestPacket) uniPacket.h;
                            requestPacket.servantName = "metric";
                            requestPacket.funcName = "reportDetailV2";
                            uniPacket.m("tReq", metricDetailSet);
                            // A non-null response counts as success: the keys are marked sent, the
                            // send time is saved for the next cleanup cutoff, and retryCount
                            // resets to 0.
                            if (Exceptions.postRequest(initConfig.tag, uniPacket.j(), this.owner.config) != null) {
                                storage.markSuccess(objArr);
                                ReportPrefs prefs = ReportPrefs.ioLimiter.get(initConfig.context);
                                long currentTimeMillis2 = System.currentTimeMillis();
                                SharedPreferences.Editor edit = prefs.prefs.edit();
                                Intrinsics.checkNotNullExpressionValue(edit, "mPref.edit()");
                                edit.putLong("SP_KEY_LAST_SEND_SUCCESS_TIME", currentTimeMillis2);
                                edit.apply();
                                this.owner.retryCount = 0;
                            } else {
                                // A null response marks the keys failed and raises retryCount,
                                // which lengthens the next delay.
                                storage.markFailure(objArr);
                                this.owner.retryCount++;
                            }
                        } else {
                            this.owner.retryCount++;
                        }
                    }
                    // Retry later, backing off with the number of failed attempts
                    MonitorExecutors.postDelayed2(this.owner.intervalMillis * (this.owner.retryCount + 1), this.owner.retryTask);
                    return;
                }
                return;
        }
    }
}
