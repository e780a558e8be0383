package app.diag

import java.util.Comparator

/**
 * Comparator whose ordering is chosen by [type]; [context] holds the data that ordering needs.
 */
class SortComparator(context: Any?, val type: Int) :
    java.util.Comparator<Any?> {
    val context: Any? = context

    /**
     * Each branch casts msg, o2 and context to the types its ordering expects, so a mismatched
     * type or context throws ClassCastException.
     */
    override fun compare(msg: Any?, o2: Any?): Int {
        when (type) {
            3 -> {
                val o: java.util.Map.Entry<*, *> = o2 as java.util.Map.Entry<*, *>
                val map: LinkedHashMap<Any?, Any?> = context as LinkedHashMap<Any?, Any?>
                // The second entry's value is passed first, which reverses the order compareValues
                // would give for (msg, o2); a missing or null value counts as 0.
                return compareValues(
                    map[o.key] as Long? ?: 0L,
                    map[(msg as java.util.Map.Entry<*, *>).key] as Long? ?: 0L
                )
            }
        }
        throw IllegalArgumentException("SortComparator type $type")
    }
}
