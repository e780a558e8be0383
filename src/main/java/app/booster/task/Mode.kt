package app.booster.task

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The thread-context state that BoosterDispatcher kind 2 fills while updating a context's
 * ThreadContextElements: the old value of each element and the element itself, at the same index.
 */
class Mode(@JvmField val context: CoroutineContext, size: Int) {
    @JvmField
    val values: Array<Any?> = arrayOfNulls(size)

    @JvmField
    val elements: Array<ThreadContextElement<*>?> = arrayOfNulls(size)

    @JvmField
    var index: Int = 0
}
