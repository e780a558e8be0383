/*
 * Supplies built-in default configurations by string key for one family of monitors, chosen by
 * kind at construction. createConfig covers kind 0 (http), 1 (common), 2 (looper stack and work
 * thread lag) and 3 (traffic, network quality and battery); every other kind falls to the memory
 * family. createSettings returns objects only for kinds 0 (crash and reporting) and 1 (common);
 * for every other kind it returns null. A key outside the chosen family yields null, and each call
 * builds a fresh object, so callers can change one result without affecting another.
 */
package app.monitor;

import java.util.ArrayList;

import replay.ReplayLevel;

public final class MonitorFactory implements MetricProvider {

    /**
     * Fixed for the factory's lifetime; it decides which keys either method recognizes.
     */
    public final int kind;

    public MonitorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final MetricConfig createConfig(String key) {
        // Stays null when the key does not belong to this kind's family.
        MetricConfig metricConfig= null;

        switch (kind) {
            case 0:
                // http
                if ("http".equals(key)) {
                    HttpMetric httpMetric = new HttpMetric(key);
                    // Trace and body rates are 0, while detail, error and slow rates are 1.0.
                    httpMetric.traceRate = 0;
                    httpMetric.detailRate = 1.0f;
                    httpMetric.errorRate = 1.0f;
                    httpMetric.slowRate = 1.0f;
                    httpMetric.bodyRate = 0;
                    // Each roll is drawn once per created config from Math.random, so it lies in
                    // [0, 1) and differs between instances.
                    httpMetric.traceRoll = (float)Math.random();
                    httpMetric.detailRoll = (float)Math.random();
                    httpMetric.errorRoll = (float)Math.random();
                    httpMetric.slowRoll = (float)Math.random();
                    httpMetric.bodyRoll = (float)Math.random();
                    metricConfig = httpMetric;
                }
                break;
            case 1:
                // common
                if ("common".equals(key)) {
                    // The same key builds CommonConfig in createSettings as well, so CommonConfig
                    // must be assignable to both MetricConfig and Plugin.
                    metricConfig = new CommonConfig(key);
                }
                break;
            case 2:
                // looper stack and work thread lag
                if ("looper_stack".equals(key)) {
                    // The constructor values 100, 0.1f and 200 are kept as they stand; the fields
                    // below override further defaults after construction.
                    LooperStackOptions looperConfig = new LooperStackOptions("looper_stack", 100, 0.1f, 200);
                    looperConfig.sampleRatio = 0.0f;
                    looperConfig.collectStack = true;
                    looperConfig.traceQuickly = false;
                    looperConfig.stackIntervalMs = 52;
                    looperConfig.foregroundOnly = true;
                    looperConfig.maxStackDepth = 30;
                    looperConfig.minLagMs = 20;
                    // 180000 is sixty times the 3000 of a three-second span, and 3600 times the 50
                    // of a twentieth.
                    looperConfig.reportIntervalMs = 180000;
                    looperConfig.detectMessages = true;
                    looperConfig.messageMode = "msg";
                    metricConfig = looperConfig;
                } else if ("work_thread_lag".equals(key)) {
                    // Built with its own no-argument defaults, as are NetQualityConfig and
                    // FdLeakConfig below.
                    metricConfig = new WorkThreadLagConfig();
                }
                break;
            case 3:
                // traffic, network quality and battery
                if ("traffic_detail".equals(key)) {
                    TrafficDetailConfig trafficConfig = new TrafficDetailConfig("traffic_detail", 1000, 0.5f, 0, 100);
                    trafficConfig.warnThreshold = 500;
                    trafficConfig.minThreshold = 50;
                    // Foreground and background thresholds are both 200, between the minimum of 50
                    // and the warning level of 500.
                    trafficConfig.foregroundThreshold = 200;
                    trafficConfig.backgroundThreshold = 200;
                    trafficConfig.enabled = true;
                    trafficConfig.foregroundRatio = 1;
                    trafficConfig.backgroundRatio = 1;
                    trafficConfig.filter = new com.dallevex.mtp.hyns.p_2(1);
                    metricConfig = trafficConfig;
                } else if ("net_quality".equals(key)) {
                    metricConfig = new NetQualityConfig();
                } else if ("battery_element".equals(key)) {
                    BatteryElementConfig batteryConfig = new BatteryElementConfig("battery_element", 1000, 0.5f, 0, 100);
                    batteryConfig.foregroundIntervalMs = 10000;
                    // The background interval of 30000 is three times the foreground interval of
                    // 10000.
                    batteryConfig.backgroundIntervalMs = 30000;
                    batteryConfig.foregroundLimit = 20;
                    batteryConfig.wakeLockIntervalMs = 10000;
                    batteryConfig.alarmIntervalMs = 30000;
                    batteryConfig.wakeLockLimit = 20;
                    batteryConfig.alarmLimit = 20;
                    batteryConfig.locationLimit = 20;
                    metricConfig = batteryConfig;
                }
                break;
            // Kind 4 and any value other than 0 to 3 land here, so unknown kinds still get memory
            // configs.
            default:
                // memory
                if ("java_memory_ceiling_hprof".equals(key)) {
                    HprofConfig hprofConfig = new HprofConfig("java_memory_ceiling_hprof", 5, 0.5f, 90);
                    // Limits of 9 dumps, 3 retries and 5 analyses; keepHprof is false.
                    hprofConfig.dumpLimit = 9;
                    hprofConfig.retryLimit = 3;
                    hprofConfig.analyzeLimit = 5;
                    hprofConfig.keepHprof = false;
                    metricConfig = hprofConfig;
                } else if ("big_bitmap".equals(key)) {
                    // Uses the plain MetricConfig type with only its threshold changed, to 150.
                    MetricConfig bitmapConfig = new MetricConfig("big_bitmap", false, 100, 0.0f);
                    bitmapConfig.threshold = 150;
                    metricConfig = bitmapConfig;
                } else if ("activity_leak".equals(key)) {
                    // The retain limit of 9 and the check delay of 100 are set after construction;
                    // dumping and analysis are both on.
                    LeakConfig leakConfig = new LeakConfig("activity_leak", 10, 0.1f, 0.1f, 0);
                    leakConfig.retainLimit = 9;
                    leakConfig.dumpEnabled = true;
                    leakConfig.checkDelay = 100;
                    leakConfig.analyzeEnabled = true;
                    metricConfig = leakConfig;
                } else if ("fd_leak".equals(key)) {
                    metricConfig = new FdLeakConfig();
                } else if ("native_memory".equals(key)) {
                    NativeMemoryConfig nativeConfig = new NativeMemoryConfig("native_memory", 10, 0.5f, 0.1f, 0);
                    // 4096 is 4 KiB, 1073741824 is 2^30 (1 GiB) and 1099511627776 is 2^40 (1 TiB).
                    // The last needs a long literal because it exceeds the int range.
                    nativeConfig.minAllocSize = 4096;
                    nativeConfig.maxAllocSize = 1073741824L;
                    nativeConfig.maxTotalSize = 1099511627776L;
                    nativeConfig.hookSystem = true;
                    nativeConfig.hookApp = false;
                    nativeConfig.mode = 1;
                    nativeConfig.filter = new com.dallevex.mtp.hyns.p_2(5);
                    metricConfig = nativeConfig;
                } else if ("asan".equals(key)) {
                    AsanConfig asanConfig = new AsanConfig("asan", 1000, 1.0f, 1.0f, 0);
                    // Sizes range from 4096 to 8192, with a sample rate of 5 and at most 30
                    // records.
                    asanConfig.maxAllocSize = 8192;
                    asanConfig.minAllocSize = 4096;
                    asanConfig.sampleRate = 5;
                    asanConfig.maxRecords = 30;
                    asanConfig.debugMode = false;
                    asanConfig.hookAll = false;
                    // Fresh, empty lists per call, so adding libraries to one config never leaks
                    // into another.
                    asanConfig.includeLibs = new ArrayList();
                    asanConfig.excludeLibs = new ArrayList();
                    metricConfig = asanConfig;
                }
                break;
        }

        return metricConfig;
    }

