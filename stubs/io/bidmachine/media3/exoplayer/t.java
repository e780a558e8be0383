// Stand-in for the BidMachine ad SDK's repackaged media3 player (not served; minified "t": a player part started with a context): called members only.
package io.bidmachine.media3.exoplayer;

public class t {
    public android.content.Context context;

    /** Takes [context] for [part]. */
    public static void b(t part, android.content.Context context) {
        part.context = context;
    }
}
