// Stand-in for Jetpack Compose runtime (see androidx/compose/runtime/Composer.kt).
@file:JvmName("ComposablesKt")
package androidx.compose.runtime

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.job
import kotlin.reflect.KProperty

/** The composer that is composing on this thread (for composables written without it). */
val currentComposer: Composer
    get() = u.current() ?: throw IllegalStateException("Not in a composition")

fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy()): MutableState<T> =
    SnapshotMutableStateImpl(value, policy)

@Suppress("UNCHECKED_CAST")
fun <T> structuralEqualityPolicy(): SnapshotMutationPolicy<T> = SnapshotMutationPolicies.STRUCTURAL as SnapshotMutationPolicy<T>

operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value

operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) {
    this.value = value
}

fun <T> staticCompositionLocalOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> =
    StaticProvidableCompositionLocal(defaultFactory)

fun <T> compositionLocalOf(
    policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy(),
    defaultFactory: () -> T,
): ProvidableCompositionLocal<T> = DynamicProvidableCompositionLocal(policy, defaultFactory)

/** A flow of block's value, read again after each state write, without repeats. */
fun <T> snapshotFlow(block: () -> T): Flow<T> = SnapshotVersion.flow.map { block() }.distinctUntilChanged()

/** Counts state writes, so that snapshotFlow can read its block again. */
object SnapshotVersion {
    @JvmField
    val flow = kotlinx.coroutines.flow.MutableStateFlow(0L)

    @JvmStatic
    fun bump() {
        flow.value = flow.value + 1
    }
}

// ---- the composer-taking forms (as compiled composables call them)

@Suppress("UNCHECKED_CAST")
fun <T> rememberWith(composer: Composer, vararg keys: Any?, calculation: () -> T): T {
    var invalid = false
    for (key in keys) invalid = composer.changed(key) or invalid
    val value = composer.rememberedValue()
    if (invalid || value === Composer.Empty) {
        val created = calculation()
        composer.updateRememberedValue(created)
        return created
    }
    return value as T
}

inline fun <T> remember(crossinline calculation: () -> T): T = rememberWith(currentComposer) { calculation() }

inline fun <T> remember(key1: Any?, crossinline calculation: () -> T): T =
    rememberWith(currentComposer, key1) { calculation() }

inline fun <T> remember(key1: Any?, key2: Any?, crossinline calculation: () -> T): T =
    rememberWith(currentComposer, key1, key2) { calculation() }

inline fun <T> remember(key1: Any?, key2: Any?, key3: Any?, crossinline calculation: () -> T): T =
    rememberWith(currentComposer, key1, key2, key3) { calculation() }

inline fun <T> remember(vararg keys: Any?, crossinline calculation: () -> T): T =
    rememberWith(currentComposer, *keys) { calculation() }

/** effect is the suspending body: a suspend CoroutineScope.() -> Unit or the Function2 it compiles to. */
fun launchedEffect(composer: Composer, keys: Array<out Any?>, effect: Any) {
    val context = composer.applyCoroutineContext
    rememberWith(composer, *keys) { LaunchedEffectImpl(context, effect) }
}

fun disposableEffect(composer: Composer, keys: Array<out Any?>, effect: Function1<*, *>) {
    rememberWith(composer, *keys) { DisposableEffectImpl(effect) }
}

@Suppress("UNCHECKED_CAST")
fun sideEffect(composer: Composer, effect: Function0<*>) {
    composer.recordSideEffect { (effect as Function0<Any?>).invoke() }
}

@Suppress("UNCHECKED_CAST")
fun provideLocals(values: Array<out ProvidedValue<*>>, content: Function2<*, *, *>, composer: Composer, changed: Int) {
    composer.startProviders(values)
    (content as Function2<Any?, Any?, Any?>).invoke(composer, changed shr 3)
    composer.endProviders()
}

fun createCompositionCoroutineScope(coroutineContext: CoroutineContext, composer: Composer): CoroutineScope {
    val parent = composer.applyCoroutineContext
    return CoroutineScope(parent + Job(parent.job) + coroutineContext)
}

fun <T> rememberUpdatedStateWith(value: T, composer: Composer): State<T> {
    val state = rememberWith(composer) { mutableStateOf(value) }
    state.value = value
    return state
}

fun <T> collectAsStateWith(flow: StateFlow<T>, composer: Composer): State<T> {
    val state = rememberWith(composer, flow) { mutableStateOf(flow.value) }
    val collect: suspend CoroutineScope.() -> Unit = { flow.collect { state.value = it } }
    launchedEffect(composer, arrayOf(flow), collect)
    return state
}

// ---- readable composable forms for code written without the compose compiler

fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit) =
    launchedEffect(currentComposer, arrayOf(key1), block)

fun LaunchedEffect(key1: Any?, key2: Any?, block: suspend CoroutineScope.() -> Unit) =
    launchedEffect(currentComposer, arrayOf(key1, key2), block)

fun DisposableEffect(key1: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) =
    disposableEffect(currentComposer, arrayOf(key1), effect)

fun DisposableEffect(key1: Any?, key2: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) =
    disposableEffect(currentComposer, arrayOf(key1, key2), effect)

fun SideEffect(effect: () -> Unit) = sideEffect(currentComposer, effect)

fun <T> StateFlow<T>.collectAsState(): State<T> = collectAsStateWith(this, currentComposer)
