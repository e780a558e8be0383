// Stand-in: Kotlin's ContinuationInterceptor.Key under the minified name bc0.e (b the key).
package bc0

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

object e {
    @JvmField
    val b: CoroutineContext.Key<ContinuationInterceptor> = ContinuationInterceptor.Key
}
