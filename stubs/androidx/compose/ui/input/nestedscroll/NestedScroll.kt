// Stand-in for Compose UI's nested scrolling (Compose is not served): a connection that takes part in
// a child's scroll before and after the child, and the modifier that hands it to the layout. It
// scrolls nothing itself.
package androidx.compose.ui.input.nestedscroll

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset

interface NestedScrollConnection {
    /** The part of [available] the connection takes before the child scrolls; none by default. */
    fun onPreScroll(available: Offset, source: Int): Offset = Offset.Zero

    /** The part of the child's leftover [available] the connection takes; none by default. */
    fun onPostScroll(consumed: Offset, available: Offset, source: Int): Offset = Offset.Zero
}

data class NestedScrollElement(val connection: NestedScrollConnection) : Modifier.Element

fun Modifier.nestedScroll(connection: NestedScrollConnection): Modifier = then(NestedScrollElement(connection))
