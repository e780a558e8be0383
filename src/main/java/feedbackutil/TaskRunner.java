package feedbackutil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The feedback code's worker: a push's JSON parsing and the requests it starts run here, off the
 * push thread (FeedbackLinkListener), one task at a time.
 */
public final class TaskRunner {
    public static final TaskRunner INSTANCE = new TaskRunner();

    public final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "feedback-task");
        thread.setDaemon(true);
        return thread;
    });

    private TaskRunner() {
    }
}
