// Stand-in for the BidMachine ad SDK's repackaged media3 player (not served; called members only): the Matroska extractor; b is its factory's create (one new extractor). It extracts nothing.
package io.bidmachine.media3.extractor.mkv

import io.bidmachine.media3.extractor.Extractor

class MatroskaExtractor : Extractor {
    companion object {
        @JvmStatic
        fun b(): Array<Extractor> = arrayOf(MatroskaExtractor())
    }
}
