/*
 * Holds at most eight locale lookups; when access order is set, the least recently used entry is
 * evicted first.
 */
package app.access

import java.util.concurrent.FutureTask

class LocaleLruCache(
    initialCapacity : Int,
    loadFactor : Float,
    accessOrder : Boolean
) : LinkedHashMap<LocaleKey, FutureTask<String>>(initialCapacity, loadFactor, accessOrder) {
    public override fun removeEldestEntry(eldest: MutableMap.MutableEntry<LocaleKey, FutureTask<String>>) =
        size > 8
}
