// Stand-in for the BidMachine ad SDK (not served; its debug switch): called members only; no ad is loaded.
package io.bidmachine;

public final class Debugger {
    private Debugger() {
    }

    /** Reads the app's debug setting: nothing is set up here. */
    public static void setup(android.content.Context context) {
    }
}
