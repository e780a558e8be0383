package app.monitor5;

/** Told by ActivityTracker when the current page (the foreground activity's name) changes. */
public interface MetricListener {
    void onPageChanged(String pageName);
}
