package app.menu.model

import android.view.textclassifier.TextClassification
import app.menu.ChannelHandle
import menufilter.Filter

/** What a text context menu shows, in order: items, text-classification shortcuts and separators. */
open class MenuModel(@JvmField val items: List<Any>)

/**
 * One menu item: [title] is shown; a tap runs [onClick] with the menu's session, which may close
 * the menu through it. [key] tells items apart.
 */
class MenuItemEntry(
    @JvmField val key: Any,
    @JvmField val title: CharSequence,
    @JvmField val onClick: (ChannelHandle) -> Unit,
) : Filter

/**
 * A shortcut the text classifier offers for the selected text (Android P and later): [icon] is
 * the classification whose action the item shows (its icon and label come with it), [label] which
 * of its actions, -1 for its primary one.
 */
class ShortcutEntry(
    @JvmField val icon: TextClassification,
    @JvmField val label: Int,
) : Filter

/** Starts a new group of items. */
object SeparatorEntry : Filter
