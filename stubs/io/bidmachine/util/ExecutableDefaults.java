package io.bidmachine.util;

/** Stand-in for the BidMachine SDK (Executable's default members, as Java implementers call them; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public final class ExecutableDefaults {
    private ExecutableDefaults() {
    }

    /** Executes, and answers whether it ran without a failure. */
    public static <T> boolean executeSafely(Executable<T> executable, T value) {
        try {
            executable.execute(value);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
