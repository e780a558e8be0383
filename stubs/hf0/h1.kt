// Stand-in: the context key of kotlinx.coroutines' CoroutineName under the minified name hf0.h1
// that hf0.CoroutineName keys its element by (the served CoroutineName.Key's role).
package hf0

import kotlin.coroutines.CoroutineContext

class h1 : CoroutineContext.Key<CoroutineName>
