/*
 * Wraps a payment failure, reusing its message and cause, along with report text, a code and a
 * detail.
 */
package com.obsator.vip

class VIPPaymentBusinessException(
    val reportMessage: String,
    val errorCode: Int,
    val errorDetail: String?,
    val originalError: Throwable,
) : Exception(originalError.message, originalError)
