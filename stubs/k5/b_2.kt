// Stand-in: Compose UI's Constraints(minWidth, maxWidth, minHeight, maxHeight) factory under the
// minified name k5.b_2 (b: the two maxima given, with its defaults mask: bit 1 maxWidth, bit 3
// maxHeight unbounded when set; the minima are 0); Compose is not served.
package k5

object b_2 {
    @JvmStatic
    fun b(maxWidth: Int, maxHeight: Int, defaults: Int): Long = a_2.pack(
        0,
        if (defaults and 2 != 0) a_2.INFINITY else maxWidth,
        0,
        if (defaults and 8 != 0) a_2.INFINITY else maxHeight,
    )
}
