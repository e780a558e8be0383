/*
 * Runs screen-replay capture for one host once the replay_report setting enables it. start builds
 * a ScreenshotRecorder and its config, joins the shared ReplaySession and posts captureTask to the
 * dump thread; run() then schedules recorder.capture() on the capturer at the configured frame
 * rate. Views reach the recorder through trackView, which keeps weak references under helper's
 * lock; the session's ViewList calls it on every manager. Foreground and background drive resume
 * and pause, which flip the recorder's idle flag, and close undoes start by recycling the bitmaps
 * and shutting down the capturer. start, resume, pause and close each call init while started is
 * false, and each only logs a warning while enabled is false.
 */
package screenshot;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.c0_2;

import app.ContextHolder;
import app.booster.request.ComposeCallback;
import app.booster.request.RequestBuilder;
import app.hook.HookDispatcher;
import app.lag.TaskDispatcher;
import app.monitor.AppUtils;
import app.monitor.GuidQueryTask;
import app.monitor.JsonFeatureParser;
import app.monitor.LockGuard;
import app.monitor.ReplayReportConfig;
import app.monitor.TaggedValue;
import app.monitor.TrackedLock;
import app.work2.AppContextProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

import fm.MetricSettings;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.lifecycle.ActivityCallbacks;
import lifecycle.AppStatusHelper;

import logging.Logger2;

import provider.ValueProvider;

import tk.LooperHolder;

