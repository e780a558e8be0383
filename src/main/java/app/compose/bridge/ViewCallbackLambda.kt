/*
 * Defines one-argument callbacks bound to an AndroidComposeView, with kind choosing the job. The
 * jobs are: answering a focus-direction event from touch-mode state, moving focus through the
 * view's focus owner, running an action on the view's handler thread, or wrapping a coroutine
 * scope in a ViewCoroutineScope with the view's text input service.
 */
package app.compose.bridge

import android.os.Looper
import androidx.compose.ui.platform.AndroidComposeView
import app.minigame.loading.MainActionRunner
import focus.FocusEvent
import focus.FocusHandlerImpl as FocusOwnerImpl
import input.FocusDirectionEvent
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

class ViewCallbackLambda(
    private val view: AndroidComposeView,
    private val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val pack = (p1 as FocusDirectionEvent).mode
                // Mode 1 reports touch mode. Mode 2 requests focus from touch only while in touch
                // mode, and otherwise returns true. Any other mode returns false.
                return when (pack) {
                    1 -> view.isInTouchMode
                    2 -> if (view.isInTouchMode) view.requestFocusFromTouch() else true
                    else -> false
                }
            }
            1 -> {
                val direction = (p1 as FocusEvent).direction
                (view.focusOwner as FocusOwnerImpl).moveFocus(direction, false)
                return Unit
            }
            2 -> {
                val action = p1 as () -> Any?
                if (view.handler?.looper == Looper.myLooper()) {
                    action.invoke()
                } else {
                    val handler = view.getHandler()
                    if (handler != null) {
                        handler.post(MainActionRunner(6, action))
                    }
                }
                return Unit
            }
            else -> {
                val scope = p1 as CoroutineScope
                return ViewCoroutineScope(view, view.textInputService, scope)
            }
        }
    }
}
