// Stand-in: a BidMachine rendering SDK internal (not served) under its short name h: the mean-background result's
// two handlers; c(holder) takes a computed value, b(holder) runs when there is none.
package io.bidmachine.rendering.internal.meanbackground

class h(private val onValue: (Any?) -> Unit, private val onNone: () -> Unit) {
    companion object {
        @JvmStatic
        fun c(holder: h): (Any?) -> Unit = holder.onValue

        @JvmStatic
        fun b(holder: h): () -> Unit = holder.onNone
    }
}
