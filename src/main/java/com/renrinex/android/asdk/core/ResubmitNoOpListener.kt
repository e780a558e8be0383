/*
 * Accepts both purchase outcomes and does nothing with either.
 */
package com.renrinex.android.asdk.core

import com.renrinex.android.asdk.base.PublicPurchaseListener

class ResubmitNoOpListener : PublicPurchaseListener {
    override fun onSucceed(orderId: String) {
    }

    override fun onFailed(error: Throwable) {
    }
}
