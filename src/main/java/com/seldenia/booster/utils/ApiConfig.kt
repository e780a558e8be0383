package com.seldenia.booster.utils

import app.booster5.BoosterSettings

/**
 * API domains that the setup config hands out. setApiDomains records them; apply makes them the
 * ones that BoosterSettings.resolveApiUrl reads.
 */
object ApiConfig {
    @Volatile
    private var setupDomains = SetupApiDomains(null, null, null)

    fun current(): SetupApiDomains = setupDomains

    fun setApiDomains(domains: SetupApiDomains) {
        setupDomains = domains
    }

    fun apply(domains: SetupApiDomains) {
        BoosterSettings.remoteConfig = domains
    }
}
