// Stand-in for the BidMachine ad SDK (not served; minified "o2_2": the SDK preferences): called members only; no ad is loaded.
package io.bidmachine;

public final class o2_2 {
    private o2_2() {
    }

    /** The SDK's own preferences file. */
    public static android.content.SharedPreferences a(android.content.Context context) {
        return context.getSharedPreferences("BidMachinePref", android.content.Context.MODE_PRIVATE);
    }
}
