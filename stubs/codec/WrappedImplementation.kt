// Stand-in for the BidMachine ad SDK's repackaged media3 player (not served; called members only): an extractor that may wrap another, under the name the program's adapter casts to (the extractor itself).
package codec

typealias WrappedImplementation = io.bidmachine.media3.extractor.Extractor
