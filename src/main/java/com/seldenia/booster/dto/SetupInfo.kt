/*
 * Bundles a Config with a Status; neither may be null.
 */
package com.seldenia.booster.dto

data class SetupInfo(
    val config: Config,
    val status: Status,
)
