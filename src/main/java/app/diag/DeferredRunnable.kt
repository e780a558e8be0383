/*
 * Runs one of several deferred jobs, with the integer type picking the branch that run() takes.
 * Each constructor stores a target, an argument and a long value, and fixes the type for its job.
 * run() casts target and arg back to the types that branch expects, so a constructor's arguments
 * must match the branch its type selects. The long value means something different in each branch:
 * a start time that is subtracted from elapsed realtime, a sleep length, an absolute wall-clock
 * deadline, or a value handed on unchanged.
 */
package app.diag

import android.content.Context
import android.os.SystemClock
import android.util.Log
import app.diag2.MiscUtils
import com.adjust.sdk.AdjustFactory
import com.adjust.sdk.scheduler.SingleThreadCachedScheduler
import com.aegis.verbanr.VerbAnrHandler
import com.google.android.gms.ads.internal.client.zzdx
import com.google.android.gms.internal.ads.au1
import com.google.android.gms.internal.ads.dv0
import com.google.android.gms.internal.ads.fu1
import com.google.android.gms.internal.ads.ia_2
import com.google.android.gms.internal.ads.iv0
import com.google.android.gms.internal.ads.mu1
import com.google.android.gms.internal.ads.nh0
import com.google.android.gms.internal.ads.oa
import com.google.android.gms.internal.ads.vv1
import com.google.android.gms.internal.ads.wh0
import com.google.android.gms.internal.ads.x70_2
import com.google.android.gms.internal.ads.xr0
import com.google.android.gms.internal.ads.zv1
import com.google.gson.JsonSyntaxException
import com.tencent.tddiag.protocol.ClientInfo
import com.tencent.tddiag.protocol.LoggerAdapter
import com.tencent.tddiag.protocol.RspGetLogConfig
import diag.report.ColorState
import diagnostics.DebugFlags
import diagnostics.DiagLogger
import io.bidmachine.internal.f0
import fn.JsonUtils as NetworkUtils
import deviceid.TddiagConfigManager as ConfigManager
import app.credentials.ErrorPlugins
import scheduling.QueueWorker
import sd.DiagLog
import td.EventLog
import td.TimedRequest
import ui.ScreenState
import ui.ScreenTracker
import ui.ServiceClient
import ui.Tracker
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runnable whose work is chosen by [type]; [target], [arg] and [delayMillis] carry its inputs.
 */
class DeferredRunnable : java.lang.Runnable {
    /**
     * Chooses the branch in run(): 0 to 7 each have their own branch, and every other value,
     * including the 8 set by the file constructor, falls through to the stack-file branch.
     */
    val type: Int
    /**
     * These values are never reassigned after construction, so a single instance always runs the
     * same job with the same inputs whenever run() is called.
     */
    val target: Any?
    val arg: Any?
    val delayMillis: Long

    /**
     * The string is stored as target and the comparable as arg, the reverse of the parameter
     * order, so it suits only branches that read target as a String.
     */
    constructor(comparable: Comparable<*>?, name: String?, delayMillis: Long, type: Int) {
        this.type = type
        this.target = name
        this.delayMillis = delayMillis
        this.arg = comparable
    }

