/*
 * Lazily created process-wide entry point. Once init runs, it owns a MonitorCore with a
 * SessionState built from the config and registers an ActivityTracker on the application.
 * createMetric builds timestamped MetricDetail records under the hybooster prefix and returns null
 * before init. onActivityAttached adds a FirstDrawListener to each activity's decor view only
 * once, tracking activities in a weak set.
 */
package metric.report;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentActivity;

import app.network.callback.MetricReporter;
import firstdraw.FirstDrawListener;
import app.task3.MonitorCore;
import app.task3.SessionState;

import com.zaldetro.monitor.jce.MetricDetail;

import app.text.StringFormatter;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class HybridMonitor implements MetricReporter {

    public static volatile HybridMonitor INSTANCE;

    public Object monitor;

    public volatile boolean initialized;

    /** The activities already observed; weak, so a finished activity is not kept. */
    private final Set<FragmentActivity> observed = Collections.newSetFromMap(new WeakHashMap<>());

    public HybridMonitor() {
        initialized = false;
    }

    /**
     * Double-checked locking; because INSTANCE is volatile, other threads see the object fully
     * constructed.
     */
    public static HybridMonitor getInstance() {
        if (INSTANCE == null) {
            synchronized (HybridMonitor.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HybridMonitor();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Being synchronized and checking initialized means repeated or concurrent calls set up one
     * core and one lifecycle callback, but a null context throws before that check.
     */
    public synchronized void init(MonitorConfig config) {
        if (config.context == null) {
            throw new NullPointerException("config.context can't be null");
        }
        if (initialized) {
            return;
        }
        Application app = (Application) config.context.getApplicationContext();

        MonitorCore core = new MonitorCore();
        core.enabled = true;
        if (app == null) {
            throw new NullPointerException("context can't be nul");
        }
        monitor = core;
        SessionState session = new SessionState(config);
        ((MonitorCore) monitor).session = session;
        app.registerActivityLifecycleCallbacks(new ActivityTracker(this));
        // Set last, so getEnabled and createMetric report false until the tracker is registered.
        initialized = true;
    }

    /** The booster SDK's name for createMetric. */
    public static MetricDetail createMetricDetail(String namespace, String metricName) {
        return createMetric(namespace, metricName);
    }

    /** Whether init has finished (the booster SDK reads it as enabled). */
    public boolean getEnabled() {
        return initialized;
    }

    /** The monitor core that sends the metrics; null until init. */
    public Object getReporter() {
        return monitor;
    }

    /**
     * Returns null instead of throwing before init, so callers must check for null. After init, a
     * null or non-matching namespace, or an empty metric name, throws IllegalArgumentException.
     */
    public static MetricDetail createMetric(String namespace, String metricName) {
        if (getInstance().initialized == false) {
            return null;
        }
        if (namespace == null || !MonitorCore.NAMESPACE_PATTERN.matcher(namespace).matches()) {
            throw new IllegalArgumentException("namespace is invalid");
        }
        if (TextUtils.isEmpty(metricName)) {
            throw new IllegalArgumentException("metricName is empty");
        }
        MetricDetail detail = new MetricDetail();
        detail.name = StringFormatter.concat("hybooster.", namespace, ".", metricName);
        detail.timestamp = System.currentTimeMillis();
        return detail;
    }

    @Override
    public void onActivityAttached(FragmentActivity activity) {
        if (!initialized) {
            return;
        }
        // Set.add returns false for an activity already present, so a second attach adds no second
        // draw listener; weak keys let finished activities drop out.
        if (!observed.add(activity)) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        ViewTreeObserver o = decorView.getViewTreeObserver();
        FirstDrawListener listener = new FirstDrawListener(this, decorView);
        o.addOnDrawListener(listener);

    }

}