import java.io.Closeable;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ReplayManager implements Closeable, ActivityCallbacks, Runnable {

    public static volatile ReplayManager instance;
    public static final HookDispatcher lock = new HookDispatcher(18);

    public final c0_2 context;
    /**
     * Weak references, so tracking a view does not keep it alive; guarded by helper and kept in
     * insertion order, so the last entry is the newest view.
     */
    public final ArrayList views;
    /**
     * Set by the first start and cleared by close, so a second start while running builds nothing.
     */
    public final AtomicBoolean running;
    public final AppInitHelper frameCache;
    public final GuidQueryTask captureTask;
    /**
     * Built by start; run() returns early while it is null.
     */
    public ScreenshotRecorderConfig config;
    public final TrackedLock helper;
    public final ReplayResources resources;
    /**
     * Created by start and set to null by close; trackView, resume and pause skip their recorder
     * work while it is null.
     */
    public ScreenshotRecorder recorder;
    public final TaggedValue callback;
    /**
     * Set only by init from the replay_report setting and never reset to false in this class.
     */
    public boolean enabled;
    public boolean started;
    /**
     * The capturer that run() schedules on, created on the first getValue().
     */
    public Lazy executor;
    /**
     * Created once by init and shared through its ManagerList and ViewList, which link this
     * manager with the session's views.
     */
    public ReplaySession session;

    public ReplayManager(c0_2 context) {
        this.context = context;
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        this.running = atomicBoolean;
        this.views = new ArrayList();
        this.helper = new TrackedLock();
        this.executor = LazyKt.lazy(ValueProvider.SCHEDULER);
        this.frameCache = new AppInitHelper(0);
        ReplayResources replayResources = new ReplayResources(context);
        this.resources = replayResources;
        this.captureTask = new GuidQueryTask(this, 24);
        this.callback = new TaggedValue(this, 26);
    }

    public final void init() {
        // Runs once, so the setting is read only on the first call.
        if (started) return;

        JsonFeatureParser config = MetricSettings.INSTANCE.getConfig("replay_report");
        if (config != null && (config instanceof ReplayReportConfig)) {
            Boolean replayReportEnabled = ((ReplayReportConfig) config).replayReportEnabled;
            // A null flag fails this not-null check and throws before enabled or started is set,
            // so the next entry point runs init again.
            Intrinsics.checkNotNullExpressionValue(replayReportEnabled, "replayReportConfig.isReplayReportEnabled()");
            if (replayReportEnabled) {
                enabled = true;
            }
        }
        AppStatusHelper.register(this);
        if (session == null) {
            ReplaySession session = new ReplaySession();

            // Posted at the front of the main looper's queue, so it runs before any message
            // already waiting there.
            new Handler(Looper.getMainLooper()).postAtFrontOfQueue(new TaskDispatcher(session, 3));
            this.session = session;
        }
        started = true;
    }

    public final void trackView(View root, boolean add) {
        Intrinsics.checkNotNullParameter(root, "root");
        // Both branches run under helper's lock, which close also takes while clearing views; a
        // failure releases the lock with the exception attached and is rethrown.
        LockGuard guard = helper.lockAndGet();
        try {
            ArrayList views = this.views;
            // Adding stores the view and, if start has built a recorder, attaches the recorder to
            // it at once.
            if (add) {
                views.add(new WeakReference(root));
                ScreenshotRecorder recorder = this.recorder;
                if (recorder != null) {
                    recorder.attach(root);
                }
            } else {
                ScreenshotRecorder recorder2 = this.recorder;
                if (recorder2 != null) {
                    recorder2.detachFromView(root);
                }

                // Entries matching ComposeCallback(root, 20) are dropped. If the newest remaining
                // entry still holds a view other than root, the recorder is attached to it. For
                // example, with views A then B, removing B attaches A; if A was already collected,
                // nothing is attached.
                CollectionsKt.removeAll(views, (kotlin.jvm.functions.Function1) new ComposeCallback(root, 20));
                WeakReference last = (WeakReference) CollectionsKt.lastOrNull(views);
                View rootView = last != null ? (View) last.get() : null;

                if (rootView != null) {
                    if (!root.equals(rootView)) {
                        ScreenshotRecorder recorder3 = this.recorder;
                        if (recorder3 != null) {
                            recorder3.attach(rootView);
                        }
                    }
                }
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                AppContextProvider.closeWithSuppression(guard, th);
            }
        }
        AppContextProvider.closeWithSuppression(guard, null);
    }

    public final void start() {
        GuidQueryTask resumeTask = captureTask;
        if (!started) {
            init();
        }

        if (!enabled) {
            Logger2.INSTANCE.w("BuglyReplayManager", "start: not enabled");
        } else if (!running.getAndSet(true)) {
            Context applicationContext = ContextHolder.getGlobalContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getGlobalContext()");

            // The config is built from the application context and the host context, and run()
            // later reads its frameRate.
            ScreenshotRecorderConfig dimensions = RequestBuilder.build(applicationContext, context);
            config = dimensions;

            c0_2 host = context;
            AppInitHelper frameCache = this.frameCache;
            // The recorder gets its own single-thread scheduled executor with daemon threads,
            // separate from the capturer held in executor.
            ScheduledExecutorService newSingleThreadScheduledExecutor = Executors.newSingleThreadScheduledExecutor(new RecorderThreadFactory());

            Intrinsics.checkNotNullExpressionValue(newSingleThreadScheduledExecutor, "newSingleThreadScheduled\u2026orServiceThreadFactory())");

            TaggedValue callback = this.callback;
            recorder = new ScreenshotRecorder(dimensions, host, frameCache, newSingleThreadScheduledExecutor, callback);

            Intrinsics.checkNotNullParameter(resumeTask, "task");

            // Any captureTask still pending on the handler it was last posted to is removed before
            // a fresh post 100 ms later on the dump thread, so repeated starts do not pile up
            // posts. The dump handler is then stored for the next removal.
            Handler handler = LooperHolder.handler;
            if (handler != null) {
                handler.removeCallbacks(resumeTask);
            }

            AppUtils.postToDumpThread(100L, resumeTask);
            LooperHolder.handler = threads.LooperHolder.dumpHandler;

            ReplaySession session = this.session;
            if (session != null) {
                // ManagerList.add feeds this manager every view the session already holds, and the
                // contains check keeps it from joining twice.
                if (!session.managers.contains(this)) {
                    ReplaySession session2 = this.session;
                    if (session2 != null) {
                        ManagerList managers = session2.managers;
                        if (managers != null) {
                            managers.add(this);
                        }
                    }
                }
            }

            AppStatusHelper appStatusHelper = AppStatusHelper.INSTANCE;
            // Started while the app is in the background, the recorder begins idle and detached
            // from its root view, the state pause() leaves it in.
            if (!AppStatusHelper.isForeground(ContextHolder.getGlobalContext())) {
                ScreenshotRecorder recorder2 = this.recorder;
                if (recorder2 != null) {
                    recorder2.idle.set(false);
                    recorder2.detachFromView(recorder2.rootRef != null ? ((View) recorder2.rootRef.get()) : null);
                }
            }
        }
    }

    @Override
    public final void resume() {
        GuidQueryTask resumeTask = this.captureTask;
        if (!started) {
            init();
        }

        if (!enabled) {
            Logger2.INSTANCE.w("BuglyReplayManager", "resume: not enabled");
        } else {
            // Before start there is no recorder, so only captureTask is reposted, and run() then
            // returns early.
            ScreenshotRecorder recorder = this.recorder;
            if (recorder != null) {
                Reference root = recorder.rootRef;
                View rootView = root != null ? (View) root.get() : null;
                if (rootView != null) {
                    androidx.core.os.j_2.a(rootView, recorder);
                }
                // Setting idle back to true undoes pause.
                recorder.idle.set(true);
            }

            Intrinsics.checkNotNullParameter(resumeTask, "task");

            Handler handler = LooperHolder.handler;
            if (handler != null) {
                handler.removeCallbacks(resumeTask);
            }

            AppUtils.postToDumpThread(100L, resumeTask);
            LooperHolder.handler = threads.LooperHolder.dumpHandler;
        }
    }

    @Override
    public final void pause() {
        if (!started) {
            init();
        }

        if (!enabled) {
            Logger2.INSTANCE.w("BuglyReplayManager", "pause: not enabled");
        } else {
            ScreenshotRecorder recorder = this.recorder;
            if (recorder != null) {
                // The recorder is marked idle and detached from its root view; the capturer's
                // schedule itself is left running.
                recorder.idle.set(false);
                recorder.detachFromView(recorder.rootRef != null ? ((View) recorder.rootRef.get()) : null);
            }

            GuidQueryTask captureTask = this.captureTask;
            Intrinsics.checkNotNullParameter(captureTask, "task");

            Handler handler = LooperHolder.handler;
            if (handler != null) {
                // Only a captureTask still waiting on the dump handler is removed.
                handler.removeCallbacks(captureTask);
            }
        }
    }

    @Override
    public final void close() {
        if (!started) {
            init();
        }

        // A disabled manager returns here without touching the capturer.
        if (!enabled) {
            Logger2.INSTANCE.w("BuglyReplayManager", "close: not enabled");
            return;
        } else {
            ReplaySession session = this.session;
            if (session != null) {
                // Leaving the session first means views the session adds later no longer reach
                // this manager.
                if (session.managers.contains(this)) {
                    ReplaySession session2 = this.session;
                    if (session2 != null) {
                        ManagerList managers = session2.managers;
                        if (managers != null) {
                            managers.remove(this);
                        }
                    }
                }
            }

            if (!started) {
                init();
            }

            if (!enabled) {
                Logger2.INSTANCE.w("BuglyReplayManager", "stop: not enabled");
            } else {
                // Under helper's lock the recorder is detached from every tracked view, with null
                // passed for views already collected, and the list is emptied.
                LockGuard guard = this.helper.lockAndGet();
                try {
                    Iterator it = views.iterator();

                    while (it.hasNext()) {
                        View existingView = (View) ((WeakReference) it.next()).get();
                        ScreenshotRecorder recorder = this.recorder;
                        if (recorder != null) {
                            recorder.detachFromView(existingView);
                        }
                    }

                    this.views.clear();
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        AppContextProvider.closeWithSuppression(guard, th);
                    }
                }

                AppContextProvider.closeWithSuppression(guard, null);

                ScreenshotRecorder recorder = this.recorder;
                // The field is cleared before teardown, so capture ticks that read it afterwards
                // find no recorder and skip.
                this.recorder = null;
                if (recorder != null) {
                    recorder.idle.set(false);
                    Bitmap front = recorder.frontBitmap;
                    Bitmap back = recorder.backBitmap;

                    View rootView = recorder.rootRef != null ? (View) recorder.rootRef.get() : null;
                    recorder.detachFromView(rootView);

                    if (recorder.rootRef != null) {
                        recorder.rootRef.clear();
                    }

                    // The isRecycled checks let close free each bitmap even if one was recycled
                    // already.
                    if (!front.isRecycled()) {
                        front.recycle();
                    }

                    if (!back.isRecycled()) {
                        back.recycle();
                    }

                    recorder.release();
                    recorder.idle.set(false);
                }

                this.recorder = null;
                // Clearing running lets the next start build a fresh recorder and config.
                this.running.set(false);

                GuidQueryTask captureTask = this.captureTask;
                Intrinsics.checkNotNullParameter(captureTask, "task");

                Handler handler = LooperHolder.handler;
                if (handler != null) {
                    handler.removeCallbacks(captureTask);
                }
            }
        }

        // getValue creates a capturer if none exists yet. The capturer is shut down, given 2000 ms
        // to finish queued work, and forced with shutdownNow if it is still running.
        ExecutorService getValue = (ScheduledExecutorService) this.executor.getValue();
        Intrinsics.checkNotNullExpressionValue(getValue, "capturer");
        synchronized (getValue) {
            if (!getValue.isShutdown()) {
                getValue.shutdown();
            }

            try {
                if (!getValue.awaitTermination(2000L, TimeUnit.MILLISECONDS)) {
                    getValue.shutdownNow();
                }
            } catch (InterruptedException ex) {
                // An interrupt while waiting forces the stop and restores the thread's interrupt
                // flag for the caller.
                getValue.shutdownNow();
                Thread.currentThread().interrupt();
            }
        }
        // A later start() captures on a new capturer.
        this.executor = LazyKt.lazy(ValueProvider.SCHEDULER);

        // captureTask is removed again after the capturer is gone, so a post made during the wait
        // is not left pending.
        GuidQueryTask captureTask = this.captureTask;
        Intrinsics.checkNotNullParameter(captureTask, "task");

        Handler handler = LooperHolder.handler;
        if (handler != null) {
            handler.removeCallbacks(captureTask);
        }
    }

    /**
     * The activity callbacks do nothing beyond Kotlin's not-null parameter check; lifecycle
     * switching here comes through onForeground and onBackground.
     */
    @Override
    public final void onActivityCreated(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    /**
     * The capture step that captureTask (GuidQueryTask kind 24) runs on the dump thread: the
     * capturer takes one frame every 1000 / frameRate ms from now on. A paused recorder (idle
     * false) skips its frames; close() shuts the capturer down.
     */
    @Override
    public final void run() {
        ScreenshotRecorderConfig dimensions = this.config;
        // Returns early unless start has built both the recorder and its config.
        if (this.recorder == null || dimensions == null) {
            return;
        }
        ScheduledExecutorService capturer = (ScheduledExecutorService) this.executor.getValue();
        // close() shuts its capturer down and leaves a new one for a later start.
        if (capturer.isShutdown()) {
            return;
        }
        // cancel(false) ends the previous schedule without interrupting a capture in progress, so
        // repeated captureTask runs leave a single schedule.
        if (this.captureFuture != null) {
            this.captureFuture.cancel(false);
        }
        // The period is 1000 / frameRate in whole milliseconds, with frameRate raised to at least
        // 1: frameRate 3 gives 333 ms and 0 gives 1000 ms. The first tick runs at once, and each
        // tick reads the recorder field anew.
        this.captureFuture = capturer.scheduleAtFixedRate(() -> {
            ScreenshotRecorder current = this.recorder;
            if (current != null) {
                current.capture();
            }
        }, 0L, 1000L / Math.max(1, dimensions.frameRate), TimeUnit.MILLISECONDS);
    }

    /** The capturer's running schedule, replaced on each captureTask run. */
    public java.util.concurrent.ScheduledFuture captureFuture;

    /** Foreground and background switch capture on and off (resume and pause). */
    @Override
    public final void onForeground() {
        resume();
    }

    @Override
    public final void onBackground() {
        pause();
    }
}
