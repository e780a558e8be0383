/*
 * Pairs an optional generation number with an optional cached config of any type.
 */
package com.seldenia.booster.utils

data class Admission(
    val generation: Long? = null,
    val cachedConfig: Any? = null
)
