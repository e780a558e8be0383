// Stand-in: Jetpack Compose runtime's composition error context (its coroutine context key) under the
// minified name n3.d_2: the element a composition puts in its coroutine context so that a failing
// coroutine can name the composable it came from. Compose is not served; nothing puts one here.
package n3

import kotlin.coroutines.CoroutineContext

object d_2 : CoroutineContext.Key<CoroutineContext.Element>
