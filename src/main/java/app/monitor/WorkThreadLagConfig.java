package app.monitor;

/** The "work_thread_lag" metric's config. */
public class WorkThreadLagConfig extends MetricConfig {
    public WorkThreadLagConfig() {
        super("work_thread_lag");
    }
}
