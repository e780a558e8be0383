// Stand-in for the BidMachine ad SDK's repackaged media3 player (not served; SimpleBasePlayer.State under the name playback.PlayerState): called members only.
package playback;

public class PlayerState {
    public final int playbackState;
    public final boolean playWhenReady;
    /** The media timeline the state plays (none until one is set). */
    public io.bidmachine.media3.common.Timeline timeline;

    public PlayerState(int playbackState, boolean playWhenReady) {
        this.playbackState = playbackState;
        this.playWhenReady = playWhenReady;
    }
}
