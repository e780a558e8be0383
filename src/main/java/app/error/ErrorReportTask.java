/*
 * A Runnable that carries an IOException and, when run, hands the error's message to the reporter
 * held by the given ErrorSink. The report happens when the task is run, not when it is
 * constructed.
 */
package app.error;

import java.io.IOException;

import app.request.ErrorReporter;

/**
 * Passes an I/O error's message to the holder's reporter.
 */
public final class ErrorReportTask implements Runnable {
    public final int type;
    public final ErrorSink holder;
    public final IOException error;
    
    public ErrorReportTask(ErrorSink holder, IOException error, int type) {
        this.type = type;
        this.holder = holder;
        this.error = error;
    }
    
    @Override
    public final void run() {
        ErrorReporter reporter = holder.reporter;
        String message = error.getMessage();
        // An IOException built without a message returns null here, and the fixed text keeps
        // reportError from receiving null.
        if (message == null) {
            message = "unknown exception";
        }
        reporter.reportError(1, message);
    }
}
