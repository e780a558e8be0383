/*
 * Records periodic screenshots of the app's root views when the "replay_report" config enables it.
 * start, resume, pause, close and stop each first run initialize once, which reads that config
 * into enabled, registers a foreground listener and creates a RootViewsMonitor; when disabled they
 * only log a warning. start builds a ScreenshotRecorder, schedules captureTask after 100 ms and
 * subscribes to root-view changes delivered through trackView. pause and resume toggle the
 * recorder's pendingCapture flag and draw listener, while close unsubscribes, runs stop to release
 * the recorder and its bitmaps, and shuts down the capturer executor.
 */
package screenshot

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.n0
import app.background.ForegroundDetector
import app.background.ForegroundListener
import app.capture.FrameSourceFactory
import app.config.ConfigStore
import app.coroutines.DeferredActionRunnable
import app.dispatch7.SwitchableHolder
import logging.Logger2
import app.monitor.LockGuard
import app.monitor5.RecordDatabase
import app.monitor.TrackedLock
import app.monitor5.ReplayReportConfig
import threads.LooperHolder
import app.view.ViewDrawHelper
import com.bumptech.glide.c_2
import com.google.android.gms.internal.play_billing.s1_2
import media2.ServiceHolder
import java.io.Closeable
import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

internal class BuglyReplayManager(
    private val rootViewRef: ReplayOptions,
) : Closeable, ForegroundListener, RootViewListener {

    companion object {

        @Volatile
        var instance: BuglyReplayManager? = null

        val instanceLock = RecordDatabase()
    }

    /**
     * Created once in initialize. start adds this manager to its listeners and close removes it.
     */
    private var hostSession: RootViewsMonitor? = null

    /**
     * Guards start against running twice: getAndSet returns true for a second caller, which then
     * returns without creating another recorder. stop resets it to false.
     */
    private val recording = AtomicBoolean(false)

    /**
     * Assigned only in start, each time recording begins, and handed to the new recorder.
     */
    private lateinit var frameSource: PostTask

    /**
     * Non-null only from a successful start until stop. Every use goes through ?., so calls made
     * without a recorder skip the recorder work.
     */
    private var recorder: ScreenshotRecorder? = null

    /**
     * Weak references, so tracked root views can still be garbage collected. The list is changed
     * only in trackView and stop, both under viewsLock.
     */
    private val viewRefs = mutableListOf<WeakReference<View>>()

    private val viewsLock = TrackedLock()

    /**
     * 后台线程池
     */
    private val capturer by lazy {
        Executors.newSingleThreadScheduledExecutor()
    }

    private val frameBuffer = ServiceHolder<ReplayFileHolder>(7)

    /**
     * 定时截图Task
     */
    private val captureTask = n0(this, 8)

    /**
     * 录制回调
     */
    private val callback: SwitchableHolder = SwitchableHolder(this, 6)

    private var initialized = false

    private var enabled = false

    private val viewTracker = EndpointType(rootViewRef)

    /**
     * Receives root-view changes. On attach, the view is remembered and the recorder starts
     * watching it. On detach, the recorder stops watching it, its references are dropped and the
     * recorder is pointed at the last remaining root; for example, with roots A then B tracked,
     * detaching B reattaches A.
     */
    override fun trackView(root: View, attach: Boolean) {
        viewsLock.lock()
        LockGuard(viewsLock).use {
            viewRefs.apply {
                if (attach) {
                    add(WeakReference(root))
                    recorder?.attachToView(root)
                } else {
                    recorder?.removeDrawListener(root)
                    // Compares by identity, so every entry for this exact view is removed. Entries
                    // whose view was already collected stay in the list.
                    removeAll { it.get() === root }

                    // 重新监听最后一个仍存在的根View
                    lastOrNull()?.get()?.takeIf { root != it }?.let { recorder?.attachToView(it) }
                }
            }
        }
    }

    override fun resume() {
        val action = captureTask

        // initialize runs its body only once. After that, a disabled config turns the call into a
        // logged no-op.
        if (!initialized) initialize()
        if (!enabled) {
            Logger2.INSTANCE.w("BuglyReplayManager", "resume: not enabled")
            return
        }

        // Re-adds the draw listener on the recorder's current root and sets pendingCapture.
        // Without a recorder, only the task is rescheduled.
        recorder?.let { current ->
            current.rootViewRef?.get()?.let { view -> ViewDrawHelper.addDrawListener(view, current) }
            current.pendingCapture.set(true)
        }
        // 移除多余的任务
        LooperHolder.monitorHandler?.removeCallbacks(action)
        // 100ms后重新启动定时任务
        c_2.G(action, 100L)
    }

    override fun pause() {
        if (!initialized) initialize()
        if (!enabled) {
            Logger2.INSTANCE.w("BuglyReplayManager", "pause: not enabled")
            return
        }

        // Reverses resume: clears pendingCapture, detaches the draw listener, then cancels the
        // scheduled task.
        recorder?.let {
            it.pendingCapture.set(false)
            it.removeDrawListener(it.rootViewRef?.get())
        }
        LooperHolder.monitorHandler?.removeCallbacks(captureTask)
    }

    fun start() {
        val action = captureTask

        if (!initialized) initialize()
        if (!enabled) {
            Logger2.INSTANCE.w("BuglyReplayManager", "start: not enabled")
            return
        }

        // A second start while already recording returns here.
        if (recording.getAndSet(true)) return

        // Every start creates a new frame source and a fresh single-thread scheduler whose daemon
        // threads come from ReplayThreadFactory.
        frameSource = FrameSourceFactory.create(s1_2.j(), rootViewRef)
        val scheduleService = Executors.newSingleThreadScheduledExecutor(
            ReplayThreadFactory()
        )
        recorder = ScreenshotRecorder(
            frameSource,
            rootViewRef,
            frameBuffer,
            scheduleService,
            callback
        )

        // Cancelling before scheduling leaves at most one pending run of captureTask.
        LooperHolder.monitorHandler?.removeCallbacks(action)
        // 延迟100MS启动录制
        c_2.G(action, 100L)
        // 递归观察新增View
        if (hostSession?.listeners?.contains(this) == false) {
            // The contains check prevents registering twice. When hostSession is null, nothing is
            // registered.
            hostSession?.listeners?.add(this)
        }

        // A start made in the background leaves the recorder paused as in pause, even though
        // captureTask was already scheduled above.
        if (!ForegroundDetector.isForeground(s1_2.j())) {
            recorder?.let {
                it.pendingCapture.set(false)
                it.removeDrawListener(it.rootViewRef?.get())
            }
        }

    }

    override fun close() {
        if (!initialized) initialize()
        if (!enabled) {
            Logger2.INSTANCE.w("BuglyReplayManager", "close: not enabled")
            return
        }

        // Unsubscribes first, so no trackView calls arrive while stop clears viewRefs.
        if (hostSession?.listeners?.contains(this) == true) {
            hostSession?.listeners?.remove(this)
        }

        stop()
        capturer.apply {
            synchronized(this) {
                // NOTE: 不再接受新任务，等待已经提交的任务执行完成
                if (!isShutdown) shutdown()
                try {
                    // 等待一段时间让正在执行的任务完成
                    if (!awaitTermination(2000, TimeUnit.MILLISECONDS)) {
                        // 超时后强制关闭，中断正在执行的任务
                        shutdownNow()
                    }
                } catch (e: InterruptedException) {
                    // 发生中断，强制关闭
                    shutdownNow()
                    Thread.currentThread().interrupt() // 重新设置中断状态
                }
            }
        }
        // 移除多余的任务
        LooperHolder.monitorHandler?.removeCallbacks(captureTask)
    }

    /**
     * These activity callbacks have empty bodies, and nothing in this class reacts to them.
     */
    override fun onCreate(activity: Activity) {
    }

    override fun onStart(activity: Activity) {
    }

    override fun onResume(activity: Activity) {
    }

    override fun onPause(activity: Activity) {
    }

    override fun onStop(activity: Activity) {
    }

    override fun onDestroy(activity: Activity) {
    }

    override fun onActivityPrepared(activity: Activity) {
    }

    private fun stop() {
        if (!initialized) initialize()
        if (!enabled) {
            Logger2.INSTANCE.w("BuglyReplayManager", "stop: not enabled")
            return
        }

        // Under viewsLock, detaches the recorder from every tracked root and forgets them all, so
        // trackView cannot change the list mid-clear.
        viewsLock.lock()
        LockGuard(viewsLock).use {
            viewRefs.forEach {
                recorder?.removeDrawListener(it.get())
            }
            viewRefs.clear()
        }

        // Detaches the draw listener and clears the root reference before recycling both bitmaps
        // and closing the recorder. The isRecycled checks skip bitmaps that are already recycled.
        recorder?.let {
            val outputBitmap = it.outputBitmap
            val inputBitmap = it.inputBitmap

            it.removeDrawListener(it.rootViewRef?.get())
            it.rootViewRef?.clear()

            if (!inputBitmap.isRecycled) inputBitmap.recycle()
            if (!outputBitmap.isRecycled) outputBitmap.recycle()

            it.close()

            // NOTE: 更新状态
            it.pendingCapture.set(false)
        }
        // Clearing both lets a later start build a fresh recorder.
        recorder = null
        recording.set(false)
        // 移除多余的任务
        LooperHolder.monitorHandler?.removeCallbacks(captureTask)
    }

    /**
     * enabled becomes true only when the stored "replay_report" config is a ReplayReportConfig
     * that reports enabled, and nothing here sets it back to false. The foreground listener and
     * the monitor are set up even when reporting is disabled.
     */
    private fun initialize() {
        if (initialized) return

        ConfigStore.getConfig("replay_report")?.let { replayReportConfig ->
            // NOTE: 是否上报录屏信息
            if (replayReportConfig is ReplayReportConfig && replayReportConfig.isReplayReportEnabled()) enabled = true
        }

        // 注册前后台监听
        ForegroundDetector.addListener(this)

        if (hostSession == null) {
            val session = RootViewsMonitor()
            // postAtFrontOfQueue makes the monitor's runnable run before other pending main-thread
            // messages.
            Handler(Looper.getMainLooper())
                .postAtFrontOfQueue(DeferredActionRunnable(session, 10))

            hostSession = session
        }

        initialized = true
    }
}
