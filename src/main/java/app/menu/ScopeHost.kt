package app.menu

import android.view.ActionMode
import android.view.View
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import kotlinx.coroutines.DisposableHandle

/**
 * Host of a text context menu shown as a floating action mode: the mode while it is shown (null
 * when hidden). TaskRunnable kind 6 finishes it to hide the menu.
 */
class ScopeHost {
    @JvmField
    var actionMode: ActionMode? = null

    /** The view the menu floats over; its action mode shows the menu. */
    lateinit var view: View

    /** The LayoutCoordinates the menu's content bounds are taken in. */
    lateinit var coordinatesProvider: () -> Any?

    /** Runs the menu's data and position providers and keeps what to do when they change. */
    @JvmField
    val observer = SnapshotStateObserver()

    /** The menu's entries changed: the shown mode rebuilds its items. */
    @JvmField
    val onDataChanged: (Any) -> Unit = { actionMode?.invalidate() }

    /** The content moved: the shown mode places itself again. */
    @JvmField
    val onPositionChanged: (Any) -> Unit = { actionMode?.invalidateContentRect() }

    /** Disposed when the menu is gone: the observer forgets the menu's providers. */
    @JvmField
    val subscription: DisposableHandle = DisposableHandle { observer.clear() }

    /** May replace the menu's populator before the menu is shown (null: none). */
    @JvmField
    var menuCustomizer: ((MenuPopulator) -> MenuPopulator?)? = null

    /** Posted to the view's thread to show the menu, or to hide it; kept so they are posted once. */
    @JvmField
    var showRunnable: Runnable? = null

    @JvmField
    var hideRunnable: Runnable? = null

    constructor()

    constructor(view: View, coordinatesProvider: () -> Any?) {
        this.view = view
        this.coordinatesProvider = coordinatesProvider
    }
}
