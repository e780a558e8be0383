// Stand-in: Jetpack Compose's Saver (androidx.compose.runtime.saveable) under the minified name
// app.saveable.j that the code names; Compose is not served. restore is named so by its caller
// (app.saveable.SaveableStateKt).
package app.saveable

interface j {
    /** The saved form of value (something the registry can keep), or null to save nothing. */
    fun save(scope: l3.a_2, value: Any?): Any?

    /** The value rebuilt from its saved form. */
    fun restore(value: Any): Any?
}
