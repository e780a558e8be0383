// Stand-in for the BidMachine ad SDK's repackaged media3 player (not served; called members only): a subtitle parser and its factory (types only).
package io.bidmachine.media3.extractor.text

interface SubtitleParser {
    interface Factory
}
