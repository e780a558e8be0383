// Stand-in for a collections library (Guava's ImmutableList.copyOf and Lists.transform; not served): a frozen
// copy of a list, and a list read through a mapper.
package collect

import mapping.Mapper
import java.util.AbstractList
import java.util.Collections

object FrozenList {
    @JvmStatic
    fun copyOf(list: List<Any?>): List<Any?> = Collections.unmodifiableList(ArrayList(list))
}

object ListViews {
    /** A view of [list] whose items are mapped by [mapper] as they are read. */
    @JvmStatic
    fun transform(list: List<Any?>, mapper: Mapper): List<Any?> = object : AbstractList<Any?>() {
        override val size: Int get() = list.size

        override fun get(index: Int): Any? = mapper.apply(list[index])
    }
}
