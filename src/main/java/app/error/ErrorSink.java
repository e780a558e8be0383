package app.error;

import app.request.ErrorReporter;

/**
 * The owner of a request's error reporter, as ErrorReportTask reads it: the task hands an I/O
 * error's message to this reporter.
 */
public class ErrorSink {
    public ErrorReporter reporter;

    public ErrorSink(ErrorReporter reporter) {
        this.reporter = reporter;
    }
}
