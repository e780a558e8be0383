/*
 * Concrete tracker whose state is a PageSession, while every instance shares one static
 * ReportDispatcher built on BackgroundWorker's handler. init sets up the session with the context,
 * config and sink, then installs this tracker's flushTask as the dispatcher's listener.
 */
package app.tracking;

import android.content.Context;
import android.os.Handler;

import app.holder.MultiTypeHolder;
import app.monitor.ReportConfig;
import dispatch.BackgroundWorker;
import dispatch.DispatchListener;
import dispatch.ReportDispatcher;
import events.EventSink;

public final class ViewTracker extends TrackerRegistry {

    public final PageSession session;
    public final Object lock;
    public final MultiTypeHolder flushTask;
    public static final ReportDispatcher reporter = new ReportDispatcher((Handler) BackgroundWorker.instance.handler);

    
    public ViewTracker() {
        this.session = new PageSession();
        this.lock = new Object();
        this.flushTask = new MultiTypeHolder(this, 15);
    }

    @Override
    public final synchronized void init(Context context, ReportConfig storer, EventSink sink) {
        this.session.init(context, storer, sink);
        ReportDispatcher inst = reporter;
        DispatchListener flusher = this.flushTask;
        inst.getClass();
        if (flusher == null) {
            flusher = ReportDispatcher.DEFAULT_LISTENER;
        }
        // Because reporter is static, the most recent init call decides which tracker's flushTask
        // receives the dispatcher's callbacks.
        inst.listener = flusher;
    }
}
