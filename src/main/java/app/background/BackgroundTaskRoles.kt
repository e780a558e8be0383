// Roles of BackgroundTask that nothing builds or calls, set aside unchanged (out of the build).
package app.background

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.os.Process
import android.os.RemoteException
import android.os.SystemClock
import androidx.compose.ui.platform.AndroidComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.booster.metrics.MetricsCollector
import app.booster.metrics.ProbeReporter
import booster.request.NetworkManager
import booster.request.ReportDispatcher
import booster.request.RouteProbeManager
import app.config2.RainbowConfig
import app.debug.LayoutBoundsProperty
import app.event.AppEvents
import app.init.AppBootstrap
import app.init.AppMemoryMonitor
import app.minigame.WxMiniGameLauncher
import zennenix.Diagnostics
import app.reward.AdShowState
import app.reward.RewardAdHelper
import app.scheduler.Scheduler
import app.state.StateDispatcher
import app.task.TaskContext
import app.task.TaskRunnable
import app.task.TaskSource
import app.util.ListUtils
import app.util.StringUtils
import app.vpn2.LogLine
import app.vpn2.VpnClient
import app.vpn2.VpnLogHost
import ads.TopOnStartup
import com.google.android.gms.internal.measurement.y3_2
import com.seldenia.booster.HuHuSolteZo
import com.vungle.ads.internal.AnalyticsClient
import exp.manager.ExpManager
import java.io.File
import java.io.IOException

class BackgroundTaskRoles : Runnable {
    val taskId: Int

    override fun run() {
        when (taskId) {            0 -> {
                Scheduler.main.post(BackgroundCallbacks.task)
            }
            1 -> {
                AnalyticsClient.a()
            }
            2 -> {
                val views = AndroidComposeView.O0
                // Below API 30, a root is invalidated only when that view's showLayoutBounds
                // changed. From API 30, every root is invalidated.
                synchronized(views) {
                    if (Build.VERSION.SDK_INT < 30) {
                        val array = views.a_5
                        val size = views.b
                        for (i in 0 until size) {
                            val view = array[i] as AndroidComposeView
                            val showLayoutBounds = view.showLayoutBounds
                            view.showLayoutBounds = LayoutBoundsProperty.isShowing()
                            if (showLayoutBounds != view.showLayoutBounds) {
                                AndroidComposeView.m(view.root)
                            }
                        }
                    } else {
                        val array = views.a_5
                        val size = views.b
                        for (i in 0 until size) {
                            AndroidComposeView.m((array[i] as AndroidComposeView).root)
                        }
                    }
                }
            }
            3 -> {
                WxMiniGameLauncher.refresh()
            }
            4 -> {
                val dirPath = Diagnostics.clearDir
                if (dirPath != null && !StringUtils.isBlank(dirPath)) {
                    val dir = File(dirPath)
                    try {
                        val canonical = dir.canonicalFile
                        if (canonical.exists() && canonical.isDirectory()) {
                            val files = canonical.listFiles()
                            if (files != null) {
                                for (child in files) {
                                    // The task returns at the first child for which y3_2.o gives
                                    // false. An IOException from resolving the path is ignored.
                                    if (!y3_2.o(child, canonical)) {
                                        return
                                    }
                                }
                            }
                        }
                    } catch (e: IOException) {
                        // path could not be resolved: nothing to do
                    }
                }
            }
            5 -> {
                RainbowConfig.reload()
            }
            6 -> {
                val feedbackInit = ow.m(3)
                val onLoadError = mf0.t(0.toByte(), 5)
                // stage names the step in progress, so the error callback learns which library or
                // init failed.
                var stage = "native_load"
                var loaded = true
                try {
                    // Libraries load in list order. Loading stops at the first failure, and
                    // LinkageError covers UnsatisfiedLinkError.
                    for (library in ListUtils.of(
                        arrayOf("c++_shared", "hycrypto", "hyssl", "marsxlog", "marsstn", "hysignalcore")
                    )) {
                        stage = "load:" + library
                        System.loadLibrary(library)
                    }
                    stage = "feedback_init"
                    feedbackInit.invoke()
                } catch (e: LinkageError) {
                    onLoadError.invoke(stage, e)
                    loaded = false
                } catch (e: Exception) {
                    onLoadError.invoke(stage, e)
                    loaded = false
                }
                // true only when every library loaded and feedbackInit returned without throwing.
                AppBootstrap.nativeLoaded = loaded
            }
            12 -> {
                throw NullPointerException()
            }
            16 -> {
                RouteProbeManager.startProbe()
            }
            17 -> {
                RouteProbeManager.startProbe()
            }
            21 -> {
                // The flag is cleared first. The listener gets null only if the client is still
                // idle.
                VpnClient.checkPending = false
                if (VpnClient.currentState == VpnClient.idleState) {
                    VpnClient.statusListener.onStatus(null)
                }
            }
            else -> {
                StateDispatcher.dispatch()
            }
        }
    }

    /**
     * Ignores both arguments and selects id 12.
     */
    constructor(source: TaskSource, context: TaskContext) {
        taskId = 12
    }
}
