package app.bridge

import android.content.Context
import android.text.TextUtils

import app.monitor2.ReportPrefs

import com.tencent.rmonitor.natmem.NatMemMonitor

import base.BasePlugin

import fdleak.FdLeakMonitor

import leak.RoundingUtil


import monitor.AsanMonitor
import monitor.BigBitmapMonitor
import app.monitor.CustomEventMonitor
import monitor.DetailMetricPlugin
import app.monitor.InitTask
import monitor.MemoryCeilingMonitor
import app.monitor.MetricPlugin
import monitor.PageLaunchMonitor
import monitor.SamplingPlugin
import app.monitor.WorkThreadLagMonitor

import java.lang.ref.WeakReference

import plugin.PluginConfig

import logging.Logger2

import stack.LooperStackPlugin

/**
 * Kind 9 (ObsaTorApp) is the monitor SDK's plugin factory: createPlugin builds the plugin a
 * config names. Kind 10 (ReportPrefs.ioLimiter) hands out the shared ReportPrefs (get). The class's
 * other, unrelated members stand in StatReporterRoles (out of the build).
 */
class StatReporter(@JvmField val kind: Int) {

    /**
     * Creates the shared ReportPrefs on the first call and returns the same one after. The context
     * is used only on that first call.
     */
    fun get(context: Context?): ReportPrefs {
        synchronized(this) {
            var instance: ReportPrefs? = ReportPrefs.instance
            if (instance == null) {
                synchronized(this) {
                    instance = ReportPrefs.instance
                    if (instance == null) {
                        instance = ReportPrefs(context)
                        ReportPrefs.instance = instance
                    }
                }
            }
            return instance!!
        }
    }

    fun createPlugin(config: PluginConfig): BasePlugin? {
        val name = config.name
        val empty = TextUtils.isEmpty(name)
        var pageLaunch: PageLaunchMonitor? = null
        if (empty) {
            return null
        }
        var plugin: BasePlugin?
        if ("looper_metric" == name) {
            plugin = SamplingPlugin(1)
        } else if ("memory_quantile" == name) {
            plugin = InitTask()
        } else if ("sub_memory_quantile" == name) {
            plugin = InitTask()
        } else if ("custom_event" == name) {
            val customEvent = CustomEventMonitor()
            plugin = customEvent
            customEvent.started = false
            customEvent.config = null
            customEvent.flushTask = null
            customEvent.flushRunnable = null
            customEvent.eventReport = null
            customEvent.events = null
        } else {
            plugin = null
        }
        if (plugin == null) {
            if ("looper_stack" == name) {
                plugin = LooperStackPlugin()
            } else if ("work_thread_lag" == name) {
                plugin = WorkThreadLagMonitor()
                WeakReference(plugin)
            } else {
                plugin = null
            }
        }
        if (plugin == null) {
            if ("activity_leak" == name) {
                // These names return shared instances; every other name constructs a new plugin on
                // each call.
                plugin = RoundingUtil.INSTANCE
            } else if ("big_bitmap" == name) {
                if (BigBitmapMonitor.instance == null) {
                    synchronized(BigBitmapMonitor::class.java) {
                        // Double-checked, so the monitor is built once even under concurrent
                        // calls.
                        if (BigBitmapMonitor.instance == null) {
                            BigBitmapMonitor.instance = BigBitmapMonitor()
                        }
                    }
                }
                plugin = BigBitmapMonitor.instance
            } else if ("fd_leak" == name) {
                plugin = FdLeakMonitor.INSTANCE
            } else if ("native_memory" == name) {
                plugin = NatMemMonitor.e()
            } else if ("java_memory_ceiling_hprof" == name) {
                plugin = MemoryCeilingMonitor.getInstance()
            } else if ("asan" == name) {
                plugin = AsanMonitor.getInstance()
            } else {
                plugin = null
            }
        }
        if (plugin == null) {
            if ("traffic" == name) {
                plugin = MetricPlugin(1)
            } else if ("traffic_detail" == name) {
                plugin = DetailMetricPlugin(0)
            } else if ("net_quality" == name) {
                plugin = SamplingPlugin(0)
            } else if ("battery_element" == name) {
                plugin = DetailMetricPlugin(1)
            } else if ("battery_ele_metric" == name) {
                plugin = MetricPlugin(0)
            } else if ("battery_metric" == name) {
                plugin = MetricPlugin(2)
            } else {
                plugin = null
            }
        }
        if (plugin == null) {
            if ("page_launch" == name) {
                pageLaunch = PageLaunchMonitor()
                pageLaunch.started = false
            }
            plugin = pageLaunch
        }
        // An unknown name is logged and null is returned.
        if (plugin == null) {
            Logger2.INSTANCE.info("VelleVel_init", "create plugin fail {" + name + "}")
        }
        return plugin
    }
}
