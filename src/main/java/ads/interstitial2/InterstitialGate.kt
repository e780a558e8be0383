/*
 * Decides whether an interstitial may be shown now, based on a remotely supplied JSON config.
 * shouldShow gets the config from loadConfig, which reuses the last parsed Config2 while the raw
 * string is unchanged and falls back to DEFAULT_CONFIG when the string is empty or fails to parse.
 * It then checks, in order, the enabled flag, three probability rolls through rollHit and the
 * frequency caps kept by InterstitialFrequency.
 */
package ads.interstitial2

import android.content.res.Resources
import android.os.Build
import android.util.Log
import app.log.VerificationLogger
import com.obsator.swtich.SwitchConfig
import java.util.Locale
import kotlin.random.Random
import app.core.AppContext
import kotlinx.serialization.json.Json

object InterstitialGate {

    val LOG = VerificationLogger("InterstitialAdConfig")

    val configJson: Json = Json { ignoreUnknownKeys = true }

    val DEFAULT_CONFIG: Config2 = Config2()

    /**
     * This is written together with cachedConfig only after a successful parse, so a raw string
     * that fails to parse is parsed again on every call.
     */
    @Volatile
    var lastRawConfig: String? = null

    @Volatile
    var cachedConfig: Config2? = null

    /**
     * missing only changes the log tag. A NaN ratio passes neither bound, and Random.nextFloat() <
     * NaN is false, so it never hits. Example: ratio 0.3 hits when the draw is 0.25 and misses
     * when it is 0.5.
     */
    fun rollHit(reason: String, missing: Boolean, ratio: Float): Boolean {
        val tag = if (missing) "$reason missing" else reason
        return when {
            ratio <= 0f -> {
                LOG.logRaw(Log.INFO, "interstitial gray: $tag, hit=false (ratio<=0), abort")
                false
            }
            ratio >= 1f -> {
                LOG.logRaw(Log.INFO, "interstitial gray: $tag, hit=true (ratio>=1, skip random)")
                true
            }
            else -> {
                val r = Random.nextFloat()
                val hit = r < ratio
                LOG.logRaw(Log.INFO, "interstitial gray: $tag, random=$r, hit=$hit")
                hit
            }
        }
    }

    fun loadConfig(): Config2 {
        val raw = SwitchConfig.queryConfig("interstitial").trim()
        if (raw.isEmpty()) {
            LOG.logRaw(Log.INFO, "interstitial config is empty, use default config")
            return DEFAULT_CONFIG
        }
        cachedConfig?.let { cached ->
            if (raw == lastRawConfig) return cached
        }
        // A parse failure leaves the cache as it was, so a later call that sees the old raw string
        // again still gets the old result.
        return runCatching {
            val cfg = configJson.decodeFromString(Config2.Companion.serializer(), raw)
            lastRawConfig = raw
            cachedConfig = cfg
            LOG.logRaw(Log.INFO, "interstitial config loaded, raw[$raw]")
            cfg
        }.getOrElse { error ->
            LOG.logError("interstitial config parse fail, raw[$raw], error[${error.message}], use default config")
            DEFAULT_CONFIG
        }
    }

    fun shouldShow(): Boolean {
        val config = loadConfig()
        if (!config.enabled) {
            LOG.logRaw(Log.INFO, "interstitial gate: enabled=false, abort")
            return false
        }

        // With no targeting block, every ratio is 1.0 and every roll passes. The rolls are
        // independent, so a base ratio of 0.5 and a country ratio of 0.4 let about 20% of calls
        // through.
        val t = config.targeting
        // 1. baseRatio
        if (!rollHit("base_ratio", false, t?.baseRatio ?: 1.0f)) return false

        // 2. region
        val configuration = Resources.getSystem().configuration
        // The primary locale's country is upper-cased with Locale.ROOT, so the casing does not
        // depend on the default locale. A locale with no country gives an empty key.
        val country = (if (Build.VERSION.SDK_INT >= 24) configuration.locales[0] else configuration.locale)
            .country.orEmpty().uppercase(Locale.ROOT)
        // A country absent from regions counts as ratio 1.0 and is logged as missing.
        if (!rollHit("region[$country]", t?.regions?.get(country) == null, t?.regions?.get(country) ?: 1.0f)) return false

        // 3. version
        val versionName = 108100.toString()
        if (!rollHit("version[$versionName]", t?.appVersions?.get(versionName) == null, t?.appVersions?.get(versionName) ?: 1.0f)) return false

        // 4. frequency
        val frequency = config.frequency ?: Frequency()
        val freqLog = InterstitialFrequency.logger
        // Without preferences, the frequency caps are skipped entirely and the gate answers true.
        if (AppContext.getPrefs() == null) {
            freqLog.logRaw(Log.WARN, "interstitial freq: sp is null, treat as hit")
            return true
        }
        // step is truncated to whole days with a floor of 1: 2.7 gives 2 and 0.5 gives 1.
        var windowDays = frequency.step.toInt()
        if (windowDays < 1) {
            windowDays = 1
        }
        val dayKeys = InterstitialFrequency.recentDates(windowDays)
        val times = InterstitialFrequency.loadRecords()
            .filterKeys { it in dayKeys }
            .values.sum()
        val maxTimes = frequency.maxTimes
        // Example: with maxTimes 3, record counts of 1 and 2 inside the window sum to 3, and the
        // show is blocked.
        if (times >= maxTimes) {
            freqLog.logRaw(
                Log.INFO,
                "interstitial freq: window=${windowDays}d, times=$times/$maxTimes, hit=false (over maxTimes)",
            )
            return false
        }
        val intervalSeconds = frequency.intervalSeconds
        // Negative intervals clamp to 0, so 60 seconds becomes 60000 ms.
        val intervalMillis = ((if (intervalSeconds < 0f) 0f else intervalSeconds) * 1000f).toLong()
        val intervalMaxTimes = frequency.intervalMaxTimes
        if (intervalMaxTimes <= 0) {
            freqLog.logRaw(
                Log.INFO,
                "interstitial freq: window=${windowDays}d, times=$times/$maxTimes, " +
                    "intervalMaxTimes=$intervalMaxTimes<=0, hit=false (never show)",
            )
            return false
        }
        val now = System.currentTimeMillis()
        // Only show times strictly after now minus the interval count. With an interval of 60000
        // and now at 1000000, a show at 940001 counts and one at 940000 does not.
        val intervalTimes = InterstitialFrequency.loadShowTimes().count { it > now - intervalMillis }
        if (intervalTimes >= intervalMaxTimes) {
            freqLog.logRaw(
                Log.INFO,
                "interstitial freq: window=${windowDays}d, times=$times/$maxTimes, interval=${intervalMillis}" +
                    "ms, intervalTimes=$intervalTimes/$intervalMaxTimes, hit=false (over intervalMaxTimes)",
            )
            return false
        }
        freqLog.logRaw(
            Log.INFO,
            "interstitial freq: window=${windowDays}d, times=$times/$maxTimes, interval=${intervalMillis}" +
                "ms, intervalTimes=$intervalTimes/$intervalMaxTimes, hit=true",
        )
        return true
    }

}
