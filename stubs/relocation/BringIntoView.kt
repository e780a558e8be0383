// Stand-in for Jetpack Compose foundation's requestBringIntoView (not served here), under the
// package viewrequest.BringIntoViewRequesterImpl imports it from. This stand-in lays nothing out, so
// a node has no scrollable parent: the bounds are read and nothing scrolls.
package relocation

import androidx.compose.foundation.relocation.BringIntoViewRequesterNode
import androidx.compose.ui.geometry.Rect

suspend fun BringIntoViewRequesterNode.requestBringIntoView(boundsProvider: () -> Rect?) {
    boundsProvider()
}
