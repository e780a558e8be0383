/*
 * Runs when its MessageQueue goes idle and flushes the pending TreeMap held in host.obj2. It
 * copies and clears the map, cancels any Runnable posted for each key on ReportHandlers.handler,
 * then calls dispatch(0) on each ViewKey in ascending key order. Returning false makes Android
 * remove this IdleHandler after one run, so it must be added again for the next flush.
 */
package app.ipc2;

import android.os.MessageQueue;

import com.google.android.gms.internal.measurement.y3_2;
import com.tencent.qqlive.module.videoreport.inner.VideoReportInner;

import app.handler.ReportHandlers;
import app.process.ProcessAwareTask;
import app.viewtree.ViewKey;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class IdleFlushHandler implements MessageQueue.IdleHandler {
    public final ProcessAwareTask host;

    public IdleFlushHandler(ProcessAwareTask host) {
        this.host = host;
    }

    @Override
    public final boolean queueIdle() {
        TreeMap pending = (TreeMap) this.host.obj2;
        if (VideoReportInner.getInstance().isDebugMode()) {
            y3_2.n();
        }
        // Copying the entries and clearing the map before dispatch avoids a
        // ConcurrentModificationException. Keys added while dispatching stay in the map for a
        // later flush.
        ArrayList<Map.Entry> entries = new ArrayList<>(pending.entrySet());
        pending.clear();
        for (Map.Entry entry : entries) {
            ViewKey key = (ViewKey) entry.getKey();

            Runnable callback = (Runnable) entry.getValue();
            // A null value means no Runnable is stored for that key, so only the removal is
            // skipped and the key is still dispatched.
            if (callback != null) {
                ReportHandlers.handler.removeCallbacks(callback);
            } else {
                AtomicInteger counter = ReportHandlers.counter;
            }
            if (VideoReportInner.getInstance().isDebugMode()) {
                Objects.toString(key);
                y3_2.n();
            }
            key.dispatch(0);
        }
        return false;
    }
}
