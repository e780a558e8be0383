// Stand-in for Jetpack Compose foundation's pager scrolling (not served) under the minified name
// h2.e0: u(state, page) is scrollToPage, which moves the state to that page at once.
package h2

object e0 {
    @JvmStatic
    suspend fun u(state: c_2, page: Int) {
        state.page = page
    }
}
