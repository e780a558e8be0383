/*
 * Packs many small, unrelated jobs into one Runnable. The constructor stores an int type and two
 * objects, and run() switches on the type. It casts target and argument to the classes that job
 * expects, then either acts inline or calls a private helper. Types 10–13 and 18–23 go through
 * notifyStartFail, which switches on the same type again. Any other value outside 0–28 goes to the
 * service-connection path that the third constructor sets up as type 29. Types 27 and 28 can post
 * this same instance again, and type 27 rewrites target first, so the instance carries state
 * between runs. Each type must be paired with objects of the matching classes, or the casts throw
 * ClassCastException.
 */
package app.dispatch;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.util.Log;
import android.util.SparseArray;
import android.webkit.WebView;

import androidx.activity.l_2;
import androidx.core.graphics.TypefaceCompat$ResourcesCallbackAdapter;
import androidx.core.provider.h_2;
import androidx.core.provider.o_2;
import androidx.work.impl.constraints.i_2;
import androidx.work.impl.foreground.SystemForegroundDispatcher;
import androidx.work.impl.model.n_2;
import androidx.work.impl.utils.SerialExecutorImpl;

import transport.ConsumerListener;

import app.metric.MetricQueue;
import app.metric.SwitchState;
import app.metric.Ticker;

import com.adjust.sdk.scheduler.AsyncTaskExecutor;
import com.adjust.sdk.scheduler.SingleThreadCachedScheduler;
import com.bumptech.glide.g_2;
import com.google.android.gms.internal.measurement.i0_2;
import com.google.android.gms.internal.measurement.j4_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.m0_2;
import com.google.android.gms.measurement.internal.zzmy;
import com.zaldetro.monitor.jce.Dimension;
import com.zaldetro.monitor.jce.MetricDetail;
import com.dallevex.mtp.hyns.f;
import com.dallevex.statistics.jce.DataInfo;
import com.tencent.bugly.crashreport.biz.UserInfoBean;
import com.tencent.bugly.proguard.mi$c;

import monitor.AlarmStats;
import app.monitor.SignalDispatcher;
import app.monitor.SharedStateFactory;
import monitor.Pair2;
import app.monitor.TaskKind;
import app.monitor.TaggedValue;
import app.monitor.TimeWindow;
import monitor.StartupTracker;
import monitor.TraceRecord;
import monitor.UserInfoStore;
import monitor.RecordIndex;
import monitor.WarmUpSwitchMaps;
import monitor.PendingCounter;
import monitor.WarmUpScheduler;
import monitor.PauseTracker;

import app.monitor2.MonitorExecutors;

import app.bridge.StatReporter;

import app.holder.MultiTypeHolder;

import app.feedback.FeedbackSendCallback;

import upload.UploadCallback;

import cacheentry.DatabaseHelper;

import task.TaskRecord;

import async.ChainRunner;
import async.ErrorHandler;
import async.LocationUpdateEvent;
import async.StateNode;
import async.TaskHandle;

import events.ChainEvent;

import records.RecordReader;

import taskstore.TaskBundle;
import taskstore.TaskStore;

import bounded.BoundedQueue;

import drawwatch.DrawWatcher;

import appstate.ForegroundWatcher;

import util.ThreadCheck;

import network.RequestException;

import report.ReportHub;

import registry.ReporterList;

import watchdog.TaskWatchdog;

import startup.StartupInfo;

import fonts.FontCallback;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

import booster.BoosterConfig;

import app.referrer.AppComponents;
import referrer.BaseFilter;
import app.referrer.FlagRegistry;
import app.referrer.Logger2;
import app.referrer.ServiceClient;
import app.referrer.ServiceConnectionHandler;
import referrer.ServiceHost;
import referrer.ThreadGate;
import referrer.TriggerManager;

