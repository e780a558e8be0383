// Stand-in for Jetpack Compose runtime (androidx.compose.runtime:runtime), which the code calls
// by readable and by minified names that no served Compose artifact has. It runs the composition
// (composable code, remembered values, state, effects, callbacks) and draws nothing.
package androidx.compose.runtime

import kotlin.coroutines.CoroutineContext

/** The composer that composable functions are called with; u is the one implementation. */
interface Composer {
    val inserting: Boolean
    val skipping: Boolean
    val defaultsInvalid: Boolean
    val applier: Applier<*>
    val compositeKeyHashCode: Long
    val compositeKeyHash: Int
    val currentCompositionLocalMap: CompositionLocalMap
    val applyCoroutineContext: CoroutineContext
    val recomposeScope: RecomposeScope?

    fun startReplaceGroup(key: Int)
    fun endReplaceGroup()
    fun startReplaceableGroup(key: Int)
    fun startMovableGroup(key: Int, dataKey: Any?)
    fun endMovableGroup()
    fun startRestartGroup(key: Int): Composer
    fun endRestartGroup(): ScopeUpdateScope?
    fun startDefaults()
    fun endDefaults()
    fun skipToGroupEnd()
    fun shouldExecute(parametersChanged: Boolean, flags: Int): Boolean
    fun startReusableNode()
    fun <T> createNode(factory: () -> T)
    fun useNode()
    fun endNode()
    fun <V, T> apply(value: V, block: T.(V) -> Unit)
    fun rememberedValue(): Any?
    fun updateRememberedValue(value: Any?)
    fun changed(value: Any?): Boolean
    fun changed(value: Boolean): Boolean
    fun changed(value: Int): Boolean
    fun changed(value: Long): Boolean
    fun changed(value: Float): Boolean
    fun changed(value: Double): Boolean
    fun changed(value: Char): Boolean
    fun changed(value: Byte): Boolean
    fun changed(value: Short): Boolean
    fun changedInstance(value: Any?): Boolean
    fun <T> consume(key: CompositionLocal<T>): T
    fun startProviders(values: Array<out ProvidedValue<*>>)
    fun endProviders()
    fun recordSideEffect(effect: () -> Unit)

    companion object {
        /** What rememberedValue() returns for a slot that holds nothing yet. */
        @JvmStatic
        val Empty: Any get() = h.a
    }
}

/** Marks a composable function; the stand-in needs no compiler plug-in. */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.TYPE_PARAMETER, AnnotationTarget.PROPERTY_GETTER)
annotation class Composable

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY, AnnotationTarget.TYPEALIAS)
annotation class Stable

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class Immutable

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class ReadOnlyComposable
