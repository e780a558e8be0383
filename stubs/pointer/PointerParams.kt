// Stand-in for Jetpack Compose foundation's TextContextMenuToolbarRequester (not served;
// pointer.PointerParams in the context-menu code): the toolbar handler node publishes itself here
// (owner) while attached, with its attach state.
package pointer

import app.compose.menu.AttachState
import contextmenu.ContextMenuProvider

class PointerParams {
    @JvmField
    var state: AttachState = AttachState.Detached

    @JvmField
    var owner: ContextMenuProvider? = null
}
