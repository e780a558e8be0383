// Roles of l_2 that nothing builds or calls, set aside unchanged (out of the build).
package androidx.activity;

import android.app.Activity;
import android.os.Debug;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.t0_2;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.n1_2;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.core.view.s0_2;
import androidx.core.widget.ListViewAutoScrollHelper;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.ListFragment;
import androidx.lifecycle.u_2;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.zaldetro.monitor.jce.MetricDetailSet;
import com.dallevex.mtp.hyns.volley.VolleyRequest;
import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;
import com.tencent.bugly.matrix.memguard.MemGuard;

import base.AttributeUtils;
import base.ConfigHolder;
import kotlin.jvm.internal.Intrinsics;
import config.AppConfig;
import data.ReportData;
import diag.report.InitBuglyReference;
import errors.RequestError;
import events.AttaEvent;
import events.EventChannel;
import app.monitor2.MonitorExecutors;
import guard.IntValue;
import app.holder.MultiTypeHolder;
import io.Closeables;
import launch.UploadManager;
import leak.DumpResult;
import logging.Logger2;
import logging.LogHolder;
import app.metric.Ticker;
import app.monitor.ActivityTracker;
import monitor.AppUtils;
import app.monitor.BatteryState;
import monitor.ColdLaunchState;
import monitor.CrashStage;
import app.monitor.Defaults;
import monitor.DumpRequest;
import monitor.ErrorCollector;
import monitor.LaunchMonitor;
import monitor.LaunchRecord;
import monitor.LeakConfig;
import monitor.LeakRecord;
import app.monitor.MemoryStats;
import app.monitor.MonitorBase;
import app.monitor.NameValue;
import monitor.NetQualityConfig;
import monitor.Pair2;
import app.monitor.StackTraceTrimmer;
import app.monitor.TaskContext;
import network.ReportSender;
import network.Transporter;
import params.ReportParams;
import pool.ConnectionPool;
import pool.PooledConnection;
import runtime.PendingTask;
import runtime.TaskLogs;
import stats.ErrorReporter;
import tags.TagCollector;
import tasks.Task;
import tasks.TaskQueue;
import tasks.TaskRunnerSource;
import text.ErrorFormat;
import trace.TraceIds;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

/**
 * Runnable whose action is selected by {@link #b_3}; {@link #c} holds the object the action works on.
 * The kinds of l_2 that nothing builds (0-12, 14-18, 20, 23-28: built are 13 Ticker, 19 VolleyRequest,
 * 21 TddiagConfigManager, 22 DiagCore, 29 (default) TextLayoutInfo), with their constructor and helpers.
 */
public final class l_2Roles implements Runnable {

    public final int b_3;
    public Object c;

    public l_2Roles() {
        this.b_3 = 25;
    }

    public l_2Roles(Object obj, int i) {
        this.b_3 = i;
        this.c = obj;
    }

    /**
     * Sneaky throw: the unchecked cast lets a checked Throwable leave a method that declares none;
     * the declared return type only lets callers write "throw rethrow(t)" so the compiler sees the
     * branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th2) throws T {
        throw (T) th2;
    }

    /**
     * Swaps the pending value out under the lock and leaves u_2.k behind, so a second run finds
     * only that marker; j is called outside the lock so it never runs while holding a.
     */
    private final void a() {
        Object obj;
        synchronized (((u_2) this.c).a) {
            obj = ((u_2) this.c).f;
            ((u_2) this.c).f = u_2.k;
        }
        ((u_2) this.c).j(obj);
    }

