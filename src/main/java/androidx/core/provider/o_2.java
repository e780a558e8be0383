package androidx.core.provider;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.activity.l_2;
import androidx.appcompat.widget.p3_2;

import com.zaldetro.monitor.jce.MetricDetailSet;

import java.util.ArrayList;

import app.metric.MetricQueue;
import app.metric.Ticker;
import app.monitor2.ReportPrefs;
import cacheentry.CacheEntry;
import net.Exceptions;
import request.RequestPacket;
import pipeline.Request;
import com.dallevex.mtp.hyns.volley.VolleyNetService;
import com.dallevex.mtp.hyns.volley.VolleyRequest;
import errors.ErrorInfo;
import com.android.volley.RequestQueue;
import netrequest.HttpRequest;
import transport.BaseTransporter;
import transport.ConsumerListener;

/**
 * The upload of one metric batch that the monitor's periodic flush (androidx.activity.l_2 kind 13)
 * drained: the set goes out as the "metric" servant's reportDetailV2 request, as the stored-batch
 * retry (app.metric.ReportTask) sends it. entries are the stored copies of the same details
 * (MetricQueue.takeAllPending2): on an answer they are marked sent and the send time is saved;
 * without one they are marked failed, so the retry sends them later.
 */
public final class o_2 implements Runnable {
    public final l_2 flush;
    public final MetricDetailSet detailSet;
    public final int size;
    public final ArrayList entries;
    /**
     * 0: the metric upload; 2: a cached request's disk read (first, the transporter, answers
     * second, the listener, for third, the request); 5: the NS HTTP transport's send (first, the
     * VolleyNetService, sends second, the HttpRequest, answering third, the listener).
     */
    public final int kind;
    private final Object first;
    private final Object second;
    private final Object third;

    public o_2(l_2 flush, MetricDetailSet detailSet, int size, ArrayList entries) {
        this.kind = 0;
        this.first = null;
        this.second = null;
        this.third = null;
        this.flush = flush;
        this.detailSet = detailSet;
        this.size = size;
        this.entries = entries;
    }

    /** Kinds 2 (http.cache.CachedRequestBase), 5 (VolleyNetService.transport) and 7 (app.monitor.LooperStackMonitor). */
    public o_2(Object first, Object second, Object third, int kind, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flush = null;
        this.detailSet = null;
        this.size = 0;
        this.entries = null;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((BaseTransporter) first).transport((Request) third, (ConsumerListener) second);
            return;
        }
        if (kind == 5) {
            send();
            return;
        }
        if (kind == 7) {
            // app.monitor.LooperStackMonitor: on the monitor thread, the slow message's samples
            // (second: the record's copy, third: the parsed samples or null) become its stack groups.
            com.tencent.rmonitor.looper.MonitorInfo record = (com.tencent.rmonitor.looper.MonitorInfo) second;
            app.monitor.LooperStackMonitor monitor = (app.monitor.LooperStackMonitor) first;
            record.stackGroups = third == null ? null : app.monitor.LooperStackMonitor.groupSamples(monitor, (ArrayList) third);
            monitor.lastRecord = record;
            return;
        }
        Ticker ticker = (Ticker) flush.c;
        MetricQueue queue = ticker.collector;
        p3_2 uniPacket = new p3_2(0);
        RequestPacket requestPacket = (RequestPacket) uniPacket.h;
        requestPacket.servantName = "metric";
        requestPacket.funcName = "reportDetailV2";
        uniPacket.m("tReq", detailSet);
        Object[] keys = new Object[entries.size()];
        for (int i = 0; i < entries.size(); i++) {
            keys[i] = ((CacheEntry) entries.get(i)).key;
        }
        if (Exceptions.postRequest(ticker.tag, uniPacket.j(), ticker.config) != null) {
            queue.storage.markSuccess(keys);
            SharedPreferences.Editor edit = ReportPrefs.ioLimiter.get((Context) ticker.context).prefs.edit();
            edit.putLong("SP_KEY_LAST_SEND_SUCCESS_TIME", System.currentTimeMillis());
            edit.apply();
            Log.d("MetricReport", "sent " + size + " metric details");
        } else {
            queue.dropSent(entries);
            Log.d("MetricReport", "sending " + size + " metric details failed");
        }
    }

    /** Kind 5: queues the request on the NS HTTP queue; its answer goes to the listener. */
    private void send() {
        VolleyNetService service = (VolleyNetService) first;
        ConsumerListener listener = (ConsumerListener) third;
        RequestQueue queue = VolleyNetService.requestQueue;
        if (queue == null) {
            listener.onError(new ErrorInfo("NS HTTP request queue not set up (no context)"), service);
            return;
        }
        VolleyRequest request = VolleyRequest.getOrCreate((HttpRequest) second, true);
        request.delegate = service;
        request.listener = listener;
        queue.add(request.toVolleyRequest());
    }
}
