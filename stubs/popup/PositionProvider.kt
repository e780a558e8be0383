// Stand-in for Jetpack Compose UI's PopupPositionProvider and the popup effect's dispose result
// under the names the code gives them (popup.PositionProvider / PopupDisposeResult). Compose is
// not served.
package popup

import androidx.compose.runtime.DisposableEffectResult

interface PositionProvider

/** What the popup's position effect returns: disposing it undoes nothing (it registered nothing). */
class PopupDisposeResult : DisposableEffectResult {
    override fun dispose() {}
}
