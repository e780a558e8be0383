/*
 * Builds, from one InitConfig, a tag, a context and a SessionConfig carrying the enabled flag, and
 * creates its MetricQueue, whose constructor already schedules the report and retry tasks.
 * ToggleTask reads active and reschedules tickTask.
 */
package app.metric;

import android.content.Context;

import androidx.activity.l_2;

import app.lifecycle.InitConfig;
import app.monitor.SessionConfig;

import logging.Logger2;

public final class Ticker {
    public static final long TIMEOUT_MILLIS = 20000;
    public final MetricQueue collector;
    public final SessionConfig config;
    public final Context context;
    public final String tag;
    /**
     * Volatile, so a flip made by ToggleTask is seen by other threads.
     */
    public volatile boolean active = true;
    public final l_2 tickTask = new l_2(this, 13);
    public boolean running;

    public Ticker(InitConfig initConfig) {
        Logger2 traceIdProvider = initConfig.callback;
        this.tag = initConfig.tag;
        this.context = initConfig.context;
        this.config = new SessionConfig();
        this.config.enabled = initConfig.enabled;
        this.collector = new MetricQueue(initConfig);
    }
}
