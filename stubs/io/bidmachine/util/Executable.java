package io.bidmachine.util;

/** Stand-in for the BidMachine SDK (Executable; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public interface Executable<T> {
    void execute(T value);

    /** Executes, and answers whether it ran without a failure. */
    default boolean executeSafely(T value) {
        try {
            execute(value);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
