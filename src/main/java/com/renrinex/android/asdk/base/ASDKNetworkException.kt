/*
 * Wraps a failed network call as an ASDKException that carries both the server retcode and errmsg
 * and the HTTP status and message. Each factory fills one pair and sets the other to
 * DEFAULT_ERROR_CODE and an empty string, so a zero code means that side did not apply.
 */
package com.renrinex.android.asdk.base

class ASDKNetworkException(
  @JvmField val method: String?,
  @JvmField val retCode: Int,
  @JvmField val errmsg: String,
  @JvmField val httpCode: Int,
  @JvmField val httpMessage: String
) : ASDKException(
  "NetworkError: method='$method', retcode=$retCode, errmsg='$errmsg', httpCode=$httpCode, " +
      "httpMessage='$httpMessage'",
  null
) {
  companion object {
    const val DEFAULT_ERROR_CODE = 0

    /** A response whose HTTP status was not 200; there is no server retcode. */
    @JvmStatic
    fun httpError(httpCode: Int, method: String?, httpMessage: String): ASDKNetworkException =
      ASDKNetworkException(method, DEFAULT_ERROR_CODE, "", httpCode, httpMessage)

    /** A 200 response whose envelope carried a non-zero server retcode. */
    @JvmStatic
    fun retCodeError(retCode: Int, method: String?, errmsg: String): ASDKNetworkException =
      ASDKNetworkException(method, retCode, errmsg, DEFAULT_ERROR_CODE, "")
  }

  /**
   * Shows the same fields as the exception message, but prefixed with the class name instead of
   * NetworkError.
   */
  override fun toString(): String =
    "ASDKNetworkException(" +
        "method='$method', " +
        "retcode=$retCode, " +
        "errmsg='$errmsg', " +
        "httpCode=$httpCode, " +
        "httpMessage='$httpMessage')"
}
