/*
 * Forwards purchase results to the app listener first, then logs them and resets the SDK's
 * purchase state.
 */
package com.renrinex.android.asdk.core

import com.renrinex.android.asdk.base.PublicPurchaseListener

class CusPurchaseListener(private val listener: PublicPurchaseListener) : PublicPurchaseListener {
    override fun onSucceed(orderId: String) {
        listener.onSucceed(orderId)
        ASDKManager.logger.info("支付成功, orderId: $orderId")

        val channelHolder = ASDKManager.channelHolder
        // The selected channel is kept when channelHolder.active is true and cleared otherwise.
        if (channelHolder.active) {
            channelHolder.logger.info("is RS or AB not need clean")
        } else {
            channelHolder.selectedChannel = null
        }

        // This line is reached only if the forwarded call returns normally, since nothing here
        // catches its exceptions.
        ASDKManager.purchaseInProgress = false
    }

    override fun onFailed(error: Throwable) {
        listener.onFailed(error)
        ASDKManager.logger.info("支付失败: ${error.message}")
        ASDKManager.purchaseInProgress = false
    }
}
