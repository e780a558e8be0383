// Stand-in for the BidMachine ad SDK's repackaged media3 player (not served; minified "i0": a media source holder snapshot): called members only.
package io.bidmachine.media3.exoplayer;

public class i0 {
    public final Object uid;
    public io.bidmachine.media3.common.Timeline c;

    public i0(Object uid, io.bidmachine.media3.common.Timeline timeline) {
        this.uid = uid;
        this.c = timeline;
    }
}
