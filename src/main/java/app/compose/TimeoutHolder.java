package app.compose;

/**
 * The prebuilt stack trace that FastCancellationException kind 0 installs: empty, so throwing one
 * never walks the real stack.
 */
public final class TimeoutHolder {
    public static final StackTraceElement[] STACK_TRACE = new StackTraceElement[0];

    private TimeoutHolder() {
    }
}
