package screenshot

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Watches the window manager's root views for [BuglyReplayManager]: once installed (the
 * DeferredActionRunnable of kind 10 swaps the window manager's view list for a
 * [ViewTrackingList] owned by this monitor), every root view added or removed is handed to each
 * of [listeners] (a [RootViewListener], such as BuglyReplayManager) through trackView.
 */
internal class RootViewsMonitor {
    /** Set once the monitor is stopped; the install step is skipped while it is set. */
    val stopped = AtomicBoolean(false)

    /** Copy-on-write, so a listener may join or leave while views are being reported. */
    val listeners = CopyOnWriteArrayList<RootViewListener>()
}
