package app.menu

import android.view.ActionMode

/**
 * Host of a text context menu shown as a floating action mode: the mode while it is shown (null
 * when hidden). TaskRunnable kind 6 finishes it to hide the menu.
 */
class ScopeHost {
    @JvmField
    var actionMode: ActionMode? = null
}
