// Stand-in: Kotlin's internal CombinedContext under the minified name bc0.c_2 (the stdlib keeps it
// internal): one element added to the rest of a context, in the code's order (element, rest).
package bc0

import kotlin.coroutines.CoroutineContext

class c_2(private val element: CoroutineContext.Element, private val rest: CoroutineContext) : CoroutineContext {
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        element[key] ?: rest[key]

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(rest.fold(initial, operation), element)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        if (element[key] != null) return rest
        val newRest = rest.minusKey(key)
        return when {
            newRest === rest -> this
            newRest === j -> element
            else -> c_2(element, newRest)
        }
    }

    override fun toString(): String = "[" + fold("") { acc, item -> if (acc.isEmpty()) item.toString() else "$acc, $item" } + "]"
}
