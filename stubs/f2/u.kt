// Stand-in: Jetpack Compose foundation's LazyLayoutAnimateScrollScope under the minified name f2.u: what an
// animated scroll to an item asks of a lazy layout. a scrolls by a distance and gives the distance
// scrolled, b the distance to an item, c the last visible item's index, d the first visible item's scroll
// offset, e the first visible item's index, f snaps to an item at a scroll offset. Compose is not served.
package f2

interface u {
    fun a(delta: Float): Float

    fun b(index: Int): Int

    fun c(): Int

    fun d(): Int

    fun e(): Int

    fun f(index: Int, scrollOffset: Int)
}
