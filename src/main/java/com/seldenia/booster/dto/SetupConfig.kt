package com.seldenia.booster.dto

/**
 * Both URLs are nullable, so callers must handle either one being absent. routingRegion is the
 * host's region choice (ru, global or other); null leaves it to the device locale.
 */
data class SetupConfig(val url: String?, val monitorUrl: String?, val routingRegion: String? = null)
