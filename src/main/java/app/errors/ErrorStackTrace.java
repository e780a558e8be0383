package app.errors;

/**
 * The prebuilt stack trace that FastCancellationException kind 1 installs: empty, so throwing one
 * never walks the real stack.
 */
public final class ErrorStackTrace {
    public static final StackTraceElement[] STACK_TRACE = new StackTraceElement[0];

    private ErrorStackTrace() {
    }
}
