/*
 * Reads reward-ad settings from remote config and from lazily created SharedPreferences: the
 * loading timeout and a stored cooldown deadline.
 */
package app.reward

import android.content.SharedPreferences
import com.obsator.swtich.SwitchConfig
import app.ui.compose.ProviderFactory
import util.LazyFactory

object RewardAdSettings {

    val prefs: Lazy<*> = LazyFactory.create(ProviderFactory(19))

    fun preferences(): SharedPreferences = prefs.value as SharedPreferences

    fun loadingTimeoutMillis(): Long {
        // Values up to 60 are read as seconds: "30" gives 30000 ms, "5000" stays 5000 ms, and "0",
        // "-2" or text falls back to 3000 ms.
        return SwitchConfig.queryConfig("reward_ad_watch_ads_loading_timeout_ms")
            .trim().toLongOrNull()?.takeIf { it > 0L }?.let { v -> if (v <= 60L) v * 1000L else v }?.takeIf { it > 0L } ?: 3_000L
    }

    // ── Cooldown ───────────────────────────────────────────────────────────
    fun isCoolingDown(): Boolean {
        val until = preferences().getLong("cooldown_until_ms", 0L)
        if (until <= 0L) return false
        // An expired deadline is removed from preferences, so later calls return false at the
        // first check.
        if (System.currentTimeMillis() >= until) { preferences().edit().remove("cooldown_until_ms").apply(); return false }
        return true
    }

}
