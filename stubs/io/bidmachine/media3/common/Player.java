// Stand-in for a class of the BidMachine ad SDK's repackaged media3 player (the SDK is not served:
// called members only): the player, and the listener it tells of its changes.
package io.bidmachine.media3.common;

public interface Player {
    /** Whether [command] is available now (the stand-in player offers none). */
    default boolean isCommandAvailable(int command) {
        return false;
    }

    default TrackSelectionParameters getTrackSelectionParameters() {
        return TrackSelectionParameters.DEFAULT;
    }

    default void setTrackSelectionParameters(TrackSelectionParameters parameters) {
    }

    /** Told of the player's changes; a listener overrides what it wants to hear. */
    interface Listener {
        default void onDeviceVolumeChanged(int volume, boolean muted) {
        }

        default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        }

        default void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        }

        default void onCues(java.util.List<?> cues) {
        }

        default void onRenderedFirstFrame() {
        }

        default void onPlayerError(PlaybackException error) {
        }

        default void onTimelineChanged(Timeline timeline, int reason) {
        }

        /** onMediaItemTransition, under the name the code calls it by. */
        default void onItemTransition(MediaItem mediaItem, int reason) {
        }
    }
}
