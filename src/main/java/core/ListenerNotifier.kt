package core

import com.renrinex.android.asdk.base.PublicPurchaseListener

/**
 * Tells a purchase listener, on the thread that runs it, that the payment failed with [error]
 * (ChannelPayCallback posts it to the main thread; kind 5 is its failure notice, the only kind the
 * program builds). A null listener is not told.
 */
class ListenerNotifier(
    val kind: Int,
    val listener: PublicPurchaseListener?,
    val error: Throwable,
) : Runnable {
    override fun run() {
        listener?.onFailed(error)
    }
}
