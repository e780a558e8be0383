package app.maintab

import androidx.compose.foundation.lazy.grid.LazyGridScope
import app.tools.AppGridItem
import app.tools.FunctionGridItem
import app.grid.GridItemContent
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import app.boost.dialog.TrialGiftDialog
import thread.MainThread

// One-argument callback whose body is selected by the variant in [i]; arg1 and arg2 are its captured values.
class ActionHandler(val i: Int, val arg1: Any?, val arg2: Any?) : (Any?) -> Any? {

    /**
     * Each branch casts arg1, arg2 and p1 to its own types, so pairing a variant with other types
     * throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // The variants nothing builds stand in ActionHandlerRoles; an unlisted one throws.
        when (i) {
            1 -> {
                val flag = this.arg1 as AtomicBoolean
                val callback = this.arg2 as Function1<*, *>
                val enabled = p1 as Boolean
                // The callback runs later on the main thread, not on the thread that delivered the
                // value, and only if the wait was not cancelled (flag) in between.
                MainThread.handler().post {
                    if (!flag.get()) (callback as (Any?) -> Any?).invoke(enabled)
                }
                return Unit
            }
            2 -> {
                val section = this.arg1 as AppGridItem
                val onItemClick = this.arg2 as Function1<*, *>
                val gridScope = p1 as LazyGridScope
                val items = section.appGrid.items.toList()
                // Only items with an http icon and a non-blank name are shown
                val visibleItems = items.filterTo(ArrayList()) { item ->
                    !item.iconUrl.isNullOrBlank() &&
                        item.iconUrl?.startsWith("http", false) == true &&
                        !item.name.isNullOrBlank()
                }
                gridScope.items(visibleItems.size, null, null, null, GridItemContent(visibleItems, onItemClick, 0))
                return Unit
            }
            3 -> {
                val section = this.arg1 as FunctionGridItem
                val onItemClick = this.arg2 as Function1<*, *>
                val gridScope = p1 as LazyGridScope
                // Only items with an http icon and a non-blank title are shown
                val visibleItems = section.functionGrid.items.toList().filterTo(ArrayList()) { item ->
                    !item.iconUrl.isNullOrBlank() &&
                        item.iconUrl?.startsWith("http", false) == true &&
                        !item.title.isNullOrBlank()
                }
                gridScope.items(visibleItems.size, null, null, null, GridItemContent(visibleItems, onItemClick, 1))
                return Unit
            }
            5 -> {
                val finished = this.arg1 as Ref.BooleanRef
                val tracker = this.arg2 as TrialGiftDialog
                // finished makes sure the message is logged only once, the first time the count
                // reaches zero or goes below it.
                if ((p1 as Int) <= 0 && !finished.element) {
                    finished.element = true
                    TrialGiftDialog.logger.logRaw(
                        4,
                        "countdown finished: countdownSeconds=${tracker.remainingSeconds}, " +
                            "reportPage=${tracker.reportPage.pageName}"
                    )
                }
                return Unit
            }
        }
        throw IllegalArgumentException("ActionHandler variant $i")
    }
}
