/*
 * Exception whose message names the order id that was not found; it has no cause.
 */
package com.renrinex.android.asdk.base

class OrderNotFoundException(orderId: String) : ASDKException("Order '${orderId}' is not existing.", null)
