package com.seldenia.booster.utils

/** Acceleration durations from the last duration query: ad-earned and member seconds. */
data class AdDecision(val accelerated: Long, val total: Long)
