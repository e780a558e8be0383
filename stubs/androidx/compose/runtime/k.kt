// Stand-in for Jetpack Compose runtime (see androidx/compose/runtime/Composer.kt).
package androidx.compose.runtime

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** Compose runtime functions under one set of their minified names (ComposablesKt, Updater, ...). */
open class k {
    companion object {
        /** updateChangedFlags: the stand-in never skips, so the flags pass unchanged. */
        @JvmStatic
        fun J(flags: Int): Int = flags

        /** Updater.set: runs block on the current node when value is new. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun G(composer: Composer, value: Any?, block: Function2<*, *, *>) {
            if (composer.inserting || composer.rememberedValue() != value) {
                composer.updateRememberedValue(value)
                composer.apply<Any?, Any?>(value, block as Any?.(Any?) -> Unit)
            }
        }

        /** Updater.set for an int value. */
        @JvmStatic
        fun u(composer: Composer, value: Int, block: Function2<*, *, *>) = G(composer, value, block)

        /** Updater.init: runs block on the node that was just created. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun C(composer: Composer, block: Function1<*, *>) {
            if (composer.inserting) {
                composer.apply<Unit, Any?>(Unit) { (block as Function1<Any?, Any?>).invoke(this) }
            }
        }

        @JvmStatic
        fun A(value: Any?): t2_2 = t2_2(value, SnapshotMutationPolicies.STRUCTURAL)

        @JvmStatic
        fun z(value: Any?, policy: SnapshotMutationPolicy<*>): t2_2 = t2_2(value, policy)

        @JvmStatic
        fun q(calculation: Function0<*>): i0 = i0(calculation, null)

        @JvmStatic
        fun p(policy: SnapshotMutationPolicy<*>, calculation: Function0<*>): i0 = i0(calculation, policy)

        /** snapshotFlow. */
        @JvmStatic
        fun <T> H(block: Function0<T>): Flow<T> = snapshotFlow(block)

        /** LaunchedEffect(key1, key2, block). */
        @JvmStatic
        fun g(key1: Any?, key2: Any?, effect: Any, composer: Composer) = launchedEffect(composer, arrayOf(key1, key2), effect)

        /** LaunchedEffect(key1, block), composer first. */
        @JvmStatic
        fun e(composer: Composer, key1: Any?, effect: Any) = launchedEffect(composer, arrayOf(key1), effect)

        /** DisposableEffect(key1, effect). */
        @JvmStatic
        fun d(key1: Any?, effect: Function1<*, *>, composer: Composer) = disposableEffect(composer, arrayOf(key1), effect)

        /** SideEffect. */
        @JvmStatic
        fun h(effect: Function0<*>, composer: Composer) = sideEffect(composer, effect)

        /** CompositionLocalProvider with one value. */
        @JvmStatic
        fun a(value: ProvidedValue<*>, content: Function2<*, *, *>, composer: Composer, changed: Int) =
            provideLocals(arrayOf(value), content, composer, changed)

        /** createCompositionCoroutineScope (what rememberCoroutineScope remembers). */
        @JvmStatic
        fun n(composer: Composer): CoroutineScope =
            createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext, composer)

        /** rememberUpdatedState. */
        @JvmStatic
        fun <T> E(value: T, composer: Composer): State<T> = rememberUpdatedStateWith(value, composer)

        /** collectAsState. */
        @JvmStatic
        fun <T> l(flow: StateFlow<T>, composer: Composer): State<T> = collectAsStateWith(flow, composer)

        /**
         * currentValueOf(local) of a modifier node: the stand-in builds no node tree, so the node sees
         * the local's default value.
         */
        @JvmStatic
        fun <T> B(node: Any?, local: CompositionLocal<T>): T = local.defaultValue

        /** The frame clock of a coroutine context. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun t(context: CoroutineContext): MonotonicFrameClock =
            context[MonotonicFrameClock.Key as CoroutineContext.Key<CoroutineContext.Element>] as? MonotonicFrameClock ?: DefaultMonotonicFrameClock
    }
}

/** The same functions under another version's minified names. */
object j_2 {
    @JvmStatic
    fun A(composer: Composer, value: Any?, block: Function2<*, *, *>) = k.G(composer, value, block)

    @JvmStatic
    fun p(composer: Composer, value: Any?, block: Function2<*, *, *>) = k.G(composer, value, block)

    @JvmStatic
    fun x(composer: Composer, block: Function1<*, *>) = k.C(composer, block)

    /** invalidApplier: a node was emitted under an applier of another kind. */
    @JvmStatic
    fun q(): Nothing = throw IllegalStateException("Invalid applier")

    @JvmStatic
    fun D(flags: Int): Int = flags

    @JvmStatic
    fun w(value: Any?): t2_2 = k.A(value)

    @JvmStatic
    fun k(value: Any?): t2_2 = androidx.compose.runtime.k.A(value)

    @JvmStatic
    fun d(composer: Composer, key1: Any?, effect: Any) = launchedEffect(composer, arrayOf(key1), effect)

    @JvmStatic
    fun a(value: ProvidedValue<*>, content: Function2<*, *, *>, composer: Composer, changed: Int) =
        provideLocals(arrayOf(value), content, composer, changed)

    @JvmStatic
    fun b(values: Array<ProvidedValue<*>>, content: Function2<*, *, *>, composer: Composer, changed: Int) =
        provideLocals(values, content, composer, changed)
}

object RecomposeScopeImplKt {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = flags
}

/** Runtime errors under their minified names. */
object r_2 {
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun b(message: String): Nothing = throw IllegalStateException(message)
}

object w {
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun b(message: String): Nothing = throw IllegalStateException(message)
}

/** Recomposer.State under its minified name. */
enum class u1_2 { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }
