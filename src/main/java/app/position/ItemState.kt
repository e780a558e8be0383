package app.position

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import app.menu.model.MenuModel

/**
 * Source of a text context menu: [data] gives the menu's entries (null: nothing to show) and
 * [toState] the bounds of the content the menu is about, in the given coordinates.
 */
interface ItemState {
    fun data(): MenuModel?

    fun toState(coordinates: LayoutCoordinates): Rect
}
