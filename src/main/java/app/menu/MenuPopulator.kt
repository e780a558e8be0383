/*
 * Rebuilds a Menu from the MenuModel that modelProvider returns, and returns false without
 * touching the menu when there is none. Entries are added in model order with one running id that
 * also serves as item order, while separators only advance the group number.
 */
package app.menu

import android.os.Build
import android.view.Menu
import android.view.MenuItem
import android.view.View
import app.menu.model.MenuItemEntry
import app.menu.model.MenuModel
import app.menu.model.SeparatorEntry
import app.menu.model.ShortcutEntry
import menu.MenuItemClickHandler

class MenuPopulator(val state: ChannelHandle, val modelProvider: DataProvider, val positionProvider: DataProvider, val anchor: View) {
    fun populateMenu(menu: Menu): Boolean {
        val model = modelProvider.invoke() as MenuModel? ?: return false
        // Clearing first keeps repeated calls from stacking duplicate items.
        menu.clear()
        var section = 1
        var itemId = 1
        for (entry in model.items) {
            when (entry) {
                is MenuItemEntry -> {
                    val item = menu.add(section, itemId, itemId, entry.title)
                    item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                    item.setOnMenuItemClickListener(MenuItemClickHandler(1, entry, this))
                    itemId++
                }
                is ShortcutEntry -> {
                    // Below API 28 a shortcut is skipped without using up an id; for example,
                    // item, separator, item, shortcut gives ids 1 (group 1), 2 (group 2) and 3.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        val context = anchor.context
                        AuthCodeWorker.addShortcut(menu, itemId, context, entry.icon, entry.label)
                        itemId++
                    }
                }
                // A separator starts a new menu group.
                is SeparatorEntry -> section++
            }
        }
        return true
    }
}
