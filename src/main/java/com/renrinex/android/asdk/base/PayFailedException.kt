/*
 * A PurchaseException naming the order whose payment failed; it carries no cause.
 */
package com.renrinex.android.asdk.base

class PayFailedException(orderId: String) : PurchaseException("Order '${orderId}' pay failed.", null)
