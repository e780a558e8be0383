// Stand-in: a Compose material labelled composable under the minified name y1.b_2 (a: its one instance;
// a(label, enabled, scope, content, action, composer, changed) shows the item); Compose is not served.
// It measures, draws and composes nothing.
package y1

import androidx.compose.runtime.Composer

class b_2 private constructor() {
    fun a(
        label: String,
        enabled: Boolean,
        scope: c_2,
        content: (Any?, Any?, Any?) -> Any?,
        action: () -> Any?,
        composer: Composer,
        changed: Int,
    ) {
    }

    companion object {
        @JvmField
        val a = b_2()
    }
}
