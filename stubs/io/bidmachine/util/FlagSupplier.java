package io.bidmachine.util;

/** Stand-in for the BidMachine SDK (safe execution helper) (FlagSupplier; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class FlagSupplier {
    private FlagSupplier() {
    }

    /** Runs the executable on the value; answers whether it ran without a failure. */
    public static <T> boolean executeSafely(Executable<T> executable, T value) {
        try {
            executable.execute(value);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
