package app.dispatch3

import android.content.Context
import com.renrinex.android.asdk.base.ASDKNotInitializedException
import com.renrinex.android.asdk.base.MiniGameProductContext
import com.renrinex.android.asdk.base.PublicPurchaseListener
import com.renrinex.android.asdk.base.ShowSelectDialogListener
import com.renrinex.android.asdk.core.ASDKManager
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The outcome of the init that a purchase retried (PurchaseProductCoroutine hands it to
 * ASDKManager.initDetectedResult; kind 1, the only kind built). Ready: the purchase runs
 * (purchaseProductAfterInitSuccess). Not ready: on the main thread the select dialog's listener
 * hears "purchasing retry init fail" and the purchase listener gets ASDKNotInitializedException,
 * as the retry-init failure step of the program's lambdas (lifecycle t kind 2) does.
 */
class PurchaseRetryInitCallback(
    private val listener: PublicPurchaseListener,
    private val dialogListener: ShowSelectDialogListener?,
    private val productId: String,
    private val accountId: String,
    private val extraInfo: String,
    private val context: Context,
    private val channel: String,
    private val productContext: MiniGameProductContext,
    private val resultRef: AtomicReference<Any?>,
    @Suppress("unused") private val kind: Int,
) : (Boolean) -> Any? {
    override fun invoke(ready: Boolean): Any? {
        if (ready) {
            return CoroutineScope(Dispatchers.IO).launch {
                ASDKManager.purchaseProductAfterInitSuccess(
                    listener, dialogListener, productId, accountId, extraInfo, context, channel, productContext, resultRef
                )
            }
        }
        val error = ASDKManager.initError
        return ASDKManager.handler.post {
            dialogListener?.onFailed("purchasing retry init fail,${error?.javaClass?.name} ${error?.message}")
            listener.onFailed(ASDKNotInitializedException(error?.message ?: ""))
        }
    }
}
