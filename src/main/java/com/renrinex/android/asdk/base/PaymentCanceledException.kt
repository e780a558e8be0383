/*
 * A PurchaseException naming the canceled order and keeping the given cause, which may be null.
 */
package com.renrinex.android.asdk.base

class PaymentCanceledException(orderId: String, cause: Throwable?) : PurchaseException(
  "Payment for the order '$orderId' has been canceled.", cause
)
