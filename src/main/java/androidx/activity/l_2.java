package androidx.activity;



import com.zaldetro.monitor.jce.MetricDetailSet;
import com.dallevex.mtp.hyns.volley.VolleyRequest;

import checks.Checks;
import diag.report.InitBuglyReference;
import httpcore.RequestError;
import app.monitor2.MonitorExecutors;
import logging.Logger2;
import app.metric.Ticker;
import app.monitor.MemoryStats;
import app.monitor.Pair2;
import deviceid.TddiagConfigManager;
import trace.TraceIdProvider;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingDeque;


/**
 * Runnable whose action is selected by {@link #b_3}; {@link #c} holds the object the action works on.
 */
public final class l_2 implements Runnable {

    public final int b_3;
    public Object c;

    public l_2(Object obj, int i) {
        this.b_3 = i;
        this.c = obj;
    }

    /**
     * Periodic flush: drains the collected metric details and sends them on the monitor executor,
     * then reschedules itself after Ticker.TIMEOUT_MILLIS.
     */
    private final void c() {
        ArrayList details;
        Ticker ticker = (Ticker) this.c;
        synchronized (ticker) {
            details = ticker.collector.takeAllPending();
            // An empty drain clears running inside the lock, so a writer that checks running after
            // this point starts a new tick, and this one stops without rescheduling.
            if (details.isEmpty()) {
                ticker.running = false;
                details = null;
            }
        }
        if (details == null) {
            ((Ticker) this.c).active = true;
            return;
        }
        MetricDetailSet metricDetailSet = new MetricDetailSet();
        metricDetailSet.metricDetails = details;
        // The size is read before the set is handed to another thread, so the count passed on
        // matches what was drained.
        int size = details.size();
        com.bumptech.glide.d_2.d(metricDetailSet.metricDetails, "1");
        metricDetailSet.traceId = TraceIdProvider.getTraceId();
        Ticker ticker2 = (Ticker) this.c;
        metricDetailSet.appId = "YOUR_APP_ID";
        ArrayList extra = ticker2.collector.takeAllPending2();
        // The upload runs off this thread; the next tick is scheduled whatever that upload's
        // result.
        MonitorExecutors.executor.execute(new androidx.core.provider.o_2(this, metricDetailSet, size, extra));
        MonitorExecutors.postDelayed2(Ticker.TIMEOUT_MILLIS, ((Ticker) this.c).tickTask);
    }

    @Override
    public final void run() {
        // The mode is fixed at construction and picks which object c is cast to; each case assumes
        // c has that type.
        switch (this.b_3) {
            case 13:
                c();
                return;
            case 19:
                VolleyRequest volleyRequest = (VolleyRequest) this.c;
                volleyRequest.finished = true;
                volleyRequest.deliverError(new RequestError());
                return;
            case 21:
                try {
                    TddiagConfigManager.loadColorInfo((TddiagConfigManager) this.c);
                    return;
                } catch (Throwable th3) {
                    if (!Checks.areEqual(com.bumptech.glide.e_2.a, Boolean.FALSE)) {
                        throw th3;
                    }
                    th3.printStackTrace();
                    return;
                }
            case 22:
                ((InitBuglyReference) this.c).invoke();
                return;
            default:
                try {
                    long gcFlag = 0L;
                    ((Pair2) this.c).getClass();
                    MemoryStats currentInfo = Pair2.readGcInfo();
                    if (currentInfo != null) {
                        Pair2 pair2 = (Pair2) this.c;
                        MemoryStats lastInfo = (MemoryStats) pair2.lastInfo;
                        if (lastInfo != null) {
                            // A rise in the blocking-GC count marks this sample. Reserved2 then
                            // holds the change in blocking GC time; if the count did not rise, it
                            // holds the elapsed time between samples.
                            if (currentInfo.blockGcCount > lastInfo.blockGcCount) {
                                gcFlag = 1L;
                            }
                            currentInfo.reserved = gcFlag;
                            currentInfo.reserved2 = gcFlag == 1L
                                    ? currentInfo.blockGcTime - lastInfo.blockGcTime
                                    : currentInfo.time - lastInfo.time;
                        }
                        pair2.lastInfo = currentInfo;
                        LinkedBlockingDeque infoQueue = (LinkedBlockingDeque) pair2.infoQueue;
                        synchronized (infoQueue) {
                            // The queue is bounded: when full, the oldest sample is dropped so the
                            // newest always fits. The lock keeps that drop-and-add as one step.
                            if (!((LinkedBlockingDeque) ((Pair2) this.c).infoQueue).offer(currentInfo)) {
                                ((LinkedBlockingDeque) ((Pair2) this.c).infoQueue).poll();
                                ((LinkedBlockingDeque) ((Pair2) this.c).infoQueue).offer(currentInfo);
                            }
                        }
                        return;
                    }
                    return;
                } catch (Throwable th6) {
                    Logger2.INSTANCE.exception("GcInfoStatHelper", th6);
                    return;
                }
        }
    }
}
