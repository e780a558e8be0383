// Stand-in: Compose foundation's LazyListScope.item with its default key and content type, under
// the minified static d8.i.e(scope, content) that the code's list contents call.
package d8

import androidx.compose.foundation.lazy.LazyListScope

object i {
    /** scope.item(null, null, content): one list item, no key, no content type. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun e(scope: LazyListScope, content: Any) {
        scope.item(null, null, content as Function3<Any?, Any?, Any?, Any?>)
    }
}
