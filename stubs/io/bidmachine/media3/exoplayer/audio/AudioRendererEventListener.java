// Stand-in for a class of the BidMachine ad SDK's repackaged media3 player (the SDK is not served:
// called members only): the audio renderer's listener and the dispatcher that tells it.
package io.bidmachine.media3.exoplayer.audio;

public interface AudioRendererEventListener {
    default void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }

    default void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
    }

    /** Tells its listener (none: nothing is told) of the audio renderer's events. */
    final class EventDispatcher {
        public final AudioRendererEventListener listener;

        public EventDispatcher(AudioRendererEventListener listener) {
            this.listener = listener;
        }

        /** The decoder-initialized event, told to the dispatcher's listener. */
        public static void a(EventDispatcher dispatcher, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
            if (dispatcher.listener != null) {
                dispatcher.listener.onAudioDecoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs);
            }
        }

        /** The underrun event, told to the dispatcher's listener. */
        public static void i(EventDispatcher dispatcher, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
            if (dispatcher.listener != null) {
                dispatcher.listener.onAudioUnderrun(bufferSize, bufferSizeMs, elapsedSinceLastFeedMs);
            }
        }
    }
}
