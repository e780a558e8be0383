/*
 * Raised when a switch request fails; it can carry the HTTP status code and the response body.
 */
package com.tencent.minigame.wrapper.extendcommon.switcher

class MiniGameSwitchRequestException(
    message: String,
    val httpCode: Int? = null,
    val responseBody: String? = null,
    cause: Throwable? = null
) : Exception(message, cause)
