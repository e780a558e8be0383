// Stand-in for Jetpack Compose foundation's text input session helpers (not served) under the
// minified name k2.j0: t starts a field's input session, k ends it. There is no input method
// service here, so no session opens.
package k2

object j0 {
    @JvmStatic
    fun t(service: d5.u, state: m0, value: Any?, imeOptions: d5.j, offsetMapping: Any?) {
    }

    @JvmStatic
    fun k(state: m0) {
    }
}
