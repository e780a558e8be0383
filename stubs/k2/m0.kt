// Stand-in for Jetpack Compose foundation's text field state (not served) under the minified name
// k2.m0: b() tells whether the field takes input.
package k2

open class m0(private val editable: Boolean) {
    fun b(): Boolean = editable
}
