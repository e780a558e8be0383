// SuspendLambda and throwOnFailure are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.dispatch3

import com.renrinex.android.asdk.base.CloseChannelSelectDialogException
import com.renrinex.android.asdk.base.OrderHandleTimeoutException
import com.renrinex.android.asdk.base.OrderVerifyFailedException
import com.renrinex.android.asdk.base.OrderVerifySubmitFailedException
import com.renrinex.android.asdk.base.PaymentCanceledException
import com.renrinex.android.asdk.base.PublicPurchaseListener
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Reports a failed order to [listener]. [failureKind] selects the failure:
 * 0 verify submit failed, 1 payment canceled, 2 verify failed, anything else handle timeout.
 */
internal class OrderFailureCallback(
    private val listener: PublicPurchaseListener,
    private val orderId: String,
    completion: Continuation<*>?,
    private val failureKind: Int,
) : SuspendLambda(2, completion as Continuation<Any?>?),
    (CoroutineScope, Continuation<Unit>) -> Any? {

        /**
         * Builds a fresh instance that carries the same listener, order id and failure kind, bound
         * to the new completion.
         */
        override fun create(
            value: Any?,
            completion: Continuation<*>,
        ): Continuation<Unit> = OrderFailureCallback(listener, orderId, completion, failureKind)

        override fun invoke(
            o: CoroutineScope,
            o1: Continuation<Unit>,
        ): Any? {
            // A new instance bound to o1 runs the body at once with a success result; because the
            // body has no suspension point, it completes synchronously and its return value is
            // discarded.
            OrderFailureCallback(listener, orderId, o1, failureKind).invokeSuspend(Result.success(Unit))
            return Unit
        }

        public override fun invokeSuspend(result: Result<Any?>): Any? {
            // Rethrows the failure carried by result, so a failed resume never reaches the
            // listener.
            result.throwOnFailure()
            // Each branch makes exactly one onFailed call; for orderId "A1" and failureKind 0 the
            // message is "Order 'A1' submit to verify failed."
            when (failureKind) {
                0 -> {
                    val s = "Order '" + orderId + "' submit to verify failed."
                    listener.onFailed(OrderVerifySubmitFailedException(s, null))
                }
                // Unlike the other branches, this exception gets the raw order id rather than a
                // formatted message, together with the shared CloseChannelSelectDialogException
                // instance.
                1 -> listener.onFailed(PaymentCanceledException(orderId, CloseChannelSelectDialogException.instance))
                2 -> {
                    val s = "Order '" + orderId + "' verify failed."
                    listener.onFailed(OrderVerifyFailedException(s, null))
                }
                else -> {
                    // Any value other than 0, 1 or 2, for example 3 or -1, is reported as a handle
                    // timeout.
                    val s = "Order '" + orderId + "' handle timeout."
                    listener.onFailed(OrderHandleTimeoutException(s, null))
                }
            }
            return Unit
        }
}
