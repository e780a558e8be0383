package app.menu

import kotlinx.coroutines.CompletableDeferred

/**
 * The session of one shown text context menu: the task that shows it waits on [completion]; an
 * item's action or the menu's end [close]s it.
 */
class ChannelHandle {
    @JvmField
    val completion = CompletableDeferred<Unit>()

    fun close() {
        completion.complete(Unit)
    }
}
