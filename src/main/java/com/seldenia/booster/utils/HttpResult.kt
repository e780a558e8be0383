/*
 * Holds one HTTP response's body text, status code and message.
 */
package com.seldenia.booster.utils

data class HttpResult(
    val content: String,
    val code: Int,
    val msg: String
)
