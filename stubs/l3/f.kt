// Stand-in: Jetpack Compose's SaveableStateRegistry under the minified name l3.f that the code casts
// to; Compose is not served. a() is performSave (the lazy-layout state holder reads it so) and b(value)
// canBeSaved (listSaver's check, androidx.compose.runtime.v kind 21); consumeRestored is named so by
// app.saveable.SaveableStateKt.
package l3

interface f {
    /** performSave: every registered key with the values its providers give now. */
    fun a(): Map<String, List<Any?>>

    /** canBeSaved: whether this registry can keep the value. */
    fun b(value: Any): Boolean

    /** The value restored for key (taken out: a second call gives null). */
    fun consumeRestored(key: String): Any?

    /** Registers provider under key; the entry unregisters it. */
    fun registerProvider(key: String, provider: () -> Any?): s00.a_2
}
