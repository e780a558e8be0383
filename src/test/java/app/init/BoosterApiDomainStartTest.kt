package app.init

import app.booster5.BoosterSettings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rainbow.config.RainbowConfigManager

/**
 * After the app's start, a whole-config fetch that brings the booster API domain hands it to the
 * booster SDK (BoosterApiDomainConfigurator's config handler).
 */
@RunWith(RobolectricTestRunner::class)
class BoosterApiDomainStartTest {
    @Test
    fun configFetchAfterStartSetsTheBoosterApiDomain() {
        RainbowConfigManager.pendingConfig["booster_api_domain"] = "api.booster.example"
        RainbowConfigManager.onConfigFetched("0", "", System.currentTimeMillis())
        assertEquals("api.booster.example", BoosterSettings.apiDomains.mainDomain)
    }
}
