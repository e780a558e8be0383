/*
 * A CancellationException that never records the current thread's stack. fillInStackTrace skips
 * the superclass capture, installs one of three shared preset traces chosen by kind, and returns
 * the exception itself.
 */
package app.compose;

import app.errors.ErrorStackTrace;
import app.failures.FailureStackTrace;

import java.util.concurrent.CancellationException;

public abstract class FastCancellationException extends CancellationException {
    public final int kind;

    public FastCancellationException(String str, int i) {
        super(str);
        this.kind = i;
    }

    @Override
    public final Throwable fillInStackTrace() {
        // Kind 0 picks the TimeoutHolder trace and 1 the ErrorStackTrace one; any other value, for
        // example 7, gets the FailureStackTrace one.
        switch (this.kind) {
            case 0:
                setStackTrace(TimeoutHolder.STACK_TRACE);
                return this;
            case 1:
                setStackTrace(ErrorStackTrace.STACK_TRACE);
                return this;
            default:
                setStackTrace(FailureStackTrace.STACK_TRACE);
                return this;
        }
    }
}
