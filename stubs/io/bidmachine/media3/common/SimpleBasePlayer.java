// Stand-in for the BidMachine ad SDK's repackaged media3 player (not served; a simple player whose state is updated on its thread): called members only.
package io.bidmachine.media3.common;

public class SimpleBasePlayer {
    public playback.PlayerState state;

    /** Takes [newState] as the player's state. */
    public static void k(SimpleBasePlayer player, playback.PlayerState newState) {
        player.state = newState;
    }

    /** The player's state as its events carry it. */
    public static class State extends playback.PlayerState {
        public State(int playbackState, boolean playWhenReady) {
            super(playbackState, playWhenReady);
        }
    }

    /** Tells [listener] that the timeline of [state] changed, for [reason]. */
    public static void a(State state, int reason, Player.Listener listener) {
        listener.onTimelineChanged(state.timeline, reason);
    }
}
