/*
 * Implements one multi-purpose callback whose integer type decides what invoke() does with the
 * untyped fields first and second. It also acts as an OkHttp Callback. Each constructor must pair
 * a type with objects of the matching classes, or the casts in invoke() fail with
 * ClassCastException. The cases cancel an HTTP call, remove a waiter from a queue, or start
 * follow-up work for a still-active continuation. Others handle key input for selection, focus and
 * popups, allocate snapshot ids, wrap jump data into events, build list items by index and record
 * cancellations. onFailure and onResponse resume the continuation held in second, connecting an
 * enqueued call to a suspended caller.
 */
package app.media

import androidx.compose.runtime.b1

import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import zennenix.Diagnostics as AppLogger
import focus.FocusHandler
import focus.FocusHandlerImpl
import app.tools.JumpData
import jump.JumpEvent
import jump.PrimaryJumpSource
import jump.SecondaryJumpSource
import jump.TertiaryJumpSource
import keyboard.SoftKeyboardImpl
import keys.KeyEvents
import keys.KeyInput
import logtext.LogText
import app.vip.MemberApi as VipMemberApi
import popup.PopupState
import reports.ErrorReport
import selection.SelectionController
import snapshots.ChildSnapshot
import snapshots.InvalidSet
import snapshots.SnapshotGlobals
import sync.WaiterQueue
import textfield.FieldState
import textfield.HandleState
import textfield.ItemFactory
import textfield.KeyChecks
import tracking.Tracker

class ActionHandler : Callback, Function1<Any?, Any?> {
    // Selects what invoke() does with first and second
    @JvmField
    val type: Int

    /**
     * The meaning of first and second depends on type: for example a Call for 0, a WaiterQueue for
     * 1, or the follow-up callback for 2.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    constructor(type: Int, first: Any?, second: Any?) {
        this.type = type
        this.first = first
        this.second = second
    }

    /**
     * Builds a case-11 handler, where first is the flag that records cancellation and second is
     * the callback that receives the failure report.
     */
    constructor(cancelled: AtomicBoolean, api: VipMemberApi, callback: Function1<*, *>) {
        type = 11
        first = cancelled
        second = callback
    }

    /**
     * Case 2 and both OkHttp callbacks read the continuation from second, so it is stored there
     * and the callback goes into first, the reverse of the argument order.
     */
    constructor(continuation: CancellableContinuation<*>, callback: Function1<*, *>) {
        type = 2
        second = continuation
        first = callback
    }

    /**
     * Reads and advances nextId inside SnapshotGlobals.lock so two callers here cannot get the
     * same id. For example, with nextId 7 this snapshot gets 7 and the counter becomes 8. The
     * functions in first and second become the snapshot's two observers.
     */
    private fun createSnapshot(arg: Any?): Any {
        val invalid = arg as InvalidSet
        val id = synchronized(SnapshotGlobals.lock) {
            val next = SnapshotGlobals.nextId
            SnapshotGlobals.nextId = 1 + next
            next
        }
        val firstObserver = first as Function1<*, *>
        val secondObserver = second as Function1<*, *>
        return ChildSnapshot(id, invalid, firstObserver, secondObserver)
    }

