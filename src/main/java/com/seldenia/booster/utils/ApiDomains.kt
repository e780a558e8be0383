package com.seldenia.booster.utils

/** API domains the host app sets; null means the built-in one. */
data class ApiDomains(val mainDomain: String?, val backupDomain: String?)
