// Stand-in name: Kotlin's CoroutineContext (kotlin.coroutines) under the name coroutines.ExecutionContext
// that the tools page imports.
package coroutines

import kotlin.coroutines.CoroutineContext

interface ExecutionContext : CoroutineContext
