// Stand-in for Google's media3 player (androidx.media3; not on the build's class path) under the minified
// name d8.e0 that the code calls: Player.Listener, told of the player's changes; a listener
// overrides what it wants to hear.
package d8;

import java.util.List;

public interface e0 {
    default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    default void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
    }

    default void onCues(List<?> cues) {
    }
}
