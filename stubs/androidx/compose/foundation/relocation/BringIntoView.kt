// Stand-in for Jetpack Compose foundation's bring-into-view API (androidx.compose.foundation, not
// served here): the requester that viewrequest.BringIntoViewRequesterImpl implements and the node
// type it passes each request on to. With no layout in this stand-in, nothing scrolls.
package androidx.compose.foundation.relocation

import androidx.compose.ui.geometry.Rect

interface BringIntoViewRequester {
    /** Asks the enclosing scrollable parents to bring rect (or the whole node, when null) into view. */
    suspend fun bringIntoView(rect: Rect? = null)
}

/** A layout node that can ask its scrollable parents to bring part of it into view. */
class BringIntoViewRequesterNode
