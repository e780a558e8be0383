/*
 * Implements the empty coroutine context: lookups return null, fold returns the initial value,
 * adding returns the other context, and removing a key returns this object.
 */
package bc0

import java.io.Serializable
import kotlin.coroutines.CoroutineContext

/**
 * 类名称：j
 * 类介绍：空协程上下文
 */
object j : CoroutineContext, Serializable {
    private const val serialVersionUID: Long = 0

    /**
     * Returns the single instance on deserialization, so no second copy comes into being.
     */
    private fun readResolve(): Any = j

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = null

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = initial

    override fun plus(context: CoroutineContext): CoroutineContext = context

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = this

    /** This empty context, under the name the code reads it by. */
    val b: CoroutineContext
        get() = this

    override fun hashCode(): Int = 0

    override fun toString(): String = "EmptyCoroutineContext"
}
