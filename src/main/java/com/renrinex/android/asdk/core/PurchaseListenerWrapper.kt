/*
 * Forwards purchase results to the app listener and then runs the SDK follow-up on either path.
 * That follow-up reports the result, closes the dialog, asks a PayChannel to check for purchases
 * needing recovery, and resets pendingOrderId.
 */
package com.renrinex.android.asdk.core

import com.renrinex.android.asdk.base.PublicPurchaseListener
import java.util.concurrent.atomic.AtomicReference
import app.parcel.PayChannel
import app.bootstrap.CommonUtils

class PurchaseListenerWrapper(
    private val listener: PublicPurchaseListener,
    private val productId: String,
    private val channelName: String,
    private val currentPayChannel: AtomicReference<*>,
) : PublicPurchaseListener {

    override fun onSucceed(orderId: String) {
        // Listener exceptions are caught and only their class name is logged, so the bookkeeping
        // below runs even when app code throws.
        try {
            listener.onSucceed(orderId)
        } catch (t: Throwable) {
            ASDKManager.logger.warn("purchase success listener failed: ${t.javaClass.simpleName}")
        }
        ASDKManager.reportSuccess(orderId, productId, emptyList())
        ASDKManager.logger.info("purchase success $orderId.")
        CommonUtils.closeDialog()
        ASDKManager.channelHolder.run {
            // The selected channel's cached object is looked up by id; if there is no selection or
            // no cache entry, the recovery check is skipped.
            selectedChannel?.let { ch ->
                (channelCache[ch.id] as PayChannel?)?.checkPurchasesNeedRecover()
            }
        }
        ASDKManager.pendingOrderId = ""
    }

    override fun onFailed(error: Throwable) {
        try {
            listener.onFailed(error)
        } catch (t: Throwable) {
            ASDKManager.logger.warn("purchase failure listener failed: ${t.javaClass.simpleName}")
        }
        ASDKManager.logger.info("purchase error ${error.javaClass.name} ${error.message}.")
        CommonUtils.closeDialog()
        ASDKManager.reportError(channelName, productId, error)
        // The channel held in currentPayChannel is used first, and the selected channel's cache
        // entry is used only when that reference is null; a value that is not a PayChannel makes
        // this cast throw.
        val currentPayChannel = currentPayChannel.get() as PayChannel?
        if (currentPayChannel != null) {
            currentPayChannel.checkPurchasesNeedRecover()
        } else {
            ASDKManager.channelHolder.apply {
                selectedChannel?.let { ch ->
                    (channelCache[ch.id] as PayChannel?)?.checkPurchasesNeedRecover()
                }
            }
        }
        ASDKManager.pendingOrderId = ""
    }
}
