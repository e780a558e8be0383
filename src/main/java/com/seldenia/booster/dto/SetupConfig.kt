package com.seldenia.booster.dto

/**
 * Both URLs are nullable, so callers must handle either one being absent.
 */
data class SetupConfig(val url: String?, val monitorUrl: String?)
