// Stand-in: Kotlin's collections facade under the minified name iv.e that data.store.DataStoreDelegate calls
// (s = listOf(element)); hands on to Kotlin's own.
package iv

object e {
    @JvmStatic
    fun s(element: Any?): List<Any?> = listOf(element)

    /** listOf(elements): the values a saver stores, in order. */
    @JvmStatic
    fun t(vararg elements: Any?): List<Any?> = listOf(*elements)
}