    override fun run() {
        val type: Int = this.type
        when (type) {
            0 -> {
                var version = "0"
                try {
                    val counter: AtomicInteger = NetworkUtils.seq
                    // When there is no network, nothing is fetched and no failure is reported, so
                    // the update just stops here for this run.
                    if (!NetworkUtils.isNetworkAvailable((target as ConfigManager).context as Context)) {
                        val logger: LoggerAdapter? = DiagLog.adapter
                        if (logger != null) {
                            logger.printDiagnoseLog("tddiag.cfgMgr", "skip update due to no network", null)
                        } else {
                            Log.i("tddiag.cfgMgr", "skip update due to no network")
                        }
                    } else {
                        try {
                            // Reads the version stored under "version_" plus the client guid,
                            // falling back to "0" when the key is absent; the value is sent with
                            // the request.
                            version = (target as ConfigManager).getPrefs()
                                .getString("version_" + (arg as ClientInfo).guid, "0")!!
                        } catch (classCastException: ClassCastException) {
                            // the stored version is not a string; keep "0"
                        }
                        val message = "update version=$version"
                        val logger: LoggerAdapter? = DiagLog.adapter
                        if (logger != null) {
                            logger.printDiagnoseLog("tddiag.cfgMgr", message, null)
                        } else {
                            Log.i("tddiag.cfgMgr", message)
                        }
                        try {
                            val manager: ConfigManager = target as ConfigManager
                            val serverUrl: String = manager.appId as String
                            val appId: String = manager.appKey as String
                            val clientInfo: ClientInfo = arg as ClientInfo
                            val colorState: ColorState = manager.shortTermColorState as ColorState
                            val rspGetLogConfig: RspGetLogConfig = MiscUtils.fetchLogConfig(
                                serverUrl,
                                appId,
                                clientInfo,
                                colorState.enabled,
                                version
                            )
                            // delayMillis is used here as an elapsed-realtime start stamp, so this
                            // gives the duration of the request; for example, a start of 5000 and
                            // a current time of 5400 give 400.
                            val elapsedRealtime: Long =
                                SystemClock.elapsedRealtime() - delayMillis
                            if (rspGetLogConfig.code == 0) {
                                ConfigManager.onUpdate(
                                    target as ConfigManager,
                                    rspGetLogConfig,
                                    arg as ClientInfo,
                                    elapsedRealtime
                                )
                            } else {
                                // A non-zero server code is reported with failure kind 2, using
                                // the code and message joined by a space, such as "5 bad".
                                val error = rspGetLogConfig.code.toString() + " " + rspGetLogConfig.msg
                                ConfigManager.reportUpdateFailure(
                                    target as ConfigManager,
                                    2,
                                    arg as ClientInfo,
                                    elapsedRealtime,
                                    error
                                )
                            }
                        } catch (iOException: IOException) {
                            val errorLogger: LoggerAdapter? = DiagLog.adapter
                            if (errorLogger != null) {
                                errorLogger.printDiagnoseLog("tddiag.cfgMgr", "getLogConfig error", iOException)
                            } else {
                                Log.e("tddiag.cfgMgr", "getLogConfig error", iOException)
                            }
                            val elapsedRealtime: Long = SystemClock.elapsedRealtime() - delayMillis
                            // Network failures are reported with kind 1 and JSON parse failures
                            // with kind 3, so callers can tell the three failure sources apart.
                            ConfigManager.reportUpdateFailure(
                                target as ConfigManager,
                                1,
                                arg as ClientInfo,
                                elapsedRealtime,
                                iOException.toString()
                            )
                        } catch (jsonSyntaxException: JsonSyntaxException) {
                            val errorLogger: LoggerAdapter? = DiagLog.adapter
                            if (errorLogger != null) {
                                errorLogger.printDiagnoseLog("tddiag.cfgMgr", "getLogConfig error", jsonSyntaxException)
                            } else {
                                Log.e("tddiag.cfgMgr", "getLogConfig error", jsonSyntaxException)
                            }
                            val elapsedRealtime: Long = SystemClock.elapsedRealtime() - delayMillis
                            ConfigManager.reportUpdateFailure(
                                target as ConfigManager,
                                3,
                                arg as ClientInfo,
                                elapsedRealtime,
                                jsonSyntaxException.toString()
                            )
                        }
                    }
                } catch (throwable: Throwable) {
                    // Any value other than false rethrows, so the throwable escapes run();
                    // otherwise only its stack trace is printed.
                    if (DebugFlags.strictMode != false) {
                        throw throwable
                    }
                    throwable.printStackTrace()
                }
            }

            1 -> {
                val owner: com.dallevex.mtp.hyns.d_2 = target as com.dallevex.mtp.hyns.d_2
                val value: Any? = arg
                val delay: Long = delayMillis
                val tag: String = xr0.a
                val impl: mu1 = (owner.d as fu1).b
                val collector: zv1 = impl.s
                val eventTime: vv1 = collector.o()
                // Records event 26 on the collector with the argument and the long value, whatever
                // happens next.
                collector.k(eventTime, 26, nh0(eventTime, value, delay))
                // Identity comparison: the listeners are only notified with 26 and then j() called
                // when the stored object is this same argument.
                if (impl.M === value) {
                    val listeners: wh0 = impl.o
                    listeners.i(26, au1.d)
                    listeners.j()
                }
            }

            2 -> {
                val request: ia_2 = arg as ia_2
                val log: oa = request.zzx()
                val tag: String? = target as String?
                log.a(delayMillis, tag)
                request.zzx().b(request.toString())
            }

            3 -> {
                val loader: iv0 = arg as iv0
                // Does nothing when loader.q is null; the requestId is only taken when the error
                // is an x70_2, and is null otherwise.
                if (loader.q != null) {
                    val time: Long = delayMillis
                    val error: zzdx? = target as zzdx?
                    val requestId: String? = if (error is x70_2) error.e else null
                    val first: Int = loader.s()
                    val second: Int = loader.t()
                    val label: String = loader.g()
                    val source: dv0 = loader.s
                    loader.q.t("paa", "pano_ts", time, first, second, requestId, source, label)
                }
            }

            4 -> {
                try {
                    // Here delayMillis is a sleep length; this blocks the thread running this job.
                    java.lang.Thread.sleep(delayMillis)
                } catch (interruptedException: InterruptedException) {
                    // An interrupt is only logged, so the runnable is still submitted, earlier
                    // than planned.
                    AdjustFactory.getLogger().warn(
                        "Sleep delay exception: %s",
                        interruptedException.message
                    )
                }
                (arg as SingleThreadCachedScheduler).submit(target as Runnable?)
            }

            5 -> {
                if (!(arg as QueueWorker).disposed) {
                    val timeUnit: TimeUnit = TimeUnit.MILLISECONDS
                    // Converting milliseconds to milliseconds changes nothing, so now is the plain
                    // wall-clock time and delayMillis is an absolute deadline; a deadline of
                    // 1000500 against now 1000000 sleeps 500 ms.
                    val now: Long = timeUnit.convert(
                        java.lang.System.currentTimeMillis(),
                        timeUnit
                    )
                    val executeAt: Long = delayMillis
                    if (executeAt > now) {
                        try {
                            java.lang.Thread.sleep(executeAt - now)
                        } catch (interruptedException: InterruptedException) {
                            // Restores the interrupt flag and reports the exception, then returns
                            // without running the target.
                            java.lang.Thread.currentThread().interrupt()
                            ErrorPlugins.onError(interruptedException)
                            return
                        }
                    }
                    // Checked again because the worker may have been disposed during the sleep.
                    if (!(arg as QueueWorker).disposed) {
                        (target as Runnable).run()
                    }
                }
            }

            6 -> {
                val request: TimedRequest = arg as TimedRequest
                val log: EventLog = request.eventLog
                val tag: String? = target as String?
                log.add(delayMillis, tag)
                // This passes the request's own toString.
                request.eventLog.finish(request.toString())
            }

            7 -> {
                val tracker: ScreenTracker = arg as ScreenTracker
                // Records the target state with the long value, then clears the pending screen so
                // it is not recorded twice.
                tracker.recordScreen(target as ScreenState?, false, delayMillis)
                tracker.pendingScreen = null
                val client: ServiceClient = (tracker.owner as Tracker).serviceClient()
                // prepare and ensureReady run before the enqueue, and in that order.
                client.prepare()
                client.ensureReady()
                client.enqueue(f0(client, null))
            }

            else -> {
                val time: Long = delayMillis
                val handler: VerbAnrHandler = arg as VerbAnrHandler
                val file: File = target as File
                try {
                    // A missing or empty stack file is treated as a failure; otherwise the three
                    // static calls run in order e, d, b.
                    if (file.exists() && file.length() != 0L) {
                        VerbAnrHandler.e(file, time)
                        VerbAnrHandler.d(file)
                        VerbAnrHandler.b(time, handler, file)
                    } else {
                        DiagLogger.log(
                            "VerbAnrHandler",
                            null,
                            "stackCallback() >>> file gone: %s",
                            file.absolutePath
                        )
                        // The missing-file case and every caught throwable both report code -1000
                        // to the handler, with different messages.
                        handler.a(-1000, "stack file missing: " + file.absolutePath)
                    }
                } catch (throwable: Throwable) {
                    DiagLogger.log("VerbAnrHandler", throwable, "stackCallback() >>> failed.")
                    handler.a(-1000, throwable.toString() + ":" + throwable.message)
                }
            }
        }
    }

    /**
     * This general form lets the caller choose any type, so the caller must also supply a target
     * and arg of the types that branch casts to.
     */
    constructor(target: Any?, arg: Any?, delayMillis: Long, type: Int) {
        this.type = type
        this.target = target
        this.arg = arg
        this.delayMillis = delayMillis
    }

    /**
     * Uses type 8, which has no branch of its own and so runs the else branch.
     */
    constructor(delayMillis: Long, handler: VerbAnrHandler?, file: File?) {
        this.type = 8
        this.target = file
        this.arg = handler
        this.delayMillis = delayMillis
    }

    constructor(scheduler: SingleThreadCachedScheduler?, delayMillis: Long, runnable: Runnable?) {
        this.type = 4
        this.arg = scheduler
        this.delayMillis = delayMillis
        this.target = runnable
    }

    constructor(loader: iv0, delayMillis: Long, error: zzdx?) {
        this.type = 3
        this.delayMillis = delayMillis
        this.target = error
        this.arg = loader
    }

    constructor(tracker: ScreenTracker, state: ScreenState?, delayMillis: Long) {
        this.type = 7
        this.target = state
        this.delayMillis = delayMillis
        this.arg = tracker
    }
}
