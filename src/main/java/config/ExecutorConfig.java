package config;

import monitor.base.AbstractTracker;

/**
 * The executor settings of the feedback requests (FeedbackHttpHolder.config): the executor that
 * runs them, a FeedbackExecutor over the HTTP executor.
 */
public class ExecutorConfig {
    public AbstractTracker executor;
}
