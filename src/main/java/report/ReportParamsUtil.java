package report;

import app.hook.HookDispatcher;

import ui.reveal.FeedbackConfig;

/** The feedback module's settings (app id, log files) as the feedback requests read them. */
public final class ReportParamsUtil {
    private ReportParamsUtil() {
    }

    public static FeedbackConfig createFeedbackConfig() {
        return HookDispatcher.createFeedbackConfig();
    }
}
