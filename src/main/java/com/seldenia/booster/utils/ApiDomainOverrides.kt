/*
 * Carries a main and a backup API host, either of which may be null.
 */
package com.seldenia.booster.utils

data class ApiDomainOverrides(
    val mainHost: String?,
    val backupHost: String?
)
