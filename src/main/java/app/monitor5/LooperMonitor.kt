/*
 * Watches message dispatch on one thread and samples stack traces of slow messages. Subclasses
 * supply the thread. prepareProvider must run once the thread and stackProvider exist, since
 * dispatchStart and dispatchEnd stop early while the provider is unprepared. Each sampled
 * start/end pair shares one MonitorInfo taken from and returned to the pool in
 * MonitorInfo.recyclablePool, which is created on demand with capacity 10, and the dispatching
 * flag ties the end call to a sampled start.
 */
package app.monitor5

import android.os.Debug
import com.tencent.bugly.common.utils.RecyclablePool
import com.tencent.rmonitor.looper.MonitorInfo
import dispatch.ReportDispatcher
import logging.Logger2
import stack.StackProvider
import app.monitor4.MonitorTaskRunner

abstract class LooperMonitor {
    val lagParam: LagParam
    var dispatchEnabled: Boolean
    var stackProvider: StackProvider?
    var dispatching: Boolean

    constructor(param: LagParam) {
        lagParam = param
        stackProvider = null
        dispatchEnabled = false
        dispatching = false
    }

    abstract fun getMonitorThread(): Thread?
    abstract fun release()
    fun dispatchStart(startTime: Long) {
        val provider: StackProvider? = this.stackProvider
        // Math.random() is in [0, 1), so a sampleRate of 0.1 samples about one message in ten, 0
        // never samples and 1 or more always does.
        val flag = dispatchEnabled && Math.random() < lagParam.sampleRate.toDouble()
        if (flag && provider != null) {
            // Set before the readiness checks, so the matching dispatchEnd still enters its branch
            // even if this start returns early.
            this.dispatching = flag
            if (!provider.isPrepared) {
                Logger2.instance.debug("VelleVel_looper_StackProvider", "dispatch start fail because provide is not prepared.")
                return
            }
            if (!provider.isStackTraceNormal.get()) {
                provider.reset()
                Logger2.instance.debug("VelleVel_looper_StackProvider", "dispatch start fail because stack trace not normal.")
                return
            }
            val monitorInfo: MonitorInfo? = provider.monitorInfo
            // A leftover MonitorInfo means the last sampled message never reached dispatchEnd; it
            // goes back to the pool before a fresh one is taken.
            if (monitorInfo != null) {
                Logger2.instance.warn("VelleVel_looper_StackProvider", "last msg not call dispatchEnd, key: " + monitorInfo.lastStackRequestTime)
                var recyclablePool: RecyclablePool? = MonitorInfo.recyclablePool.get() as RecyclablePool?
                if (recyclablePool == null) {
                    recyclablePool = RecyclablePool(MonitorInfo::class.java, 10)
                    MonitorInfo.recyclablePool.set(recyclablePool)
                }
                recyclablePool!!.recycle(monitorInfo)
            }
            var recyclablePool: RecyclablePool? = MonitorInfo.recyclablePool.get() as RecyclablePool?
            if (recyclablePool == null) {
                recyclablePool = RecyclablePool(MonitorInfo::class.java, 10)
                MonitorInfo.recyclablePool.set(recyclablePool)
            }
            val output: Any? = recyclablePool!!.obtain(MonitorInfo::class.java)
            val info: MonitorInfo? = output as MonitorInfo?
            provider.monitorInfo = info
            // If the pool yields null, provider.monitorInfo stays null and no dispatch starts, so
            // dispatchEnd skips reporting.
            if (info != null) {
                info.lastStackRequestTime = System.currentTimeMillis()
                provider.startDispatch(info)
            }
        }
    }

    open fun start() {
        enableDispatch()
    }

    /**
     * Acts only when the matching start was sampled. concurrentFrameCount is stored as the
     * duration before reporting. Afterwards monitorInfo and dispatching are cleared, so the next
     * message starts fresh.
     */
    fun dispatchEnd(startTime: Long, concurrentFrameCount: Long) {
        val provider: StackProvider? = this.stackProvider
        if (dispatching && provider != null) {
            if (!provider.isPrepared) {
                Logger2.instance.info("VelleVel_looper_StackProvider", "dispatch end fail because provide is not prepared.")
            } else {
                val info: MonitorInfo? = provider.monitorInfo
                if (info != null) {
                    info.duration = concurrentFrameCount
                    provider.report(info, startTime, concurrentFrameCount)
                    var recyclablePool: RecyclablePool? = MonitorInfo.recyclablePool.get() as RecyclablePool?
                    if (recyclablePool == null) {
                        recyclablePool = RecyclablePool(MonitorInfo::class.java, 10)
                        MonitorInfo.recyclablePool.set(recyclablePool)
                    }
                    recyclablePool!!.recycle(info)
                }
                provider.monitorInfo = null
            }
        }
        dispatching = false
    }

    /**
     * Nothing is reported while a debugger is attached. A report needs a duration strictly above
     * lagThreshold: with a threshold of 200, a duration of 200 is dropped and 201 is posted.
     */
    fun reportSlowStack(info: MonitorInfo?) {
        if (Debug.isDebuggerConnected()) {
            Logger2.instance.debug("VelleVel_lag", "onAfterStack, in debugger mode.")
        } else if (info != null && info.duration > lagParam.lagThreshold) {
            ReportDispatcher.post(MonitorTaskRunner(info, 12))
        }
    }

    open fun stop() {
        disableDispatch()
    }

    open fun disableDispatch() {
        dispatchEnabled = false
    }

    open fun enableDispatch() {
        dispatchEnabled = true
    }

    /**
     * Copies the monitored thread's name, id and reference into the provider and stores prepare's
     * result in isPrepared. With no thread or no provider nothing changes, and isPrepared keeps
     * its old value.
     */
    open fun prepareProvider() {
        val thread: Thread? = getMonitorThread()
        val provider: StackProvider? = this.stackProvider

        if (provider != null && thread != null) {
            val param: LagParam = this.lagParam
            provider.threadName = thread.name
            provider.threadId = thread.id.toString()
            provider.thread = thread
            provider.hashHelper.update(param)
            provider.isPrepared = provider.prepare(this)
            val utils: Logger2 = Logger2.instance
            val tag: String = "VelleVel_looper_StackProvider"
            val message: String = "prepare stack provider, isInit: " + provider.isPrepared + ", " + "lagParam: " + param
            utils.info(tag, message)
        }
    }
}