    /**
     * Worker loop: takes tasks from the source until none is ready, naming the thread after each
     * task while it runs and restoring the old name on every exit path.
     */
    private final void b() {
        Task task;
        try {
            TaskRunnerSource taskRunnerSource = (TaskRunnerSource) this.c;
            synchronized (taskRunnerSource) {
                // The call count and the wait for a task share one lock with afterRun, so a task
                // is handed to exactly one worker.
                taskRunnerSource.executeCallCount++;
                task = taskRunnerSource.awaitTaskToRun();
            }
            if (task == null) {
                return;
            }
            Thread currentThread = Thread.currentThread();
            String name = currentThread.getName();
            Throwable failure;
            while (true) {
                Task next;
                try {
                    // The thread name shows which task is running; it is put back on a normal exit
                    // and in the finally below on failure.
                    currentThread.setName(task.name);
                    Logger logger = ((TaskRunnerSource) this.c).logger;
                    TaskQueue queue = task.queue;
                    Intrinsics.checkNotNull(queue);
                    boolean isLoggable = logger.isLoggable(Level.FINE);
                    // -1 marks "not timed"; nanoTime is only read when FINE logging is on, so
                    // elapsed times are logged only for runs that logged "starting".
                    long startNanos = -1L;
                    if (isLoggable) {
                        startNanos = System.nanoTime();
                        TaskLogs.log(logger, task, queue, "starting");
                    }
                    long delayNanos;
                    try {
                        delayNanos = task.runOnce();
                    } catch (Throwable th2) {
                        if (isLoggable) {
                            TaskLogs.log(logger, task, queue, "failed a run in " + TaskLogs.formatDuration(System.nanoTime() - startNanos));
                        }
                        // The failure is logged here and then rethrown to the outer catch, which
                        // hands the task back with no reschedule.
                        throw th2;
                    }
                    if (isLoggable) {
                        TaskLogs.log(logger, task, queue, "finished run in " + TaskLogs.formatDuration(System.nanoTime() - startNanos));
                    }
                    TaskRunnerSource taskRunnerSource2 = (TaskRunnerSource) this.c;
                    synchronized (taskRunnerSource2) {
                        // The delay returned by runOnce goes back to the source together with the
                        // request for the next task, in one locked step, so no task is picked
                        // between finishing one and taking another.
                        TaskRunnerSource.afterRun(taskRunnerSource2, task, delayNanos, true);
                        next = taskRunnerSource2.awaitTaskToRun();
                    }
                } catch (Throwable th3) {
                    failure = th3;
                    break;
                }
                if (next == null) {
                    currentThread.setName(name);
                    return;
                }
                task = next;
            }
            // A failed task is still passed to afterRun, with -1 and false, so the source learns
            // it finished; the failure then leaves this worker.
            try {
                TaskRunnerSource taskRunnerSource3 = (TaskRunnerSource) this.c;
                synchronized (taskRunnerSource3) {
                    TaskRunnerSource.afterRun(taskRunnerSource3, task, -1L, false);
                }
                // Interruption is not rethrown; the interrupt flag is set again so code further up
                // the thread still sees it.
                if (!(failure instanceof InterruptedException)) {
                    throw failure;
                }
                Thread.currentThread().interrupt();
            } finally {
                currentThread.setName(name);
            }
        } catch (Throwable th4) {
            // Any checked Throwable is rethrown unchanged, because run() cannot declare one.
            throw rethrow(th4);
        }
    }

