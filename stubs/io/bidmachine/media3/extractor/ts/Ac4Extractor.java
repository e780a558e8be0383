// Stand-in for a class of the BidMachine ad SDK's repackaged media3 player (the SDK is not served:
// called members only): the AC-4 extractor; a is its factory (one new extractor). It parses nothing.
package io.bidmachine.media3.extractor.ts;

import io.bidmachine.media3.extractor.Extractor;

public final class Ac4Extractor implements Extractor {
    public static Extractor[] a() {
        return new Extractor[] {new Ac4Extractor()};
    }
}