    @Override
    public final Plugin createSettings(String key) {
        // Stays null for every kind other than 0 and 1, and for any key outside that kind's
        // family.
        Plugin settings = null;

        switch (kind) {
            case 0:
                // crash and reporting
                if ("crash".equals(key)) {
                    CrashConfig crashConfig = new CrashConfig();
                    crashConfig.closeNative = false;
                    crashConfig.nativeLibPath = "";
                    crashConfig.uploadLog = false;
                    crashConfig.recordLogcat = true;
                    // 61440 is 60 × 1024, allowing 60 KiB of log; native crash capture stays open
                    // and ANR handling is on.
                    crashConfig.maxLogSize = 61440;
                    crashConfig.maxRetry = 2;
                    crashConfig.enableAnr = true;
                    settings = crashConfig;
                } else if ("emulator".equals(key)) {
                    EmulatorFeatureParser emulatorFeatureParser = new EmulatorFeatureParser();
                    // Both feature lists start null, leaving them to be filled elsewhere.
                    emulatorFeatureParser.modelFeatures = null;
                    emulatorFeatureParser.fileFeatures = null;
                    settings = emulatorFeatureParser;
                } else if ("application_exit".equals(key)) {
                    AppExitConfig exitConfig = new AppExitConfig();
                    exitConfig.enabled = false;
                    // Disabled, with a zero sample ratio, so it has no effect until reconfigured.
                    exitConfig.sampleRatio = 0.0d;
                    settings = exitConfig;
                } else if ("crash_report".equals(key)) {
                    CrashReportConfig crashReportConfig = new CrashReportConfig();
                    crashReportConfig.reportJava = true;
                    crashReportConfig.reportNative = true;
                    settings = crashReportConfig;
                } else if ("error_report".equals(key)) {
                    ErrorReportConfig errorConfig = new ErrorReportConfig();
                    errorConfig.enabled = false;
                    settings = errorConfig;
                } else if ("userinfo_report".equals(key)) {
                    SessionConfig sessionConfig = new SessionConfig();
                    sessionConfig.enabled = true;
                    sessionConfig.sessionEnabled = false;
                    // User info reporting is on, but sessions are off; the session threshold of
                    // 30000 is preset for when they are enabled.
                    sessionConfig.sessionThreshold = 30000;
                    settings = sessionConfig;
                } else if ("replay_report".equals(key)) {
                    ReplayReportConfig replayConfig = new ReplayReportConfig();
                    replayConfig.mode = 1;
                    // Mode 1 at the LOW level, with replay reporting itself switched off.
                    replayConfig.level = ReplayLevel.LOW;
                    replayConfig.replayReportEnabled = false;
                    settings = replayConfig;
                }
                break;
            case 1:
                // common
                if ("common".equals(key)) {
                    settings = new CommonConfig(key);
                }
                break;
            case 2:
                // looper stack and work thread lag
                break;
            case 3:
                // traffic, network quality and battery
                break;
            case 4:
                // memory
                break;
            default:
                break;
        }

        return settings;
    }
}
