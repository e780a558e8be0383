package app.network.callback;

import androidx.fragment.app.FragmentActivity;

import firstdraw.ActivityObserver;

/**
 * The monitor SDK's reporter (metric.report.HybridMonitor): told of each activity so that it can watch
 * the activity's first draw. The same role as firstdraw.ActivityObserver (app.lifecycle.LifecycleTracker's
 * name for it), so a reporter hands itself to firstdraw.FirstDrawListener.
 */
public interface MetricReporter extends ActivityObserver {
    void onActivityAttached(FragmentActivity activity);

    @Override
    default void observe(FragmentActivity activity) {
        onActivityAttached(activity);
    }
}
