/*
 * Pairs a numeric code with a message, compared by value.
 */
package com.seldenia.booster.dto

data class Status(val code: Int, val msg: String)
