/*
 * Starts and stops one of three shared metric collectors (traffic, battery metric, or battery
 * element metric), chosen by the integer type fixed at construction. The constructor looks up the
 * collector's config by name. start returns early unless that config is enabled and FeatureFlags
 * still allows a report for the same key. It then switches on the collector held in a static
 * holder and passes the MetricRegistry entry to MessageBuilder.onPluginStart. stop does no checks:
 * it always turns the collector off and calls onPluginStop.
 */
package app.monitor;

import com.tencent.bugly.traffic.TrafficMonitor;
import config.MetricSettings;
import logging.Logger2;
import base.BasePlugin;
import app.feature.FeatureFlags;
import traffic.TrafficMonitorHolder;

public final class MetricPlugin extends BasePlugin
{
    @Override
    public final void start() {
        // Cases match by value, not position, so 1 selects traffic, 0 selects battery element
        // metric, and any other value falls to the default battery metric branch.
        switch (this.type) {
            case 1: {
                if (this.config.enabled) {
                    if (!FeatureFlags.isReportAllowed("traffic")) {
                        Logger2.INSTANCE.i("TrafficPlugin", "traffic report too many times today,  please try again next day");
                        return;
                    }
                    Logger2.INSTANCE.i("TrafficPlugin", "start traffic plugin");
                    final TrafficMonitor monitor = TrafficMonitorHolder.monitor;
                    // The monitor is static and shared, so this flag and k() affect every traffic
                    // plugin; stop clears the flag before calling j(true).
                    monitor.e = true;
                    monitor.k();
                    MessageBuilder.getInstance().onPluginStart(MetricRegistry.getMetric("traffic"));
                    return;
                }
                return;
            }
            default: {
                if (this.config.enabled) {
                    if (!FeatureFlags.isReportAllowed("battery_metric")) {
                        Logger2.INSTANCE.i("BatteryMetricPlugin", "battery metric report too many times today,  please try again next day");
                        return;
                    }
                    // API level 23 is Android M, so below it the plugin only logs, and
                    // onPluginStart is never sent.
                    if (DeviceInfo2.INSTANCE.getSdkInt() >= 23) {
                        Logger2.INSTANCE.i("BatteryMetricPlugin", "start battery metric plugin");
                        final BatteryMetricCollector collector = BatteryMetricHolder.instance;
                        // The started flag keeps a second start call from queuing another what=1
                        // message; stop removes pending what=1 messages and clears the flag.
                        if (!collector.started) {
                            collector.handler.sendEmptyMessage(1);
                            collector.started = true;
                        }
                        MessageBuilder.getInstance().onPluginStart(MetricRegistry.getMetric("battery_metric"));
                        return;
                    }
                    Logger2.INSTANCE.i("BatteryMetricPlugin", "battery metric report couldn't open below Android M");
                    return;
                }
                return;
            }
            case 0: {
                if (this.config.enabled) {
                    if (!FeatureFlags.isReportAllowed("battery_ele_metric")) {
                        Logger2.INSTANCE.i("BatteryElementMetricPlugin", "battery element metric report too many times today,  please try again next day");
                        return;
                    }
                    Logger2.INSTANCE.i("BatteryElementMetricPlugin", "start battery element metric plugin");
                    final BatteryMonitorCore instance = SharedStateHolder.instance;
                    // running is set before start() is called, and stop clears it before stop() in
                    // the same order.
                    instance.running = true;
                    instance.start();
                    MessageBuilder.getInstance().onPluginStart(MetricRegistry.getMetric("battery_ele_metric"));
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void stop() {
        // There is no enabled or FeatureFlags check here, so onPluginStop is sent even when start
        // returned early and never started the collector.
        switch (this.type) {
            case 1: {
                Logger2.INSTANCE.i("TrafficPlugin", "stop traffic plugin");
                final TrafficMonitor monitor = TrafficMonitorHolder.monitor;
                monitor.e = false;
                monitor.j(true);
                MessageBuilder.getInstance().onPluginStop(MetricRegistry.getMetric("traffic"));
                return;
            }
            default: {
                Logger2.INSTANCE.i("BatteryMetricPlugin", "stop battery metric plugin");
                final BatteryMetricCollector collector = BatteryMetricHolder.instance;
                if (collector.started) {
                    collector.handler.removeMessages(1);
                    collector.started = false;
                }
                MessageBuilder.getInstance().onPluginStop(MetricRegistry.getMetric("battery_metric"));
                return;
            }
            case 0: {
                Logger2.INSTANCE.i("BatteryElementMetricPlugin", "stop battery element metric plugin");
                final BatteryMonitorCore instance = SharedStateHolder.instance;
                instance.running = false;
                instance.stop();
                MessageBuilder.getInstance().onPluginStop(MetricRegistry.getMetric("battery_ele_metric"));
                return;
            }
        }
    }
    
    /**
     * Resolved once in the constructor and read by start to decide whether the plugin may run.
     */
    public final MetricConfig config;
    public final int type;
    
    // 1: traffic, 2: battery metric, anything else: battery element metric
    public MetricPlugin(final int type) {
        this.type = type;
        // Only values 1 and 2 pick a specific key; 0 and every other value read the
        // battery_ele_metric config.
        switch (type) {
            case 1: {
                this.config = MetricSettings.INSTANCE.getConfig("traffic");
                break;
            }
            case 2: {
                this.config = MetricSettings.INSTANCE.getConfig("battery_metric");
                break;
            }
            default: {
                this.config = MetricSettings.INSTANCE.getConfig("battery_ele_metric");
                break;
            }
        }
    }
}