    /**
     * Periodic flush: drains the collected metric details and sends them on the monitor executor,
     * then reschedules itself after Ticker.TIMEOUT_MILLIS.
     */
    private final void c() {
        ArrayList details;
        Ticker ticker = (Ticker) this.c;
        synchronized (ticker) {
            details = ticker.collector.drainDetails();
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
        metricDetailSet.tId = TraceIds.newTraceId();
        Ticker ticker2 = (Ticker) this.c;
        metricDetailSet.appId = "YOUR_APP_ID";
        ArrayList extra = ticker2.collector.drainExtras();
        // The upload runs off this thread; the next tick is scheduled whatever that upload's
        // result.
        MonitorExecutors.executor.execute(new androidx.core.provider.o_2(this, metricDetailSet, size, extra));
        MonitorExecutors.postDelayed(Ticker.TIMEOUT_MILLIS, ((Ticker) this.c).tickTask);
    }

    /**
     * Cleanup pass over the pool. At most two broken or expired connections are removed per run.
     * Sockets are closed only after the pool lock is released, so slow closes never block other
     * pool users.
     */
    private final void d() {
        ArrayList arrayList = new ArrayList(2);
        synchronized ((ConnectionPool) this.c) {
            // Evict up to two invalid or expired connections, then idle ones beyond the limit.
            LinkedList linkedList = ((ConnectionPool) this.c).connections;
            // Walks from the tail back to the head. A connection stays only if it is valid and was
            // used within keepAliveNanos, e.g. with a 5 min keep-alive, one last used 6 min ago is
            // removed.
            ListIterator listIterator = linkedList.listIterator(linkedList.size());
            int idleCount = 0;
            while (listIterator.hasPrevious()) {
                PooledConnection connection = (PooledConnection) listIterator.previous();
                if (connection.isValid()
                        && !(connection.lastUsedNanos() < System.nanoTime() - ((ConnectionPool) this.c).keepAliveNanos)) {
                    if (connection.isIdle()) {
                        idleCount++;
                    }
                    // Only connections that are kept count toward idleCount; the second pass uses
                    // that count.
                    continue;
                }
                listIterator.remove();
                arrayList.add(connection);
                // The cap of two keeps each cleanup pass short. Any other expired connections wait
                // for a later run.
                if (arrayList.size() == 2) {
                    break;
                }
            }
            LinkedList linkedList2 = ((ConnectionPool) this.c).connections;
            ListIterator listIterator2 = linkedList2.listIterator(linkedList2.size());
            // Removes idle connections from the tail until no more than maxIdle are left. With
            // maxIdle 5 and 8 idle, the last three idle ones are removed. If the first loop broke
            // early, idleCount covers only the connections it reached.
            while (listIterator2.hasPrevious() && idleCount > ((ConnectionPool) this.c).maxIdle) {
                PooledConnection idleConnection = (PooledConnection) listIterator2.previous();
                if (idleConnection.isIdle()) {
                    arrayList.add(idleConnection);
                    listIterator2.remove();
                    idleCount--;
                }
            }
        }
        // These connections are already out of the list, so closing them here cannot race with the
        // pool handing one out.
        for (PooledConnection evicted : (ArrayList<PooledConnection>) arrayList) {
            Closeables.closeQuietly(evicted.socket);
        }
    }

    /**
     * Leak reporter. The leak at the head of the list gets a heap dump. Every other pending leak
     * goes into a uuid to class-name map and the list is cleared. When it is not yet time to
     * report, the check posts itself again 30 s later.
     */
    private final void e() {
        boolean shouldReport;
        try {
            synchronized (TaskContext.LOCK) {
                ArrayList pendingLeaks = TaskContext.pendingLeaks;
                if (pendingLeaks == null || pendingLeaks.isEmpty()) {
                    return;
                }
                // Report when more than five leaks are pending or one has waited over three minutes.
                if (pendingLeaks.size() > 5) {
                    shouldReport = true;
                } else {
                    shouldReport = false;
                    long currentTimeMillis = System.currentTimeMillis();
                    Iterator it = pendingLeaks.iterator();
                    while (it.hasNext()) {
                        // Example: a leak created at t is overdue once now is past t + 180000 ms,
                        // three minutes later.
                        if (((LeakRecord) it.next()).createdAt + 180000L < currentTimeMillis) {
                            shouldReport = true;
                            break;
                        }
                    }
                }
            }
            // Not overdue and five or fewer pending: the list is kept and checked again in 30 s.
            if (!shouldReport) {
                AppUtils.postToDumpThread(30000L, this);
                return;
            }
            HashMap hashMap = new HashMap();
            LeakRecord firstRecord;
            String str;
            synchronized (TaskContext.LOCK) {
                ArrayList pendingLeaks2 = TaskContext.pendingLeaks;
                // The list is read again under the lock, but the first check released it. Get(0)
                // relies on nothing having emptied the list in between.
                firstRecord = (LeakRecord) pendingLeaks2.get(0);
                str = firstRecord.info.toString();
                pendingLeaks2.remove(0);
                for (LeakRecord record : (ArrayList<LeakRecord>) pendingLeaks2) {
                    // A new String copy is used as the key so the map does not share the record's
                    // uuid object.
                    hashMap.put(new String(record.info.uuid), record.info.className);
                }
                TaskContext.pendingLeaks.clear();
            }
            LeakConfig leakConfig = (LeakConfig) this.c;
            int flags = leakConfig.flags;
            // Dump flag bit 1 is passed as its own boolean, and the full flags go along too.
            DumpResult result = DumpRequest.execute(str, str + "_leak", leakConfig.shouldDump, firstRecord.detail,
                    (flags & 1) != 0, flags);
            if (result.success) {
                String uuid = firstRecord.info.uuid;
                // A missing uuid is reported as an empty string.
                String uuidCopy = uuid != null ? new String(uuid) : "";
                StackTraceTrimmer.reportLeak(firstRecord.info.className, uuidCopy, result, hashMap);
            }
        } catch (Throwable th2) {
            // Every failure in this pass is only logged. A thrown error never leaves the dump
            // thread's runnable, and no retry is posted.
            Logger2.INSTANCE.exception("VelleVel_MemoryLeak_LeakInspector", th2);
        }
    }

    @Override
    public final void run() {
        // The mode is fixed at construction and picks which object c is cast to; each case assumes
        // c has that type.
        switch (this.b_3) {
            case 0:
                try {
                    ComponentActivity.a((ComponentActivity) this.c);
                    return;
                } catch (IllegalStateException e) {
                    // Only these two exact framework messages are swallowed: running after state
                    // save and running after the host went away. Every other exception is
                    // rethrown.
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                    return;
                } catch (NullPointerException e2) {
                    if (!TextUtils.equals(e2.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e2;
                    }
                    return;
                }
            case 1:
                n1_2 listView = (n1_2) this.c;
                listView.m = null;
                listView.drawableStateChanged();
                return;
            case 2:
                ((Toolbar) this.c).t();
                return;
            case 3:
                AndroidComposeView androidComposeView = (AndroidComposeView) this.c;
                // Any other post of this runnable is removed so only one resend is pending.
                androidComposeView.removeCallbacks(this);
                MotionEvent motionEvent = androidComposeView.I0;
                if (motionEvent != null) {
                    // Tool type 3 is a mouse. For a mouse, hover-exit (10) or up (1) ends the
                    // gesture; for touch, only up (1) does. In those cases nothing is resent.
                    boolean isMouse = motionEvent.getToolType(0) == 3;
                    int actionMasked = motionEvent.getActionMasked();
                    boolean shouldResend;
                    if ((isMouse && (actionMasked == 10 || actionMasked == 1)) || (!isMouse && actionMasked == 1)) {
                        shouldResend = false;
                    } else {
                        shouldResend = true;
                    }
                    if (shouldResend) {
                        // A resend is always a move: hover-move (7) for hover events and move (2)
                        // for all others.
                        if (actionMasked == 7 || actionMasked == 9) {
                            actionMasked = 7;
                        } else {
                            actionMasked = 2;
                        }
                        AndroidComposeView androidComposeView2 = (AndroidComposeView) this.c;
                        androidComposeView2.w(motionEvent, actionMasked, androidComposeView2.J0, false);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                ListViewAutoScrollHelper listViewAutoScrollHelper = (ListViewAutoScrollHelper) this.c;
                n1_2 targetView = listViewAutoScrollHelper.d;
                androidx.core.widget.a_2 scroller = listViewAutoScrollHelper.b;
                // The loop runs only while p is set; clearing p stops it without removing the
                // posted callback.
                if (listViewAutoScrollHelper.p) {
                    // On the first run the scroller's start, last and current times are set to
                    // now, g is set to -1 (no end yet) and the ramp value is set to 0.5.
                    if (listViewAutoScrollHelper.n) {
                        listViewAutoScrollHelper.n = false;
                        scroller.e = AnimationUtils.currentAnimationTimeMillis();
                        scroller.g = -1L;
                        scroller.f = scroller.e;
                        scroller.h = 0.5f;
                    }
                    // Once an end time g is set, scrolling stops after g + i milliseconds.
                    if (scroller.g <= 0 || AnimationUtils.currentAnimationTimeMillis() <= scroller.g + scroller.i) {
                        if (listViewAutoScrollHelper.e()) {
                            if (listViewAutoScrollHelper.o) {
                                listViewAutoScrollHelper.o = false;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                // Action 3 is a cancel event at (0,0). It is sent once per run so
                                // the list drops its own touch handling before scrolling starts.
                                MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                                targetView.onTouchEvent(obtain);
                                obtain.recycle();
                            }
                            long lastTime = scroller.f;
                            if (lastTime != 0) {
                                long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                                float value = scroller.a(currentAnimationTimeMillis);
                                long elapsed = currentAnimationTimeMillis - lastTime;
                                scroller.f = currentAnimationTimeMillis;
                                // Ramp curve 4v - 4v², which is 0 at v = 0 and at v = 1 and peaks
                                // at 1 when v = 0.5. Example: v = 0.25 gives 0.75, so 16 ms at
                                // speed d scrolls 12·d pixels.
                                float scale = ((-4.0f) * value * value) + (4.0f * value);
                                listViewAutoScrollHelper.r.scrollListBy((int) (elapsed * scale * scroller.d));
                                WeakHashMap viewMap = s0_2.a;
                                // Posts itself for the next animation frame; this goes on until p
                                // is cleared or e() returns false.
                                targetView.postOnAnimation(this);
                                return;
                            }
                            // A last time of zero means the scroller was never started.
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        listViewAutoScrollHelper.p = false;
                        return;
                    }
                    listViewAutoScrollHelper.p = false;
                    return;
                }
                return;
            case 5:
                DialogFragment dialogFragment = (DialogFragment) this.c;
                dialogFragment.n0.onDismiss(dialogFragment.v0);
                return;
            case 6:
                Fragment fragment = (Fragment) this.c;
                if (fragment.K != null) {
                    fragment.e().getClass();
                    return;
                }
                return;
            case 7:
                ((FragmentManager) this.c).x(true);
                return;
            case 8:
                ViewGroup viewGroup = ((ListFragment) this.c).n0;
                viewGroup.focusableViewAvailable(viewGroup);
                return;
            case 9:
                a();
                return;
            case 10:
                t0_2 launchSource = (t0_2) this.c;
                // Only sampled launches are sent. The sampling result is logged either way.
                boolean hitSampling = Defaults.DEFAULT_POLICY.hitSampling("RMSLALaunchEvent");
                if (hitSampling) {
                    long currentTimeMillis = System.currentTimeMillis();
                    AttaEvent attaEvent = new AttaEvent("RMSLALaunchEvent");
                    attaEvent.startTime = launchSource.a;
                    // Abs keeps the cost from going negative if the wall clock moved backward.
                    // Example: 50 ms is normal, 80 ms or more is abnormal.
                    attaEvent.cost = (int) Math.abs(currentTimeMillis - attaEvent.startTime);
                    attaEvent.status = 1;
                    attaEvent.abnormal = (Debug.isDebuggerConnected() || attaEvent.cost >= 80 || attaEvent.status == 0) ? 1 : 0;
                    Object eventChannel = EventChannel.INSTANCE;
                    ReportSender.getInstance().send(attaEvent);
                }
                Logger2.INSTANCE.d("VelleVel_sla", "try to report sla hitSampling: " + hitSampling);
                return;
            case 11:
                b();
                return;
            case 12:
                ViewPager viewPager = (ViewPager) this.c;
                viewPager.setScrollState(0);
                viewPager.q();
                return;
            case 13:
                c();
                return;
            case 14:
                d();
                return;
            case 15:
                try {
                    IntValue guard = MemGuard.b_3;
                    String dumpPath = (String) this.c;
                    guard.getClass();
                    IntValue.onIssueDumped(dumpPath);
                    return;
                } catch (Throwable th2) {
                    Logger2.INSTANCE.e("MemGuard", ErrorFormat.describe("Exception was thrown when onIssueDumpped was called.", th2));
                    return;
                }
            case 16:
                com.bumptech.glide.p_2 glideComponent = (com.bumptech.glide.p_2) this.c;
                glideComponent.d.g(glideComponent);
                return;
            case 17:
                View endIconView = ((TextInputLayout) this.c).d.h;
                endIconView.performClick();
                endIconView.jumpDrawablesToCurrentState();
                return;
            case 18:
                LogHolder.INSTANCE.log("NetService-MtpMarsTransporter", ((Transporter) this.c).toString());
                return;
            case 19:
                VolleyRequest volleyRequest = (VolleyRequest) this.c;
                volleyRequest.finished = true;
                volleyRequest.deliverError(new RequestError());
                return;
            case 20:
                FragmentStateAdapter fragmentStateAdapter = (FragmentStateAdapter) this.c;
                fragmentStateAdapter.k = false;
                fragmentStateAdapter.w();
                return;
            case 21:
                try {
                    PendingTask.execute((PendingTask) this.c);
                    return;
                } catch (Throwable th3) {
                    if (!Intrinsics.areEqual(com.bumptech.glide.e_2.a, Boolean.FALSE)) {
                        throw th3;
                    }
                    th3.printStackTrace();
                    return;
                }
            case 22:
                ((InitBuglyReference) this.c).invoke();
                return;
            case 23:
                LaunchMonitor launchMonitor = (LaunchMonitor) this.c;
                Logger2.INSTANCE.d("VelleVel_launch_Monitor", "checkAppLaunchStage");
                ColdLaunchState coldLaunch = launchMonitor.coldLaunch;
                if (coldLaunch != null) {
                    LaunchMonitor owner = coldLaunch.monitor;
                    if (!coldLaunch.reported) {
                        TagCollector tags = owner.tagCollector;
                        int launchType = coldLaunch.launchType;
                        // Type 2 is the activity-started normal launch; every other type is tagged
                        // as a pre-launch with its name in lower case.
                        if (launchType != 2) {
                            tags.addTag("tag_pre_launch");
                            String launchTypeName;
                            if (launchType == 1) {
                                launchTypeName = "UNKNOWN";
                            } else if (launchType == 2) {
                                launchTypeName = "APP_LAUNCH_BY_ACTIVITY";
                            } else if (launchType == 3) {
                                launchTypeName = "APP_LAUNCH_BY_SERVICE";
                            } else if (launchType == 4) {
                                launchTypeName = "APP_LAUNCH_BY_BROADCAST";
                            } else if (launchType == 5) {
                                launchTypeName = "APP_LAUNCH_BY_CONTENT_PROVIDER";
                            } else if (launchType == 6) {
                                launchTypeName = "APP_LAUNCH_BY_OTHER";
                            } else {
                                // Launch types outside 1..6 throw a NullPointerException.
                                throw null;
                            }
                            tags.addTag(launchTypeName.toLowerCase());
                        } else {
                            // A normal launch with no recorded cost first records stage 5.
                            if (coldLaunch.costMillis == 0) {
                                coldLaunch.recordStage(5);
                            }
                            tags.addTag("tag_normal_launch");
                        }
                        long coldCost = coldLaunch.costMillis;
                        // Costs of 180000 ms or more, or of 0 or less, are not reported as launch
                        // costs. Over the limit gives code 300201, negative gives 300200, and
                        // exactly 0 is only logged.
                        if (coldCost >= 180000 || coldCost <= 0) {
                            String errorCode;
                            if (coldCost >= 180000) {
                                errorCode = "300201";
                            } else if (coldCost < 0) {
                                errorCode = "300200";
                            } else {
                                errorCode = null;
                            }
                            if (errorCode != null) {
                                String valueOf = String.valueOf(coldCost);
                                ErrorCollector errorCollector = ErrorCollector.getInstance();
                                CopyOnWriteArrayList entries = (CopyOnWriteArrayList) errorCollector.entries;
                                NameValue nameValue = new NameValue();
                                nameValue.name = errorCode;
                                nameValue.value = valueOf;
                                entries.add(nameValue);
                                ErrorReporter.report(errorCollector);
                            }
                            Logger2.INSTANCE.e("VelleVel_launch_cold", "reportColdCost has invalid data of launchType[", "cold_launch", "], coldCostInMs[", String.valueOf(coldLaunch.costMillis), "]");
                        } else {
                            long startTime = coldLaunch.getLaunchStartTime();
                            long cost = coldLaunch.costMillis;
                            long endTime = coldLaunch.launchEndTime;
                            long processStartTime = coldLaunch.processStartTime;
                            // When the launch start differs from process start, the end time is
                            // moved by that gap so it lines up with the reported start.
                            if (startTime != processStartTime) {
                                endTime += startTime - processStartTime;
                            }
                            owner.reportLaunchCost("cold_launch", startTime, cost, endTime);
                        }
                        // Marked as reported even when the cost was invalid, so it is handled
                        // once.
                        coldLaunch.reported = true;
                    }
                }
                BatteryState batteryState = launchMonitor.warmLaunch;
                // The warm launch is reported only after the cold launch has been reported.
                if (batteryState != null && (coldLaunch = launchMonitor.coldLaunch) != null && coldLaunch.reported && batteryState.pendingReport) {
                    LaunchMonitor warmOwner = batteryState.monitor;
                    ColdLaunchState ownerColdLaunch = warmOwner.coldLaunch;
                    int ownerLaunchType = ownerColdLaunch != null ? ownerColdLaunch.launchType : 1;
                    // Skipped when launchState is 1 and the owner's launch type is 2; the pending
                    // flag then stays set.
                    if (batteryState.launchState != 1 || ownerLaunchType != 2) {
                        long warmCost = batteryState.costMillis;
                        // Same check as cold launch but with a 60000 ms limit: 300401 over the
                        // limit, 300400 negative.
                        if (warmCost >= 60000 || warmCost <= 0) {
                            String warmErrorCode;
                            if (warmCost >= 60000) {
                                warmErrorCode = "300401";
                            } else if (warmCost < 0) {
                                warmErrorCode = "300400";
                            } else {
                                warmErrorCode = null;
                            }
                            if (warmErrorCode != null) {
                                String valueOf2 = String.valueOf(warmCost);
                                ErrorCollector errorCollector2 = ErrorCollector.getInstance();
                                CopyOnWriteArrayList entries2 = (CopyOnWriteArrayList) errorCollector2.entries;
                                NameValue nameValue2 = new NameValue();
                                nameValue2.name = warmErrorCode;
                                nameValue2.value = valueOf2;
                                entries2.add(nameValue2);
                                ErrorReporter.report(errorCollector2);
                            }
                            Logger2.INSTANCE.e("VelleVel_launch_warm", "reportWarmCost has invalid data of launchType[", "warm_launch", "], warmCostInMs[", String.valueOf(batteryState.costMillis), "]");
                        } else {
                            warmOwner.reportLaunchCost("warm_launch", batteryState.startTime, warmCost, batteryState.endTime);
                        }
                        batteryState.pendingReport = false;
                    }
                }
                ColdLaunchState coldLaunch2 = launchMonitor.coldLaunch;
                // The trace is stopped once the cold cost is known, or when there is no cold
                // launch record.
                if (coldLaunch2 == null || coldLaunch2.costMillis != 0) {
                    androidx.compose.ui.platform.n1_2 traceHacker = launchMonitor.traceHacker;
                    if (traceHacker != null && traceHacker.b) {
                        Logger2.INSTANCE.w("VelleVel_launch_Hacker", "stopTrace");
                        try {
                            traceHacker.c(androidx.compose.ui.platform.n1_2.a());
                        } catch (Throwable th4) {
                            Logger2.INSTANCE.logError("VelleVel_launch_Hacker", "stopTrace fail.", th4);
                        }
                        traceHacker.b = false;
                        traceHacker.e = null;
                    }
                }
                ColdLaunchState coldLaunch3 = launchMonitor.coldLaunch;
                if (coldLaunch3 == null || coldLaunch3.costMillis != 0) {
                    BatteryState batteryState2 = launchMonitor.warmLaunch;
                    // Launch monitoring ends only when no warm launch is still being tracked.
                    if (batteryState2 == null || !batteryState2.tracking) {
                        launchMonitor.onLaunchFinished();
                        return;
                    }
                    return;
                }
                return;
            case 24:
                androidx.appcompat.widget.x_2 dealer = (androidx.appcompat.widget.x_2) this.c;
                NetQualityConfig netQualityConfig = (NetQualityConfig) dealer.d;
                int batchSize = netQualityConfig.batchSize;
                int minReportSize = netQualityConfig.minReportSize;
                MultiTypeHolder multiTypeHolder = (MultiTypeHolder) dealer.e;
                ConcurrentLinkedQueue concurrentLinkedQueue = (ConcurrentLinkedQueue) dealer.c;
                // Runs only when the sizes agree (batchSize > 0, 0 <= minReportSize <= batchSize)
                // and items are queued.
                if (batchSize > 0 && minReportSize >= 0 && batchSize >= minReportSize && !concurrentLinkedQueue.isEmpty()) {
                    ReportData pendingReport = (ReportData) dealer.f;
                    if (pendingReport != null) {
                        // A report that was held back is first topped up to batchSize with queued
                        // items.
                        int remaining = batchSize - dealer.b_3;
                        if (remaining >= 0) {
                            ArrayList arrayList = new ArrayList();
                            dealer.a(arrayList, remaining);
                            androidx.appcompat.widget.x_2.b(pendingReport.params, arrayList);
                            dealer.b_3 = arrayList.size() + dealer.b_3;
                        }
                        // Still too small: it stays scheduled for later and no new batches are
                        // built in this pass.
                        if (dealer.b_3 < minReportSize) {
                            multiTypeHolder.schedule(pendingReport);
                            dealer.g = null;
                            return;
                        }
                        multiTypeHolder.getClass();
                        MultiTypeHolder.discard(pendingReport);
                        androidx.appcompat.widget.x_2.c(pendingReport);
                        dealer.f = null;
                        dealer.b_3 = 0;
                    }
                    ArrayList batch = new ArrayList();
                    // One round more than the number of full batches, so the remainder is drained
                    // too. Example: 25 queued with batch size 10 gives 3 rounds.
                    int rounds = (concurrentLinkedQueue.size() / batchSize) + 1;
                    boolean done = false;
                    int round = 0;
                    while (!done && round < rounds && !concurrentLinkedQueue.isEmpty()) {
                        batch = new ArrayList();
                        dealer.a(batch, batchSize);
                        if (batch.isEmpty()) {
                            done = true;
                        } else {
                            int batchCount = batch.size();
                            AppConfig appConfig = ConfigHolder.config;
                            ReportData reportData;
                            if (!batch.isEmpty() && appConfig != null) {
                                JSONObject params = ReportParams.build(ReportParams.getContext(), "resource", "net_quality", appConfig);
                                if (params != null) {
                                    try {
                                        Iterator it = batch.iterator();
                                        boolean translated = false;
                                        while (it.hasNext()) {
                                            MonitorBase monitor = (MonitorBase) it.next();
                                            monitor.getClass();
                                            // OR with false never sets translated, so
                                            // translate_type is always "none".
                                            translated |= false;
                                        }
                                        params.put("translate_type", translated ? "translate" : "none");
                                        JSONObject attributes = ReportParams.buildAttributes(ReportParams.DEFAULT_KEYS);
                                        AttributeUtils.addCommonAttributes(attributes);
                                        String activityName = ActivityTracker.INSTANCE.getActivityName();
                                        AttributeUtils.addPageAttributes(true, "net_quality", activityName, attributes);
                                        params.put("Attributes", attributes);
                                        androidx.appcompat.widget.x_2.b(params, batch);
                                    } catch (Throwable th5) {
                                        Logger2.INSTANCE.d("VelleVel_net_quality_dealer", "makeReportData fail for " + th5.getMessage());
                                    }
                                    reportData = new ReportData(appConfig.appKey, "net_quality", params);
                                    reportData.realtime = false;
                                } else {
                                    Logger2.INSTANCE.d("VelleVel_net_quality_dealer", "makeReportData fail for param is null.");
                                    reportData = null;
                                }
                            } else {
                                reportData = null;
                            }
                            // Full enough batches are sent at once. A smaller one becomes the held
                            // report together with its count, and the loop stops.
                            if (reportData != null && batchCount >= minReportSize) {
                                androidx.appcompat.widget.x_2.c(reportData);
                                done = false;
                            } else {
                                if (reportData != null) {
                                    dealer.f = reportData;
                                    dealer.b_3 = batchCount;
                                    multiTypeHolder.submit(reportData, 1);
                                }
                                done = true;
                            }
                        }
                        round++;
                    }
                }
                dealer.g = null;
                return;
            case 25:
                e();
                return;
            case 26:
                CrashStage crashStage = (CrashStage) this.c;
                NativeCrashHandler nativeCrashHandler = NativeCrashHandler.getInstance();
                if (nativeCrashHandler != null) {
                    // The stage is pushed only if the native handler exists. Pending is cleared
                    // either way.
                    nativeCrashHandler.setStage(crashStage.stage);
                }
                crashStage.pending = false;
                return;
            case 27:
                UploadManager uploadManager = (UploadManager) this.c;
                // Records whose activity has been collected are skipped but still cleared.
                for (LaunchRecord item : (Collection<LaunchRecord>) ((HashMap) uploadManager.records).values()) {
                    Activity activity = (Activity) item.activityRef.get();
                    if (activity != null) {
                        UploadManager.finishRecord(activity, item);
                    }
                }
                ((HashMap) uploadManager.records).clear();
                Logger2.INSTANCE.d("VelleVel_launch_ActivityLaunchWatcher", "destroy end");
                return;
            case 28:
                ((ColdLaunchState) this.c).updateStage(6);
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
