// Stand-in: Compose UI text values (link annotations, annotation ranges, the packed text range)
// under the minified names y4.g, y4.m, y4.e, y4.m0 that the code reads; Compose is not served.
package y4

/** A clickable link: tag and styles. */
class g(@JvmField val c: String, @JvmField val b: Any?)

/** A URL link: url and styles. */
class m(@JvmField val a_5: String, @JvmField val b: Any?)

/** One annotation range of an annotated string. */
class e(@JvmField val item: Any?, @JvmField val start: Int, @JvmField val end: Int, @JvmField val tag: String)

/** A text range packed into one long: start in the high 32 bits, end in the low. */
class m0(@JvmField val a_5: Long) {
    companion object {
        /** collapsed: the packed range's start equals its end. */
        @JvmStatic
        fun c(packed: Long): Boolean = (packed ushr 32).toInt() == packed.toInt()
    }
}
