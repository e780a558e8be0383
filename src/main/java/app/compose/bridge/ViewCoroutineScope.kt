/*
 * Pairs a view with an outer coroutine scope and acts as its platform input session, reusing the
 * outer scope's coroutine context. The inputService and collectWhileAttached both read pendingRef,
 * and inputService is created on first access from that slot and an InputController for the view.
 * collectWhileAttached wraps the binding in a ReplayCaptureFunction, hands it to o0 together with
 * pendingRef and a state-machine continuation, and runs the result inside coroutineScope.
 */
package app.compose.bridge

import android.view.View
import app.continuation.StateMachineContinuation
import app.sync.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import platform.InputController
import platform.InputServiceState
import platform.PlatformInputSession
import screenshot.ReplayCaptureFunction
import textinput.ListItem
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext

class ViewCoroutineScope(
    val view: View,
    val viewSize: ListItem,
    private val scope: CoroutineScope,
) : CoroutineScope, PlatformInputSession {
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Starts as null and is the same reference object for the whole life of this scope.
     */
    val pendingRef = AtomicReference<Any?>(null)

    /** The view's input state: the running session (pendingRef) and the view's IME. */
    override val inputService: InputServiceState by lazy { InputServiceState(pendingRef, InputController(view)) }

    /** Ends an input method session: closes its connections and clears the running session. */
    @Suppress("UNCHECKED_CAST")
    override fun sessionDisposer(session: Any?): (Throwable?) -> Unit =
        ReplayCaptureFunction(10, session, this) as (Throwable?) -> Unit

    suspend fun collectWhileAttached(s: ViewBinding) {
        val block = ReplayCaptureFunction(9, s, this)
        val stateMachine = StateMachineContinuation(this, null, 21)
        val runner = androidx.lifecycle.o0(block, pendingRef, stateMachine, null)
        // coroutineScope suspends until the runner and every child it launches have finished, so
        // collectWhileAttached returns only after that.
        coroutineScope(runner)
    }
}
