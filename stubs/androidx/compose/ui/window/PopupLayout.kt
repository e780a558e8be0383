// Stand-in for Jetpack Compose UI's PopupLayout (Compose is not served): the popup's position
// provider; m() is its position update. The stand-in lays nothing out, so there is nothing to move.
package androidx.compose.ui.window

import popup.PositionProvider

class PopupLayout {
    var positionProvider: PositionProvider? = null

    /** Updates the popup's position from the provider (the stand-in shows no popup window). */
    fun m() {}
}