/**
 * Runnable whose {@link #type} selects which of several small tasks it performs
 * with {@link #target} and {@link #argument}.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Fixed at construction. It decides both the branch in run() and the inner branch in
     * notifyStartFail.
     */
    public final int type;
    public final Object argument;
    /**
     * Left non-final because onlyExecuteFuture replaces it with the next queued task before the
     * instance is handed back to a dispatcher.
     */
    public Object target;

    public DispatchRunnable(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    // Same as the three-argument form, with argument and target given in the other order.
    public DispatchRunnable(int type, Object argument, Object target, boolean argumentFirst) {
        // The boolean is not stored; only the order of the parameters differs from the
        // three-argument constructor.
        this.type = type;
        this.argument = argument;
        this.target = target;
    }

    /**
     * Fixes the type at 29, which run() reaches through its default branch. The service becomes
     * target and the first handler becomes argument; the third parameter is not kept.
     */
    public DispatchRunnable(ServiceConnectionHandler handler, k0_2 service, ServiceConnectionHandler other) {
        this.type = 29;
        this.target = service;
        this.argument = handler;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                notifyTriggerRegistered();
                return;
            // Case 1 assigns argument to field b_3 of target. Case 2 removes argument from the
            // Application's activity lifecycle callbacks.
            case 1:
                ((androidx.core.app.a_2) target).b_3 = argument;
                return;
            case 2:
                ((Application) target).unregisterActivityLifecycleCallbacks((androidx.core.app.a_2) argument);
                return;
            case 3: {
                Object token = argument;
                Object activityThread = target;
                try {
                    // Uses the Method in b.d with three arguments, including a reason string, when
                    // it is set. Otherwise it uses the two-argument Method in b.e.
                    Method performStop = androidx.core.app.b.d;
                    if (performStop != null) {
                        performStop.invoke(activityThread, token, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        androidx.core.app.b.e.invoke(activityThread, token, Boolean.FALSE);
                    }
                } catch (RuntimeException exception) {
                    // Only an exception of exactly class RuntimeException (not a subclass) whose
                    // message starts with "Unable to stop" is rethrown. Other runtime exceptions
                    // are dropped without logging, and any other Throwable is logged.
                    if (exception.getClass() == RuntimeException.class && exception.getMessage() != null
                            && exception.getMessage().startsWith("Unable to stop")) {
                        throw exception;
                    }
                } catch (Throwable failure) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", failure);
                }
                return;
            }
            case 4: {
                TypefaceCompat$ResourcesCallbackAdapter adapter = (TypefaceCompat$ResourcesCallbackAdapter) target;
                Typeface typeface = (Typeface) argument;
                FontCallback callback = adapter.a;
                // With no callback set, the loaded typeface is dropped.
                if (callback != null) {
                    callback.onTypefaceLoaded(typeface);
                }
                return;
            }
            case 5:
                ((h_2) target).accept(argument);
                return;
            case 6: {
                SystemForegroundDispatcher dispatcher = (SystemForegroundDispatcher) argument;
                // Looks up a spec by the id string in target. Nothing happens unless a spec is
                // found and its c() returns true.
                n_2 spec = dispatcher.b_3.l.c((String) target);
                if (spec != null && spec.c()) {
                    // Holding dispatcher.d makes both puts happen together. The g and h maps
                    // therefore gain their entries under the same key, produced by e_2.q for the
                    // spec, with no gap between them.
                    synchronized (dispatcher.d) {
                        dispatcher.g.put(com.bumptech.glide.e_2.q(spec), spec);
                        TaskHandle handle = i_2.a(dispatcher.i, spec, dispatcher.c.getTaskCoroutineDispatcher(),
                                dispatcher);
                        dispatcher.h.put(com.bumptech.glide.e_2.q(spec), handle);
                    }
                }
                return;
            }
            case 7:
                executeRunnable();
                return;
            case 8:
                onPauseResume();
                return;
            case 9:
                addDimensionAndRecord();
                return;
            // These four types share one helper, which switches on type again.
            case 10:
            case 11:
            case 12:
            case 13:
                notifyStartFail();
                return;
            case 14:
                scheduleWarmUp();
                return;
            case 15:
                checkAndFlushRecord();
                return;
            case 16:
                runAndDecrement();
                return;
            case 17:
                userSync();
                return;
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
                notifyStartFail();
                return;
            case 24:
                setAdjustDeeplink();
                return;
            case 25:
                onFailCallback();
                return;
            case 26: {
                // Arm the watchdog message while the task runs, then disarm it.
                Message message = new Message();
                // The message is posted 10000 ms ahead. If the task returns within 10 s, the
                // message is removed before the handler receives it.
                message.what = 100;
                message.obj = ((TaskWatchdog) argument).getClass();
                TaskWatchdog.handler().sendMessageDelayed(message, 10000L);
                ((Runnable) target).run();
                // removeMessages(100) clears every pending message with what 100 on that handler,
                // not only the one posted here.
                TaskWatchdog.handler().removeMessages(100);
                return;
            }
            case 27:
                onlyExecuteFuture();
                return;
            case 28:
                batchExecuteSerialQueue();
                return;
            // Reached for type 29 and for any value that no case lists. The argument must be a
            // ServiceConnectionHandler.
            default:
                runServiceConnectionHandler((ServiceConnectionHandler) argument);
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 0:
                // For type 0, a new holder carrying the callback is linked from the Pair2's
                // current tail and then becomes the tail, before the Pair2 is turned into text.
                Pair2 pair2 = new Pair2(DispatchRunnable.class.getSimpleName());
                j4_2 callback = (j4_2) this.argument;
                com.dallevex.mtp.hyns.e_2 holder = new com.dallevex.mtp.hyns.e_2();
                ((com.dallevex.mtp.hyns.e_2) pair2.tail).c = holder;
                pair2.tail = holder;
                holder.b_3 = callback;
                return pair2.toString();
            default:
                // Every other type falls back to Object.toString.
                return super.toString();
        }
    }

    /*for type = 0*/
    // Reports the future's failure, or records the registered trigger URI.
    private void notifyTriggerRegistered() {
        j4_2 callback = (j4_2) argument;
        TaskExecutorFuture future = (TaskExecutorFuture) target;
        try {
            // A checked ExecutionException passes its cause to L, while runtime exceptions and
            // errors are passed as they are. In both cases the method returns before any trigger
            // state changes.
            com.bumptech.glide.d_2.o(future);
        } catch (ExecutionException exception) {
            callback.L(exception.getCause());
            return;
        } catch (RuntimeException | Error failure) {
            callback.L(failure);
            return;
        }

        zzmy trigger = (zzmy) callback.c;
        String uri = trigger.b;
        TriggerManager manager = (TriggerManager) callback.d;
        // The thread check runs before any manager field is read or written.
        manager.checkThread();
        // With the flag on, trigger.c is saved under key trigger.d in the stored SparseArray and
        // state is set to 1. registering is cleared before processQueue so queued work can
        // continue. With the flag off, only registering is cleared and the queue processed; state
        // keeps its value.
        if (((AppComponents) manager.components).config.isEnabled(null, FlagRegistry.TRIGGER_URI_FLAG)) {
            SparseArray uris = manager.storage().triggerUris();
            uris.put(trigger.d, trigger.c);
            manager.storage().saveTriggerUris(uris);
            manager.registering = false;
            manager.state = 1;
            manager.logger().verbose.logWith("Successfully registered trigger URI", uri);
            manager.processQueue();
            return;
        }
        manager.registering = false;
        manager.processQueue();
        manager.logger().verbose.logWith("registerTriggerAsync ran. uri", uri);
    }

    /*for type = 29*/
    private void runServiceConnectionHandler(ServiceConnectionHandler serviceConnectionHandler) {
        MultiTypeHolder multiTypeHolder = (MultiTypeHolder) serviceConnectionHandler.owner;
        String str = (String) serviceConnectionHandler.callback;
        k0_2 service = (k0_2) this.target;
        AppComponents appComponents = (AppComponents) multiTypeHolder.target;
        ServiceClient serviceClient = appComponents.client;
        Logger2 logger2 = appComponents.logger;
        AppComponents.check(serviceClient);
        serviceClient.verifyThread();
        // The request bundle carries only the package name, under key "package_name".
        Bundle bundle = new Bundle();
        bundle.putString("package_name", str);
        try {
            com.google.android.gms.internal.measurement.g0_2 iInterface = (m0_2) service;
            Parcel data = iInterface.j();
            i0_2.c(data, bundle);
            // Sends transaction code 1 and reads a Bundle back from the reply parcel.
            Parcel reply = iInterface.C(data, 1);
            Bundle bundle2 = (Bundle) i0_2.a(reply, Bundle.CREATOR);
            reply.recycle();
            // A null reply is only logged as a warning. It is not treated as a failure.
            if (bundle2 == null) {
                AppComponents.check(logger2);
                logger2.warn.log("Install Referrer Service returned a null response");
            }
        } catch (Exception exception) {

            AppComponents.check(logger2);

            logger2.warn.logWith("Exception occurred while retrieving the Install Referrer", exception.getMessage());
        }
        ServiceClient serviceClient2 = appComponents.client;
        AppComponents.check(serviceClient2);
        serviceClient2.verifyThread();
        throw new IllegalStateException("Unexpected call on client side");
    }

    /*for type = 7*/
    // Runs the task, then lets the serial executor schedule the next one.
    private void executeRunnable() {
        try {
            ((Runnable) argument).run();
        } finally {
            // The finally block calls a() under the executor's lock e whether or not the task
            // threw.
            synchronized (((SerialExecutorImpl) target).e) {
                SerialExecutorImpl serialExecutorImpl = (SerialExecutorImpl) target;
                serialExecutorImpl.a();
            }
        }
    }

    /*for type = 22*/
    private void saveTask() {
        TaskRecord taskData = new TaskRecord();
        DataInfo info = new DataInfo(0);
        info.mPair = ((TaskBundle) this.target).pairs;
        // The stored content is the serialized DataInfo wrapping the bundle's pairs.
        taskData.content = info.toByteArray();

        UUID uuid = ((TaskBundle) this.target).uuid;
        byte[] array = new byte[16];
        // The UUID becomes 16 bytes in ByteBuffer's default big-endian order, most significant
        // half first. For example, 00000000-0000-0001-0000-000000000002 becomes seven zero bytes,
        // 0x01, seven zero bytes, 0x02.
        ByteBuffer wrap = ByteBuffer.wrap(array);
        wrap.putLong(uuid.getMostSignificantBits());
        wrap.putLong(uuid.getLeastSignificantBits());
        taskData.uuid = array;
        taskData.createTime = System.currentTimeMillis();
        taskData.info = info;

        int counter = TaskStore.counter;
        RecordReader reader = ((TaskStore) this.argument).reader;
        TaggedValue taggedValue = ((TaggedValue) reader.database);
        // getClass() throws NullPointerException here if reader.database is null, before any
        // timing starts.
        taggedValue.getClass();
        Integer zero = Integer.valueOf(0);
        long currentTimeMillis = System.currentTimeMillis();
        try {
            try {
                ((DatabaseHelper) taggedValue.helper).getWritableDatabase().execSQL("INSERT INTO task_data( uuid,content , createTime, lastSendTime , sendCount , isSuccess) VALUES(?,?,?,?,?,?)", new Object[]{taskData.uuid, taskData.content, taskData.createTime, zero, zero, zero});
            } catch (Exception e) {
                // An insert failure is logged and swallowed, so the record is still added to the
                // in-memory queue below.
                Log.e("TaskDataDBManager", e.getMessage());
                e.printStackTrace();
            }
        } finally {
            Log.d("TaskDataDBManager", "saveTask CostTime:" + (System.currentTimeMillis() - currentTimeMillis));
        }

        // The queue is a LinkedList, which is not thread-safe, so the add is done under its own
        // monitor.
        synchronized ((LinkedList) reader.queue) {
            ((LinkedList) reader.queue).add(taskData);
        }
    }

    /*for type = 8*/
    private void onPauseResume() {
        ForegroundWatcher instance = ForegroundWatcher.getInstance();
        // getClass() fails fast with NullPointerException if there is no instance.
        instance.getClass();
        ThreadCheck.verify();

        // Marks the first draw as seen before detaching, so the flag is set even if detaching
        // fails.
        instance.firstDrawn.set(true);

        // Stop watching draws and drop the registered listeners.
        ((DrawWatcher) this.argument).state.done = true;
        ((DrawWatcher) this.argument).view.getViewTreeObserver().removeOnDrawListener((DrawWatcher) this.target);
        ((Set<?>) ((DrawWatcher) this.argument).state.listeners).clear();
    }

    /**
     * Drops null dimensions, tags the metric with a unique id and queues it, starting the ticker if it is not running.
     */
    /*for type = 9*/
    private void addDimensionAndRecord() {
        try {
            ArrayList dimensions = ((MetricDetail) this.target).d;
            if (dimensions != null) {
                // Removes every null entry, not just the first. A failure here is printed and
                // ignored, and queuing still goes ahead.
                dimensions.removeAll(Collections.singleton(null));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Ticker ticker = ((SwitchState) this.argument).controller;
        // Without a ticker the metric is neither tagged nor queued.
        if (ticker != null) {
            MetricDetail metric = (MetricDetail) this.target;
            // Tag the metric with a unique id.
            try {
                // If the dimension list is null the add throws and the exception is swallowed, so
                // the metric is queued without an id.
                metric.d.add(new Dimension("mtp_record_uuid", UUID.randomUUID().toString()));
            } catch (Exception e2) {

            }
            MetricQueue metricQueue = ticker.collector;
            synchronized (metricQueue) {
                metricQueue.pendingMetrics.add(metric);
            }
            // The tick task is posted, after TIMEOUT_MILLIS, only when the ticker is not running
            // and active is set. running then stays true, so later metrics are just added to the
            // queue.
            if (!ticker.running) {
                if (ticker.active) {
                    ticker.active = false;
                    l_2 tickTask = ticker.tickTask;
                    MonitorExecutors.postDelayed2(Ticker.TIMEOUT_MILLIS, tickTask);
                }
                ticker.running = true;
            }
        }
    }

    /**
     * Schedule Warm Up Task
     */
    /*(for type = 14)*/
    private void scheduleWarmUp() {
        WarmUpScheduler warmUpScheduler = (WarmUpScheduler) this.argument;
        TaskKind taskType = (TaskKind) this.target;
        // The scheduler's mode is mapped through d_2.b and WarmUpSwitchMaps.modes. A mode that
        // maps to neither branch does nothing.
        switch (WarmUpSwitchMaps.modes[androidx.constraintlayout.core.d_2.b(warmUpScheduler.mode)]) {
            case 1:
                Handler handler = warmUpScheduler.handler;
                long warmUpDelay = warmUpScheduler.delayMillis;
                // Each task kind sends its own message what to the handler: 1 for warm-up, 3 for
                // clean-up, 2 for request consuming. Each message carries a new CancellationSignal
                // and is delayed by delayMillis.
                switch (WarmUpSwitchMaps.$SwitchMap$monitor$TaskKind[taskType.ordinal()]) {
                    case 1:
                        // The seconds in the log use integer division. For example, 90000 ms shows
                        // as 90 and 1500 ms as 1.
                        g_2.k("Matrix.WarmUpScheduler", "Schedule warm-up in %ss", Long.valueOf(warmUpDelay / 1000));
                        handler.sendMessageDelayed(Message.obtain(handler, 1, new CancellationSignal()), warmUpDelay);
                        return;
                    case 2:
                        g_2.k("Matrix.WarmUpScheduler", "Schedule clean-up in %ss", Long.valueOf(warmUpDelay / 1000));
                        handler.sendMessageDelayed(Message.obtain(handler, 3, new CancellationSignal()), warmUpDelay);
                        return;
                    case 3:
                        g_2.k("Matrix.WarmUpScheduler", "Schedule request consuming in %ss", Long.valueOf(warmUpDelay / 1000));
                        handler.sendMessageDelayed(Message.obtain(handler, 2, new CancellationSignal()), warmUpDelay);
                        return;

                    default:
                        return;
                }
            case 2:
            case 3:
                Context context = warmUpScheduler.context;
                // Locking the scheduler means concurrent calls create and register at most one
                // idle receiver while idleReceiver stays set.
                synchronized (warmUpScheduler) {
                    mi$c idleMonitor = warmUpScheduler.idleReceiver;
                    if (idleMonitor != null) {
                        // If receiver's already registered, just schedule the task
                        idleMonitor.b(taskType);
                        return;
                    }
                    // Initialize the receiver and register it.
                    idleMonitor = new mi$c(context, warmUpScheduler.handler, warmUpScheduler.mode, warmUpScheduler.delayMillis);
                    warmUpScheduler.idleReceiver = idleMonitor;
                    idleMonitor.b(taskType);
                    g_2.k("Matrix.WarmUpScheduler", "Register idle receiver.");
                    // The receiver listens for screen on and off and for power connect and
                    // disconnect.
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("android.intent.action.SCREEN_ON");
                    intentFilter.addAction("android.intent.action.SCREEN_OFF");
                    intentFilter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
                    intentFilter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
                    context.registerReceiver(warmUpScheduler.idleReceiver, intentFilter);
                    mi$c idleReceiver = warmUpScheduler.idleReceiver;
                    idleReceiver.a(context);
                }
                return;
            default:
                return;
        }
    }

    /**
     * Sorts the enabled records once, then adds the first record's totals to the stats kept for the tag.
     */
    /*for type = 15*/
    private void checkAndFlushRecord() {
        SharedStateFactory sharedStateFactory = (SharedStateFactory) this.argument;
        String tag = (String) this.target;
        RecordIndex recordIndex = sharedStateFactory.index;
        // refresh() runs before the sorted flag is checked, on every call.
        recordIndex.refresh();
        androidx.constraintlayout.core.c_2 order = RecordIndex.comparator;
        ArrayList records = recordIndex.records;
        ArrayList enabledRecords = recordIndex.sortedEnabled;
        // The filtered and sorted list is rebuilt only while sorted is false, then cached by
        // setting the flag.
        if (!recordIndex.sorted) {

            // Keep only enabled records (and their enabled children), sorted.
            enabledRecords.clear();
            int count = records.size();
            for (int i = 0; i < count; i++) {
                TraceRecord record = (TraceRecord) records.get(i);
                ArrayList enabledChildren = record.enabledChildren;
                ArrayList children = record.children;
                if (record.enabled) {
                    enabledRecords.add(record);
                    // Children are filtered and sorted only when there are at least two. With zero
                    // or one child, enabledChildren keeps whatever it held before.
                    if (children != null && children.size() > 1) {
                        enabledChildren.clear();
                        int size2 = children.size();
                        for (int j2 = 0; j2 < size2; j2++) {
                            TraceRecord child = (TraceRecord) children.get(j2);
                            if (child.enabled) {
                                enabledChildren.add(child);
                            }
                        }
                        Collections.sort(enabledChildren, order);
                    }
                }
            }
            Collections.sort(enabledRecords, order);
            recordIndex.sorted = true;
        }
        // Only the first record after sorting counts. An empty list means no stats change and no
        // commit.
        TraceRecord first = !enabledRecords.isEmpty() ? (TraceRecord) enabledRecords.get(0) : null;

        if (first != null) {
            AlarmStats stats = sharedStateFactory.stats;
            String sceneID = tag;
            long consumeTime = first.duration;
            // The field named start collects size plus extraSize, and end collects duration.
            long totalSize = first.extraSize + first.size;

            TimeWindow timeWindow = (TimeWindow) stats.windows.get(sceneID);
            if (timeWindow != null) {
                // For example, a first call with duration 40, size 100 and extraSize 20 creates
                // start 120 and end 40. A second call with duration 10, size 5 and extraSize 0
                // brings them to start 125 and end 50.
                timeWindow.end += consumeTime;
                timeWindow.start += totalSize;
            } else {
                timeWindow = new TimeWindow();
                timeWindow.start = totalSize;
                timeWindow.end = consumeTime;
                stats.windows.put(sceneID, timeWindow);
            }
            sharedStateFactory.commit();
        }
    }

    /**
     * Runs the task, then lowers the pending count.
     */
    /*for type = 16*/
    private void runAndDecrement() {
        ((Runnable) this.target).run();
        // The count is lowered only after run() returns. An exception from the task propagates
        // before the decrement.
        PendingCounter counter = (PendingCounter) this.argument;
        synchronized (counter.lock) {
            // Decrement
            counter.pending--;
        }
    }

    /*for type = 17*/
    private void userSync() {
        UserInfoBean userInfoBean = (UserInfoBean) this.target;
        UserInfoStore userInfoStore = (UserInfoStore) this.argument;
        // The single bean is wrapped in a one-element list, and save is called with its flag set
        // to true.
        userInfoStore.save(Collections.singletonList(userInfoBean), true);
    }

    /*(for type = 18)*/
    private void addIBaseURecord() {
        ReporterList baseURecord = ((ReportHub) this.argument).registry;
        StatReporter iBaseURecord = (StatReporter) this.target;

        ArrayList arrayList = baseURecord.reporters;
        // The contains check, which uses equals, keeps each reporter in the list at most once.
        if (!arrayList.contains(iBaseURecord)) {
            arrayList.add(iBaseURecord);
        }
    }

    /*for type = 19*/
    private void myRunPreChain() {
        ChainRunner runner = (ChainRunner) this.argument;
        StateNode node = (StateNode) this.target;
        runner.applyState(node);
    }

    /**
     * Passes the deep link to the page's adjust_deeplink function.
     */
    /*for type = 24*/
    private void setAdjustDeeplink() {
        Uri url = (Uri) this.target;
        // Every non-alphanumeric character is escaped, so quotes, backslashes and parentheses in
        // the URI stay inside the string literal passed to adjust_deeplink.
        String script = "javascript:adjust_deeplink(" + toJsStringLiteral(url.toString()) + ");";
        ((WebView) this.argument).loadUrl(script);
    }

    // Quotes the text as a JavaScript string literal, writing every character other than ASCII letters and digits as a unicode escape.
    private static String toJsStringLiteral(String value) {
        StringBuilder out = new StringBuilder(value.length() + 2);
        out.append('\'');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                out.append(c);
            } else {
                out.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            }
        }
        out.append('\'');
        return out.toString();
    }

    /**
     * Passes the failure message to the callback's activity.
     */
    /*for type = 25*/
    private void onFailCallback() {
        UploadCallback callback = (UploadCallback) this.target;
        String error = (String) this.argument;
        ((FeedbackSendCallback) callback).activity.notifier.show("onFail: " + error);
    }

    /*for type = 27*/
    private void onlyExecuteFuture() {
        BoundedQueue future = (BoundedQueue) this.argument;
        // The dispatcher is read once and is asked whether to hand off only after 16 or more tasks
        // have run.
        LocationUpdateEvent executor = future.dispatcher;

        // Execute the first runnable
        Runnable task = (Runnable) this.target;
        // After 16 tasks, hand the rest back to the dispatcher when it asks for a dispatch
        int i = 0;
        do {
            try {
                // Execute the runnable and pass any failure to the error handler
                task.run();
            } catch (Throwable th) {
                // A failing task is passed to ErrorHandler and the loop goes on to the next task.
                ErrorHandler.handle(th, BoosterConfig.DEFAULT);
            }

            // Retrieve the next task to execute if available
            Runnable next = future.nextTask();
            if (next != null) {
                task = next;
                // target is updated before any hand-off, so when this instance runs again it
                // starts with the task that was fetched but not yet run.
                this.target = next;
            } else {
                return; // Exit the loop if no more tasks are available
            }

            // Check if the limit is reached and the dispatcher wants to dispatch
            if (++i >= 16 && executor.shouldDispatch(future)) {
                // Schedule the next execution on the dispatcher and exit the method
                executor.dispatch(future, this);
                return;
            }
        } while (true);
    }

    /*for type = 28*/
    private void batchExecuteSerialQueue() {
        ((ServiceHost) this.target).prepare();
        // When posting is required, the whole method runs again later on the host's executor,
        // including prepare().
        if (ThreadGate.shouldPost()) {
            ((ServiceHost) this.target).executor().post(this);
        } else {
            // scheduledAt is read and cleared before fire(), so each nonzero value causes at most
            // one fire. A zero value means nothing is pending.
            boolean scheduled = ((BaseFilter) this.argument).scheduledAt != 0;
            ((BaseFilter) this.argument).scheduledAt = 0L;
            if (scheduled) {
                ((BaseFilter) this.argument).fire();
            }
        }
    }

    /*(for types 10 to 13 and 18 to 23)*/
    private void notifyStartFail() {
        switch (type) {
            default:
                break;
            case 10:
                // A null listener means nothing is reported. The error always carries the fixed
                // no-network message together with the argument.
                ConsumerListener callBack = (ConsumerListener) this.target;
                if (callBack != null) {
                    callBack.onError(new RequestException("fast fail because the request has no net!!!"), (f) this.argument);
                }
                break;
            case 11:
                ((SignalDispatcher) this.argument).uploadBatch((ArrayList) this.target);
                break;
            case 12:
                SharedPreferences.Editor edit = ((PauseTracker) this.argument).prefs.edit();
                // apply() writes the pause time and activity name without waiting for the disk.
                edit.putLong("last_pause_time", System.currentTimeMillis());
                edit.putString("last_pause_activity_name", (String) this.target);
                edit.apply();
                break;
            case 13:
                String name = (String) this.target;
                // The key is built by d_2.p from the "start_failed_times_" prefix, StartupInfo's
                // tag, an underscore and the name. Its count is reset to 0 with a blocking commit,
                // and the name is then removed from the pending set.
                String key = com.tencent.beacon.pack.d_2.p(new StringBuilder("start_failed_times_"), StartupInfo.instance.tag, "_",
                        name);
                SharedPreferences.Editor editor = (SharedPreferences.Editor) this.argument;
                editor.putInt(key, 0);
                editor.commit();

                StartupTracker.pending.remove(name);
                break;
            case 18:
                addIBaseURecord();
                break;
            case 19:
                myRunPreChain();
                break;
            case 20:
                ((AsyncTaskExecutor) ((o_2) this.argument).d).onPostExecute(this.target);
                break;
            case 21:
                ((SingleThreadCachedScheduler) this.argument).tryExecuteRunnable((Runnable) this.target);
                // After running target, this loop takes the queue's head under the queue lock and
                // runs it outside the lock. It stops at once on teardown; on an empty queue it
                // first clears isThreadProcessing.
                while (true) {
                    Runnable runnable;
                    synchronized (((SingleThreadCachedScheduler) this.argument).queue) {
                        if (((SingleThreadCachedScheduler) this.argument).isTeardown) {
                            return;
                        }
                        if (((SingleThreadCachedScheduler) this.argument).queue.isEmpty()) {
                            ((SingleThreadCachedScheduler) this.argument).isThreadProcessing = false;
                            return;
                        }
                        runnable = (Runnable) ((SingleThreadCachedScheduler) this.argument).queue.get(0);
                        ((SingleThreadCachedScheduler) this.argument).queue.remove(0);
                    }
                    ((SingleThreadCachedScheduler) this.argument).tryExecuteRunnable(runnable);
                }
            // Case 21 leaves only through its returns, so it never falls through into this case.
            case 22:
                saveTask();
                break;
            case 23:
                myRunChain();
                break;
        }
    }

    /*for type = 23*/
    private void myRunChain() {
        ChainRunner runner = (ChainRunner) this.target;
        ChainEvent event = (ChainEvent) this.argument;
        // The target must be a ChainRunner and the argument a ChainEvent.
        runner.applyEvent(event);
        return;
    }
}
