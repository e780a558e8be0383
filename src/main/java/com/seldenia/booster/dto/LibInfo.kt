/*
 * Holds two required Abi values, plus an x8664 Abi that defaults to null.
 */
package com.seldenia.booster.dto

data class LibInfo(
    val v7: Abi,
    val v8: Abi,
    val x8664: Abi? = null
)
