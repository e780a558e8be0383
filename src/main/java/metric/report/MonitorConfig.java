package metric.report;

import android.content.Context;

import v3.Sampler;

/**
 * Settings for HybridMonitor.init, where a null context throws.
 */
public final class MonitorConfig {
    public Context context;

    public Sampler sampler;

    public String name;

    public boolean debug;

    public long timestamp;

    /** Where the metrics are reported (HuHuSolteZo.initMonitor: the setup config's monitor URL). */
    public String url;

    /** Gives the device id and user agent sent with each report. */
    public kotlin.jvm.functions.Function0<monitorinfo.BaseInfo> baseInfoProvider;

    public int reportMode;

    public boolean enabled;
}
