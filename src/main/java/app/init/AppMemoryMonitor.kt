/*
 * AppMemoryMonitor is registered by AppBootstrap.initAdsAndReporting both as a process lifecycle
 * observer and as component callbacks. onStart marks the app as in the foreground, cancels pending
 * idle tasks and, from RewardAdHelper's state, either resumes or pauses reward-ad auto-loading.
 * onStop marks the app as in the background and schedules two idle tasks on the main thread, after
 * 20 s and 60 s. Memory-pressure callbacks post cleanup tasks, and releaseCaches clears the app's
 * cache holder, the image cache and, when enabled, Glide's memory cache. app must be assigned
 * before releaseCaches runs.
 */
package app.init

import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.background.BackgroundTask
import app.imagecache.ImageCacheManager
import app.log.VerificationLogger
import app.reward.RewardAdHelper
import com.bumptech.glide.Glide
import com.google.android.gms.internal.measurement.y3_2
import com.obsator.ObsaTorApp

/**
 * App 级内存监控（onStop/onTrimMemory）。
 */
object AppMemoryMonitor : DefaultLifecycleObserver, ComponentCallbacks2 {
    lateinit var app: ObsaTorApp

    val log = VerificationLogger("AppMemory")

    /**
     * Tasks posted on this handler run on the main thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    // 记录是否在前台，用于逻辑判断
    var inForeground = false

    // 当进入后台，一个倒计时任务开始
    val idleCleanupTask = BackgroundTask(7)
    val longIdleTask = BackgroundTask(8)

    // 内存紧张（且不是仅 UI 隐藏）时投递清理任务
    override fun onTrimMemory(level: Int) {
        // RUNNING_LOW is 10 and UI_HIDDEN is 20. Example: level 15 (RUNNING_CRITICAL) or 80
        // (COMPLETE) posts the cleanup task, while 20 and 5 (RUNNING_MODERATE) do not.
        if (level != ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN && level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
            mainHandler.post(BackgroundTask(10))
        }
    }

    override fun onLowMemory() {
        mainHandler.post(BackgroundTask(9))
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        inForeground = true
        // Coming back to the foreground cancels both idle tasks that onStop scheduled, so they
        // never run.
        mainHandler.removeCallbacks(idleCleanupTask)
        mainHandler.removeCallbacks(longIdleTask)

        // 切前台：恢复广告自动化逻辑
        val state = RewardAdHelper.state
        state.active = true
        // If the ad has failed, loaded or been clicked, auto-loading is restarted; otherwise it
        // stays paused.
        if (state.failed || state.loaded || state.clicked) {
            RewardAdHelper.autoLoad()
        } else {
            RewardAdHelper.pauseAutoLoad()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {}

    // 切后台：暂停广告自动加载并安排延迟清理
    override fun onStop(owner: LifecycleOwner) {
        inForeground = false
        val state = RewardAdHelper.state
        state.active = false
        if (!state.failed) {
            RewardAdHelper.pauseAutoLoad()
        }
        // 20s 后执行
        mainHandler.removeCallbacks(idleCleanupTask)
        mainHandler.postDelayed(idleCleanupTask, 20_000L)

        // 60s 后执行
        mainHandler.removeCallbacks(longIdleTask)
        mainHandler.postDelayed(longIdleTask, 60_000L)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {}

    fun releaseCaches() {
        val cacheHolder = app.cacheHolder
        if (cacheHolder != null) {
            val memoryCache = cacheHolder.memoryCacheLazy.value
            if (memoryCache != null) {
                memoryCache.strongCache.clear()
                memoryCache.weakCache.clear()
            }
        }

        ImageCacheManager.instance.cache.trimToSize(-1)

        if (y3_2.c) {
            Glide.get(app).clearMemory()
        }
    }

    /**
     * AppBootstrap checks and sets this flag so the monitor is registered only once per process.
     */
    var started = false
}
