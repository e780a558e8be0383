// Stand-in for the BidMachine ad SDK's repackaged media3 player (not served; minified "j0": the player whose playback info updates TaskRunner's default kind applies): called members only.
package io.bidmachine.media3.exoplayer;

public class j0 {
    /** Operation acks still owed. */
    public int J;
    /** The held discontinuity reason and whether one is held. */
    public int K;
    public boolean L;
    public final io.bidmachine.media3.common.Timeline.Period n = new io.bidmachine.media3.common.Timeline.Period();
    /** The media source holders, one per child timeline. */
    public final java.util.List<i0> o = new java.util.ArrayList<>();
    /** The playback info in force. */
    public s1_2 w0;
    /** The application context the player was built with (none in the stand-in until one is set). */
    public android.content.Context d;
    /** The masked window index and position, ms. */
    public int x0 = -1;
    public long y0;

    public j0(s1_2 playbackInfo) {
        this.w0 = playbackInfo;
    }

    /** Takes [playbackInfo] as the playback info in force. */
    public void y(s1_2 playbackInfo, int changeReason, boolean positionDiscontinuity, int discontinuityReason,
            long discontinuityWindowStartPositionUs, int ignoredSeekWindowIndex, boolean repeatCurrentMediaItem) {
        this.w0 = playbackInfo;
    }
}
