// Stand-in name: Kotlin's mutableListOf(vararg) under the name the lazy layout code calls (lists.ListFactory).
package lists

object ListFactory {
    @JvmStatic
    fun <T> mutableOf(elements: Array<T>): MutableList<T> = mutableListOf(*elements)
}
