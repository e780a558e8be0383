// Stand-in for a class of the BidMachine ad SDK's repackaged media3 player (the SDK is not served:
// called members only): the player's playback error; an unexpected one wraps a runtime exception.
package io.bidmachine.media3.exoplayer;

import io.bidmachine.media3.common.PlaybackException;

public final class ExoPlaybackException extends PlaybackException {
    private ExoPlaybackException(String message, Throwable cause, int errorCode) {
        super(message, cause, errorCode);
    }

    public static ExoPlaybackException createForUnexpected(RuntimeException cause, int errorCode) {
        return new ExoPlaybackException("Unexpected runtime error", cause, errorCode);
    }
}
