package app.failures;

/**
 * The prebuilt stack trace that FastCancellationException installs for every kind but 0 and 1:
 * empty, so throwing one never walks the real stack.
 */
public final class FailureStackTrace {
    public static final StackTraceElement[] STACK_TRACE = new StackTraceElement[0];

    private FailureStackTrace() {
    }
}
