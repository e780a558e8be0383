// Stand-in name: kotlinx/Kotlin's EmptyCoroutineContext (kotlin.coroutines) under the name
// coroutines.EmptyExecutionContext that the tools page keys its state collection on; it is the empty
// context (no element).
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class EmptyExecutionContext private constructor() : CoroutineContext by EmptyCoroutineContext {
    companion object {
        @JvmField
        val INSTANCE = EmptyExecutionContext()
    }
}