    override fun invoke(arg: Any?): Any? {
        when (type) {
            // Any exception thrown by cancel() is swallowed, so cancelling never passes an error
            // back to the code that triggered the cancellation.
            0 -> {
                val cause = arg as Throwable?
                try {
                    (first as Call).cancel()
                } catch (e: Throwable) {
                }
                return Unit
            }
            1 -> {
                val cause = arg as Throwable?
                val queue = first as WaiterQueue
                val lock = queue.lock
                val continuation = second as CancellableContinuation<*>
                // Removes the cancelled continuation under the queue's own lock, so no other
                // thread holding that lock is reading or changing the waiter list at the same
                // time.
                synchronized(lock) {
                    (queue.waiters as ArrayList<Any?>).remove(continuation)
                }
                return Unit
            }
            2 -> {
                val cause = arg as Throwable?
                val continuation = second as CancellableContinuation<*>
                // Only a continuation that is still active gets the callback, which runs on the IO
                // dispatcher in a newly created scope.
                if (continuation.isActive) {
                    val callback = first as Function1<Any?, Any?>
                    CoroutineScope(Dispatchers.IO).launch {
                        callback.invoke(continuation)
                    }
                }
                return Unit
            }
            3 -> {
                val keyEvent = (arg as KeyInput).nativeEvent
                var handled = false
                // Consumes the event only in selection mode with the matching key code and event
                // type, then clears the selection by passing null. Any other key returns false so
                // it keeps propagating.
                if ((first as FieldState).handleState() == HandleState.Selection && keyEvent.keyCode == 4 &&
                    KeyEvents.type(keyEvent) == 1
                ) {
                    (second as SelectionController).updateSelection(null)
                    handled = true
                }
                return handled
            }
            4 -> {
                val keyEvent = (arg as KeyInput).nativeEvent
                val focus = first as FocusHandler
                val device = keyEvent.device
                var handled = false
                // The device must report the given source, and a virtual device passes only when
                // the event carries the other listed source. The event type must be 2 and its
                // source must not be the last value. Otherwise the key is left unhandled.
                if (device != null && (device.supportsSource(513) && ((!device.isVirtual ||
                        keyEvent.source == 33554433) && (KeyEvents.type(keyEvent) == 2 && keyEvent.source != 257)))
                ) {
                    // Each of the first four keys moves focus one way and returns moveFocus's
                    // result. The last key shows the soft keyboard and reports handled even when
                    // the field has no keyboard.
                    if (KeyChecks.isKey(19, keyEvent)) {
                        handled = (focus as FocusHandlerImpl).moveFocus(5, true)
                    } else if (KeyChecks.isKey(20, keyEvent)) {
                        handled = (focus as FocusHandlerImpl).moveFocus(6, true)
                    } else if (KeyChecks.isKey(21, keyEvent)) {
                        handled = (focus as FocusHandlerImpl).moveFocus(3, true)
                    } else if (KeyChecks.isKey(22, keyEvent)) {
                        handled = (focus as FocusHandlerImpl).moveFocus(4, true)
                    } else if (KeyChecks.isKey(23, keyEvent)) {
                        val keyboard = (second as FieldState).keyboard
                        if (keyboard != null) {
                            (keyboard as SoftKeyboardImpl).show()
                        }
                        handled = true
                    }
                }
                return handled
            }
            5 -> return createSnapshot(arg)
            // Cases 6 to 8 differ only in which source class is paired with the jump data before
            // the event reaches the callback in first.
            6 -> {
                val jumpData = arg as JumpData
                (first as Function1<Any?, Any?>).invoke(JumpEvent(jumpData, second as PrimaryJumpSource))
                return Unit
            }
            7 -> {
                val jumpData = arg as JumpData
                (first as Function1<Any?, Any?>).invoke(JumpEvent(jumpData, second as SecondaryJumpSource))
                return Unit
            }
            8 -> {
                val jumpData = arg as JumpData
                (first as Function1<Any?, Any?>).invoke(JumpEvent(jumpData, second as TertiaryJumpSource))
                return Unit
            }
            9 -> {
                // The argument is a position in the list held in second, and the item there goes
                // to the factory. A position outside the list throws.
                val index = (arg as Number).toInt()
                return (first as ItemFactory).invoke((second as List<*>)[index])
            }
            10 -> {
                // The flag is set before tracking, so anything checking it sees the cancellation
                // even if building or tracking the report throws.
                val cause = arg as Throwable?
                (first as AtomicBoolean).set(true)
                Tracker.track(ErrorReport(1, second as String, cause))
                return Unit
            }
            11 -> {
                val empty = ""
                val cause = arg as Throwable?
                (first as AtomicBoolean).set(true)
                // Logging errors are swallowed so the failure report below still reaches the
                // callback.
                try {
                    val causeName = cause?.javaClass?.simpleName
                    val message = cause?.message
                    AppLogger.log(
                        4, "pz_VIPDiagnostic",
                        "VIPMemberApi.fetch cancelled: cause=" + causeName + " msg=" +
                            LogText.sanitize(message ?: "")
                    )
                } catch (e: Exception) {
                }
                val callback = second as (Any?) -> Unit
                // A timeout is reported as request_timeout, and every other cause, including null,
                // as request_cancelled.
                val code = if (cause is TimeoutCancellationException) "request_timeout" else "request_cancelled"
                val message = cause?.message
                VipMemberApi.reportFailure(
                    "VIPMemberApi.fetch", code,
                    "Membership request cancelled: " + (message ?: empty), cause, callback
                )
                return Unit
            }
            else -> {
                // Fallback for every other type: when the popup is not showing, the value in
                // second is set to false. The result is always false, so the key event continues
                // to other handlers.
                val keyEvent = (arg as KeyInput).nativeEvent
                val state = second as b1
                if (!(first as PopupState).isShowing()) {
                    state.setValue(false)
                }
                return false
            }
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        // Failures are passed to the continuation only while it is still active.
        if ((second as CancellableContinuation<Response>).isActive) {
            (second as CancellableContinuation<Response>).resumeWith(Result.failure(e))
        }
    }

    /**
     * Success resumes unconditionally, while onFailure first checks that the continuation is still
     * active.
     */
    override fun onResponse(call: Call, response: Response) {
        (second as CancellableContinuation<Response>).resumeWith(Result.success(response))
    }
}
