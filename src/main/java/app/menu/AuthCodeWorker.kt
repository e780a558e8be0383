package app.menu

import android.content.Context
import android.os.Build
import android.view.Menu
import android.view.MenuItem
import android.view.textclassifier.TextClassification
import androidx.annotation.RequiresApi
import menu.MenuItemClickHandler

/** Adds the text classifier's shortcuts to a text context menu (Android P and later). */
object AuthCodeWorker {
    /**
     * Adds one item for [classification] at [itemId]: its action at [actionIndex], or its primary
     * action when [actionIndex] is -1 (or names no action). Returns the item, or null when the
     * classification offers nothing to show.
     */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.P)
    fun addShortcut(menu: Menu, itemId: Int, context: Context, classification: TextClassification, actionIndex: Int): MenuItem? {
        val action = classification.actions.getOrNull(actionIndex)
        if (action != null) {
            val item = menu.add(Menu.NONE, itemId, itemId, action.title)
            item.icon = action.icon.loadDrawable(context)
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
            item.setOnMenuItemClickListener {
                action.actionIntent.send()
                true
            }
            return item
        }
        @Suppress("DEPRECATION")
        val label = classification.label ?: classification.actions.firstOrNull()?.title ?: return null
        val item = menu.add(Menu.NONE, itemId, itemId, label)
        @Suppress("DEPRECATION")
        item.icon = classification.icon ?: classification.actions.firstOrNull()?.icon?.loadDrawable(context)
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        item.setOnMenuItemClickListener(MenuItemClickHandler(2, context, classification))
        return item
    }
}
