package splash

import kotlinx.serialization.json.Json

/**
 * The splash config built from the switch values. [primary] is the last valid snapshot (the
 * stored one at first); a value that can't be read is reported through [warn] and leaves it.
 */
class SplashConfigState(cached: SplashConfigSnapshot?, private val warn: (String) -> Unit) {
    private val json = Json { ignoreUnknownKeys = true }
    var primary: SplashConfigSnapshot = cached ?: SplashConfigSnapshot()
        private set

    /**
     * A non-blank [rawSplashConfig] is the unified Config. Otherwise the legacy keys give it: the
     * frequency setting enables the splash, and the request time (ms) is its timeout.
     */
    fun parseSplashConfig(rawSplashConfig: String, rawFrequency: String, rawRequestTime: String): SplashConfigSnapshot {
        val snapshot = try {
            if (rawSplashConfig.isNotBlank()) {
                SplashConfigSnapshot(json.decodeFromString(Config.serializer(), rawSplashConfig), unified = true)
            } else {
                val timeout = rawRequestTime.trim().ifEmpty { null }?.toLong() ?: Config().requestTimeoutMs
                val legacy = rawFrequency.ifBlank { null }?.let { json.decodeFromString(AuthCodeWorker.serializer(), it) }
                val frequency = legacy?.let {
                    Frequency(step = it.step.toInt(), maxTimes = it.maxTimes, intervalSeconds = it.intervalHours * 3600.0)
                } ?: Frequency()
                SplashConfigSnapshot(Config(enabled = legacy != null, requestTimeoutMs = timeout, frequency = frequency), unified = false)
            }
        } catch (e: Exception) {
            warn("splash config invalid, keep last valid: " + e.message)
            return primary
        }
        primary = snapshot
        return snapshot
    }
}
