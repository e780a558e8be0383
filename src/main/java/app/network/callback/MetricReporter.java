package app.network.callback;

import androidx.fragment.app.FragmentActivity;

/**
 * The monitor SDK's reporter (metric.report.HybridMonitor): told of each activity so that it can watch
 * the activity's first draw.
 */
public interface MetricReporter {
    void onActivityAttached(FragmentActivity activity);
}
