package com.obsator.googlepay.base

// The Google Pay channel's failures, one class per cause the billing client reports.

/** Google Play billing is unavailable on the device (response code [responseCode]). */
class BillingUnavailableException(val responseCode: Int) :
    ASDKException("Google Play billing unavailable, response code $responseCode", null)

/** A temporary service failure (timeout, service unavailable, network error). */
class PayServiceTransientException(val responseCode: Int) :
    ASDKException("Google Play billing temporarily unavailable, response code $responseCode", null)

/** The installed Play Store does not support the asked billing feature. */
class PayServiceNotSupportedException(val responseCode: Int) :
    ASDKException("Google Play billing feature not supported, response code $responseCode", null)

class ItemUnavailableException(message: String, cause: Throwable?) : ASDKException(message, cause)

class ChannelInitializeException(message: String, cause: Throwable?) : ASDKException(message, cause)

class OrderNotFoundException(message: String, cause: Throwable?) : ASDKException(message, cause)

class PayFailedException(message: String, cause: Throwable?) : ASDKException(message, cause)

class PurchaseConfirmException(message: String, cause: Throwable?) : ASDKException(message, cause)

class PaymentCanceledException(orderId: String) :
    ASDKException("Payment for the order '$orderId' has been canceled.", null)

class ProductNotFoundException(productId: String) :
    ASDKException("Product '$productId' not found.", null)

/** The channel could not run: not initialized or not connected to the billing service. */
class PaymentChannelInternalError(channelId: Long, cause: IllegalStateException) :
    ASDKException("Payment channel $channelId internal error: ${cause.message}", cause)
