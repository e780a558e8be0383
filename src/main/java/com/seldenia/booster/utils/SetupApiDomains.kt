/*
 * Carries a main API host plus separate Russian and global backup hosts, each nullable.
 */
package com.seldenia.booster.utils

data class SetupApiDomains(
    val mainHost: String?,
    val russianBackupHost: String?,
    val globalBackupHost: String?
)
