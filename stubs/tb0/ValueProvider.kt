// Stand-in: a bundled SDK's dependency provider (a javax.inject-style Provider, minified): get gives the value.
package tb0

fun interface ValueProvider {
    fun get(): Any?
}
