/*
 * Holds the process-wide executor setup for multipart feedback requests: a static block builds one
 * ExecutorConfig whose executor is a FeedbackExecutor over a new VolleyExecutor, and
 * FeedbackBoundaryFunction reads it in its constructor.
 */
package com.dallevex.mtp.feedback.http;

import com.dallevex.mtp.hyns.volley.VolleyExecutor;

import java.util.ArrayList;
import java.util.Collections;

import config.ExecutorConfig;
import monitor.base.AbstractTracker;

public abstract class FeedbackHttpHolder {
    public static final ExecutorConfig config;

    static {
        ExecutorConfig configPropertion = new ExecutorConfig();
        configPropertion.executor = null;
        FeedbackExecutor executor = new FeedbackExecutor(new VolleyExecutor(), true);
        configPropertion.executor = executor;
        AbstractTracker[] tracker = {executor};
        Collections.addAll(new ArrayList<AbstractTracker>(), tracker);
        config = configPropertion;
    }

}
