// Stand-in: Compose UI's NestedScrollConnection under the minified name g4.a_2, with packed offsets
// and velocities (m onPreScroll, v onPostScroll, k onPreFling, X onPostFling); it is the stubs'
// NestedScrollConnection, so Modifier.nestedScroll carries it. Compose is not served.
package g4

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import k5.q

interface a_2 : NestedScrollConnection {
    /** onPreFling: the velocity taken before the child flings. */
    suspend fun k(available: Long): q = q(0L)

    /** onPreScroll. */
    fun m(source: Int, available: Long): Long = 0L

    /** onPostFling: the velocity taken of what the child left. */
    suspend fun X(consumed: Long, available: Long): q = q(0L)

    /** onPostScroll. */
    fun v(source: Int, consumed: Long, available: Long): Long = 0L

    override fun onPreScroll(available: Offset, source: Int): Offset = Offset(m(source, available.packedValue))

    override fun onPostScroll(consumed: Offset, available: Offset, source: Int): Offset =
        Offset(v(source, consumed.packedValue, available.packedValue))
}
