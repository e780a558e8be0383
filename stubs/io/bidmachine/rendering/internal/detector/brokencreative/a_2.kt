// Stand-in for the BidMachine rendering SDK's broken-creative detector (not served) under its
// minified name: a(detector, items) hands it the latest items sampled from the creative; it keeps
// them and finds nothing broken.
package io.bidmachine.rendering.internal.detector.brokencreative

class a_2 {
    @JvmField var lastItems: List<*> = emptyList<Any?>()

    companion object {
        @JvmStatic
        fun a(detector: a_2, items: List<*>) {
            detector.lastItems = items
        }
    }
}
