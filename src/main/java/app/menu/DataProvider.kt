/*
 * Yields one of three values by kind: a MenuModel (0) or a Rect (1), each got by running a task
 * under the owner's observer with a change callback, or a position derived from the owner's layout
 * coordinates (2), which is the task kind 1 runs.
 */
package app.menu

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import app.launch.TaskLambda
import app.menu.model.MenuModel
import app.minigame.DeferredAction
import app.position.ItemState
import kotlin.jvm.internal.Ref

class DataProvider(val owner: ScopeHost, val dataSource: ItemState, val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> {
            val host = owner
            val onDataChanged = host.onDataChanged
            val builder = DeferredAction(dataSource, 2)
            val resultRef = Ref.ObjectRef<Any?>()
            // observe must fill resultRef before it returns; if the element is still null, the
            // next line throws instead of returning a model.
            host.observer.observe("dataBuilder", TaskLambda(21, resultRef, builder), onDataChanged)
            val result = resultRef.element
                ?: throw UninitializedPropertyAccessException("lateinit property result has not been initialized")
            result as MenuModel
        }
        1 -> {
            val host = owner
            val onPositionChanged = host.onPositionChanged
            // Kind 2 does the actual bounds work, so it runs inside the positioner observation.
            val boundsProvider = DataProvider(host, dataSource, 2)
            val resultRef = Ref.ObjectRef<Any?>()
            host.observer.observe("positioner", TaskLambda(21, resultRef, boundsProvider), onPositionChanged)
            val result = resultRef.element
                ?: throw UninitializedPropertyAccessException("lateinit property result has not been initialized")
            result as Rect
        }
        else -> {
            // The coordinates are cast without a check, so the provider must return
            // LayoutCoordinates.
            val coordinates = owner.coordinatesProvider.invoke() as LayoutCoordinates
            dataSource.toState(coordinates).i(coordinates.p(0L))
        }
    }
}
