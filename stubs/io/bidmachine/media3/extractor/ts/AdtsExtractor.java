// Stand-in for a class of the BidMachine ad SDK's repackaged media3 player (the SDK is not served:
// called members only): the ADTS extractor; a is its factory (one new extractor). It parses nothing.
package io.bidmachine.media3.extractor.ts;

import io.bidmachine.media3.extractor.Extractor;

public final class AdtsExtractor implements Extractor {
    public static Extractor[] a() {
        return new Extractor[] {new AdtsExtractor()};
    }
}
