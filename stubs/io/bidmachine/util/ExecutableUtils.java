// Stand-in for the BidMachine ad SDK (not served: called members only): runs an executable on a value.
package io.bidmachine.util;

public final class ExecutableUtils {
    private ExecutableUtils() {
    }

    /** Runs the executable on the value and answers whether it ran without a failure. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static boolean executeSafely(Executable executable, Object value) {
        try {
            executable.execute(value);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
