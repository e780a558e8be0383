// Stand-in for the BidMachine ad SDK's repackaged media3 player (not served; the internal player's playback info update): called members only.
package io.bidmachine.media3.exoplayer;

public class ExoPlayerImplInternal$PlaybackInfoUpdate {
    public s1_2 playbackInfo;
    public int operationAcks;
    public boolean positionDiscontinuity;
    public int discontinuityReason;

    public ExoPlayerImplInternal$PlaybackInfoUpdate(s1_2 playbackInfo) {
        this.playbackInfo = playbackInfo;
    }
}
