// Stand-in: the Bugly monitor SDK's metric/SLA helper: two switches and the handler its queued
// metric (1) and SLA (2) messages run on.
package metric;

import android.os.Handler;
import android.os.Looper;

public final class MetricSla {
    public static final MetricSla helper = new MetricSla();

    public volatile boolean slaDisabled;
    public volatile boolean metricDisabled;
    public final Handler handler = new Handler(Looper.getMainLooper());
}
