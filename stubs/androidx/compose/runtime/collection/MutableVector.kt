// Stand-in for Jetpack Compose runtime (see androidx/compose/runtime/Composer.kt).
package androidx.compose.runtime.collection

/** Compose's growable list; an ArrayList does its work. */
class MutableVector<T> : ArrayList<T>()

fun <T> mutableVectorOf(): MutableVector<T> = MutableVector()

fun <T> mutableVectorOf(vararg elements: T): MutableVector<T> = MutableVector<T>().apply { addAll(elements) }
