package com.renrinex.android.asdk.core

import com.renrinex.android.asdk.base.PublicPurchaseListener
import app.dispatch3.PurchaseRunnable

/**
 * Re-posts the verify retry task one minute after a failed attempt, at most 10 times.
 */
class VerifyOutflowRetryListener(private val retryTask: PurchaseRunnable) : PublicPurchaseListener {
  override fun onSucceed(orderId: String) {

  }

  override fun onFailed(error: Throwable) {
    // state doubles as the attempt counter; it is bumped after posting, so counts 0 through 9 each
    // schedule one more run.
    if (retryTask.state < 10) {
      val handler = ASDKManager.handler
      handler.postDelayed(retryTask, 60 * 1000)
      retryTask.state += 1
    }
  }
}
