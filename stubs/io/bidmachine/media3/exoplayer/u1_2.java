// Stand-in for the BidMachine ad SDK's repackaged media3 player (not served; minified "u1_2": a playlist timeline of child timelines): called members only.
package io.bidmachine.media3.exoplayer;

public class u1_2 extends io.bidmachine.media3.common.Timeline {
    public final io.bidmachine.media3.common.Timeline[] e;

    public u1_2(io.bidmachine.media3.common.Timeline[] children) {
        this.e = children;
    }

    @Override
    public boolean isEmpty() {
        for (io.bidmachine.media3.common.Timeline child : e) {
            if (!child.isEmpty()) {
                return false;
            }
        }
        return true;
    }
}
