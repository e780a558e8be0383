package screenshot

import android.view.View

/**
 * What [RootViewsMonitor] hands each root view to: [ViewTrackingList] calls trackView with
 * attach=true when the window manager adds a root view and attach=false when it removes one.
 * BuglyReplayManager is the listener the program registers.
 */
internal interface RootViewListener {
    fun trackView(root: View, attach: Boolean)
}
