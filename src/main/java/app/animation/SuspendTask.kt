/*
 * Runs one of three suspended jobs chosen by kind, with untyped constructor arguments cast to the
 * types that branch needs. Kind 0 builds animation parameters from d_2.a and host.g() and starts
 * the animator. Kind 1 continues a pending payment on a channel only if it is still the same
 * attempt and payment, then cancels, retries or reports an initialization timeout. Any other kind
 * waits Timing.DELAY_MILLIS, emits a timed event and records it on the host.
 */
package app.animation

import android.app.Activity
import app.billing3.GooglePayManager
import app.billing3.GooglePayChannel2
import app.callback.Payment2
import com.obsator.googlepay.base.PaymentCanceledException
import com.obsator.googlepay.base.PaymentChannelInternalError
import app.flow.event.EventFlow
import app.flow.event.TimedEvent
import io.bidmachine.rendering.internal.animation.d_2
import io.bidmachine.rendering.internal.animation.i
import io.bidmachine.rendering.internal.b_2
import io.bidmachine.rendering.model.AnimationEventType
import kotlinx.coroutines.delay
import ui.AnimationHost
import ui.Timing

/**
 * first, second and third mean different things per kind and are cast at the top of each branch,
 * so a kind that does not match the arguments throws ClassCastException; step matters only for
 * kind 1.
 */
internal class SuspendTask(private val kind: Int, private val first: Any, private val second: Any, private val flag: Boolean, private val third: Any, private val step: Int = 0) {

    suspend fun run() {
        when (kind) {
            0 -> {
                val animator = first as i
                val host = second as b_2
                val eventType = third as AnimationEventType
                val view = i.a(animator, host) ?: return
                val animParams = d_2.a(host.g(), flag)
                val hostFlag = host.h()
                animator.a(view, animParams, eventType, hostFlag)
            }

            1 -> {
                val channel = first as GooglePayChannel2
                val payment = second as Payment2
                val activity = third as Activity
                // Only the attempt check runs under the channel lock.
                val matches = synchronized(channel) {
                    // A task created for an earlier attempt carries an older step than
                    // channel.failCount, so it falls through and does nothing.
                    step == channel.failCount
                }
                // payParams is compared by identity, so an equal but newly created payment still
                // counts as a different one; these checks run outside the lock.
                if (matches && channel.payParams === payment && channel.orderId == payment.orderId) {
                    // Cleared before every outcome below, so the retry in pay starts with no
                    // payment marked in progress.
                    channel.payInProgress = false
                    if (activity.isFinishing || activity.isDestroyed) {
                        // A finishing or destroyed activity cannot show the payment flow, so the
                        // payment is reported as cancelled rather than retried.
                        channel.onPayFailed(PaymentCanceledException(payment.orderId))
                    } else if (flag) {
                        // Retries with the same step, which the channel compares against failCount
                        // on its next attempt.
                        channel.pay(activity, payment, step)
                    } else {
                        channel.onPayFailed(
                            PaymentChannelInternalError(
                                GooglePayManager.channelErrorCode,
                                IllegalStateException("billing initialization timed out"),
                            ),
                        )
                    }
                }
            }

            else -> {
                val eventFlow = first as EventFlow
                val timedEvent = second as TimedEvent
                val host = third as AnimationHost
                delay(Timing.DELAY_MILLIS)
                eventFlow.emit(timedEvent)
                // The host field is set only after emit returns, so collectors see the event
                // before the host records it.
                if (flag) {
                    host.flaggedEvent = timedEvent
                } else {
                    host.unflaggedEvent = timedEvent
                }
            }
        }
    }
}
