// Stand-in for the BidMachine ad SDK's repackaged media3 player (not served; minified "s1_2": the playback info): called members only.
package io.bidmachine.media3.exoplayer;

public class s1_2 {
    public final io.bidmachine.media3.common.Timeline a;
    public final io.bidmachine.media3.exoplayer.source.MediaSource.MediaPeriodId b;
    /** The requested content position, us. */
    public final long d;
    /** The position, us. */
    public long s;

    public s1_2(io.bidmachine.media3.common.Timeline timeline,
            io.bidmachine.media3.exoplayer.source.MediaSource.MediaPeriodId periodId, long requestedPositionUs, long positionUs) {
        this.a = timeline;
        this.b = periodId;
        this.d = requestedPositionUs;
        this.s = positionUs;
    }
}
