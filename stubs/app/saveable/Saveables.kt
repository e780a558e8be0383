// Stand-in: Jetpack Compose's saveable API (androidx.compose.runtime.saveable) under the readable
// names app.saveable.SaveableStateKt uses, over the minified classes the rest of the code casts to
// (Saver = app.saveable.j, the holder = l3.a_2, the registry = l3.f); Compose is not served.
package app.saveable

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

typealias Saver = j

typealias SaveHolder = l3.a_2

typealias SaveableStateRegistry = l3.f

/** The registry the composition provides; none unless a host provides one. */
val LocalSaveableStateRegistry: ProvidableCompositionLocal<l3.f?> = staticCompositionLocalOf { null }

/** Saver(save, restore): save gets the scope (the holder) and the value. */
class SaverPair(
    private val saveStep: (Any?, Any?) -> Any?,
    private val restoreStep: (Any?) -> Any?,
) : j {
    override fun save(scope: l3.a_2, value: Any?): Any? = saveStep(scope, value)

    override fun restore(value: Any): Any? = restoreStep(value)
}
