// SuspendLambda and throwOnFailure are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.dispatch3

import android.content.Context
import androidx.compose.runtime.x1_2
import com.renrinex.android.asdk.base.MiniGameProductContext
import com.renrinex.android.asdk.base.PublicPurchaseListener
import com.renrinex.android.asdk.base.ShowSelectDialogListener
import com.renrinex.android.asdk.core.ASDKManager
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Purchases a product once the SDK is initialized; otherwise retries the initialization first.
 */
internal class PurchaseProductCoroutine(
    private val listener: PublicPurchaseListener,
    private val dialogListener: ShowSelectDialogListener,
    private val productId: String,
    private val accountId: String,
    private val extraInfo: String,
    private val purchaseContext: Context,
    private val channel: String,
    private val productContext: MiniGameProductContext,
    private val resultRef: AtomicReference<Any?>,
    completion: Continuation<*>?,
) : SuspendLambda(1, completion as Continuation<Any?>?),
    (Continuation<Unit>) -> Any? {

    /**
     * Resume state: 0 means the body has not started; 1 means this instance was passed as the
     * continuation to purchaseProductAfterInitSuccess and is waiting for that call to finish.
     */
    private var label: Int = 0
        private set

    override fun create(completion: Continuation<*>): Continuation<Unit> =
        PurchaseProductCoroutine(
            listener,
            dialogListener,
            productId,
            accountId,
            extraInfo,
            purchaseContext,
            channel,
            productContext,
            resultRef,
            completion,
        )

    override fun invoke(completion: Continuation<Unit>): Any? {
        // Works on a fresh copy, so each invocation starts at label 0 and never shares resume
        // state with this instance.
        val purchaseProductCoroutine = create(completion) as PurchaseProductCoroutine
        return purchaseProductCoroutine.invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSingletons: Any = COROUTINE_SUSPENDED
        val label: Int = this.label
        val `continuation`: Unit = Unit
        // Only label 1 is a valid resume point; it rethrows a failure from the purchase call or
        // ends the coroutine with Unit.
        if (label != 0) {
            if (label == 1) {
                result.throwOnFailure()
                return continuation
            }
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        result.throwOnFailure()
        // When initialization has not succeeded, the purchase is not attempted here, and the retry
        // callback is given every purchase argument instead.
        if (!ASDKManager.initialized) {
            val logger = ASDKManager.logger
            val stringBuilder: StringBuilder = StringBuilder()
            stringBuilder.append("purchasing init error: ")
            val error: Throwable? = ASDKManager.initError
            // A null initError appends the text "null", giving for example "purchasing init error:
            // null, need retry init."
            stringBuilder.append(error?.message)
            stringBuilder.append(", need retry init.")
            logger.info(stringBuilder.toString())
            val manager: ASDKManager = ASDKManager
            manager.initDetectedResult(
                PurchaseRetryInitCallback(
                    listener,
                    dialogListener,
                    productId,
                    accountId,
                    extraInfo,
                    purchaseContext,
                    channel,
                    productContext,
                    resultRef,
                    1,
                ),
            )
            // Finishes without suspending and leaves label at 0.
            return continuation
        }
        // Set before the call so that, if the call suspends and later resumes this continuation,
        // invokeSuspend takes the label 1 branch instead of starting the purchase again.
        this.label = 1
        if (
            ASDKManager.purchaseProductAfterInitSuccess(
                listener,
                dialogListener,
                productId,
                accountId,
                extraInfo,
                purchaseContext,
                channel,
                productContext,
                resultRef,
                this,
            ) == coroutineSingletons
        ) {
            // Propagates suspension to the caller; the result arrives later through this
            // continuation.
            return coroutineSingletons
        }
        // The call completed synchronously; its return value is discarded and the coroutine ends
        // with Unit.
        return continuation
    }
}
