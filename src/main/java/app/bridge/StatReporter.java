package app.bridge;

import android.content.Context;
import android.text.TextUtils;

import app.monitor2.ReportPrefs;

import com.tencent.rmonitor.natmem.NatMemMonitor;

import base.BasePlugin;

import fdleak.FdLeakMonitor;

import leak.RoundingUtil;


import monitor.AsanMonitor;
import monitor.BigBitmapMonitor;
import app.monitor.CustomEventMonitor;
import monitor.DetailMetricPlugin;
import app.monitor.InitTask;
import monitor.MemoryCeilingMonitor;
import app.monitor.MetricPlugin;
import monitor.PageLaunchMonitor;
import monitor.SamplingPlugin;
import app.monitor.WorkThreadLagMonitor;

import java.lang.ref.WeakReference;

import plugin.PluginConfig;

import logging.Logger2;

import stack.LooperStackPlugin;

/**
 * Kind 9 (ObsaTorApp) is the monitor SDK's plugin factory: createPlugin builds the plugin a
 * config names. Kind 10 (ReportPrefs.ioLimiter) hands out the shared ReportPrefs (get). The class's
 * other, unrelated members stand in StatReporterRoles (out of the build).
 */
public final class StatReporter {
    public final int kind;

    public StatReporter(final int kind) {
        this.kind = kind;
    }

    /**
     * Creates the shared ReportPrefs on the first call and returns the same one after. The context
     * is used only on that first call.
     */
    public ReportPrefs get(final Context context) {
        synchronized (this) {
            ReportPrefs instance;
            if ((instance = ReportPrefs.instance) == null) {
                synchronized (this) {
                    if ((instance = ReportPrefs.instance) == null) {
                        instance = new ReportPrefs(context);
                        ReportPrefs.instance = instance;
                    }
                }
            }
            return instance;
        }
    }

    public BasePlugin createPlugin(PluginConfig config) {
        String name = config.name;
        boolean empty = TextUtils.isEmpty(name);
        PageLaunchMonitor pageLaunch = null;
        if (empty) {
            return null;
        }
        BasePlugin plugin;
        if ("looper_metric".equals(name)) {
            plugin = new SamplingPlugin(1);
        } else if ("memory_quantile".equals(name)) {
            plugin = new InitTask();
        } else if ("sub_memory_quantile".equals(name)) {
            plugin = new InitTask();
        } else if ("custom_event".equals(name)) {
            CustomEventMonitor customEvent = new CustomEventMonitor();
            plugin = customEvent;
            customEvent.started = false;
            customEvent.config = null;
            customEvent.flushTask = null;
            customEvent.flushRunnable = null;
            customEvent.eventReport = null;
            customEvent.events = null;
        } else {
            plugin = null;
        }
        if (plugin == null) {
            if ("looper_stack".equals(name)) {
                plugin = new LooperStackPlugin();
            } else if ("work_thread_lag".equals(name)) {
                plugin = new WorkThreadLagMonitor();
                new WeakReference<>(plugin);
            } else {
                plugin = null;
            }
        }
        if (plugin == null) {
            if ("activity_leak".equals(name)) {
                // These names return shared instances; every other name constructs a new plugin on
                // each call.
                plugin = RoundingUtil.INSTANCE;
            } else if ("big_bitmap".equals(name)) {
                if (BigBitmapMonitor.instance == null) {
                    synchronized (BigBitmapMonitor.class) {
                        // Double-checked, so the monitor is built once even under concurrent
                        // calls.
                        if (BigBitmapMonitor.instance == null) {
                            BigBitmapMonitor.instance = new BigBitmapMonitor();
                        }
                    }
                }
                plugin = BigBitmapMonitor.instance;
            } else if ("fd_leak".equals(name)) {
                plugin = FdLeakMonitor.INSTANCE;
            } else if ("native_memory".equals(name)) {
                plugin = NatMemMonitor.e();
            } else if ("java_memory_ceiling_hprof".equals(name)) {
                plugin = MemoryCeilingMonitor.getInstance();
            } else if ("asan".equals(name)) {
                plugin = AsanMonitor.getInstance();
            } else {
                plugin = null;
            }
        }
        if (plugin == null) {
            if ("traffic".equals(name)) {
                plugin = new MetricPlugin(1);
            } else if ("traffic_detail".equals(name)) {
                plugin = new DetailMetricPlugin(0);
            } else if ("net_quality".equals(name)) {
                plugin = new SamplingPlugin(0);
            } else if ("battery_element".equals(name)) {
                plugin = new DetailMetricPlugin(1);
            } else if ("battery_ele_metric".equals(name)) {
                plugin = new MetricPlugin(0);
            } else if ("battery_metric".equals(name)) {
                plugin = new MetricPlugin(2);
            } else {
                plugin = null;
            }
        }
        if (plugin == null) {
            if ("page_launch".equals(name)) {
                pageLaunch = new PageLaunchMonitor();
                pageLaunch.started = false;
            }
            plugin = pageLaunch;
        }
        // An unknown name is logged and null is returned.
        if (plugin == null) {
            Logger2.INSTANCE.info("VelleVel_init", "create plugin fail {" + name + "}");
        }
        return plugin;
    }
}
