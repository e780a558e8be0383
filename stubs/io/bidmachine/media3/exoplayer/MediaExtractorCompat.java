// Stand-in for a class of the BidMachine ad SDK's repackaged media3 player (the SDK is not served:
// called members only): the media extractor; a() names an extractor in its "none could read the stream" message.
package io.bidmachine.media3.exoplayer;

import io.bidmachine.media3.extractor.Extractor;

public final class MediaExtractorCompat {
    private MediaExtractorCompat() {
    }

    /** The simple class name of the extractor's underlying implementation. */
    public static String a(Extractor extractor) {
        return extractor.getUnderlyingImplementation().getClass().getSimpleName();
    }
}
