// Stand-in for Jetpack Compose foundation's pager item scope (not served) under the minified name h2.x:
// a scope with no members of its own; a = its one instance.
package h2

class x private constructor() {
    companion object {
        @JvmField
        val a = x()
    }
}
