package app.menu

import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View

/**
 * The floating action mode that shows a text context menu: its items come from [menu], the
 * content rectangle it floats over from the populator's position provider; when the mode ends the
 * menu's session closes.
 */
class ActionModeCallback(@JvmField val menu: MenuPopulator) : ActionMode.Callback2() {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean = this.menu.populateMenu(menu)

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = this.menu.populateMenu(menu)

    // Each item carries its own click listener.
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = false

    override fun onDestroyActionMode(mode: ActionMode) {
        menu.state.close()
    }

    override fun onGetContentRect(mode: ActionMode, view: View, outRect: Rect) {
        val bounds = menu.positionProvider.invoke() as androidx.compose.ui.geometry.Rect
        outRect.set(bounds.left.toInt(), bounds.top.toInt(), bounds.right.toInt(), bounds.bottom.toInt())
    }
}
