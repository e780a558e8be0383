/*
 * Builds the current splash Config from remote switch values, falling back to shared preferences,
 * then persists the parsed snapshot and notifies listeners when the result changes. The first
 * successful loadConfig seeds a lazily created SplashConfigState from the last persisted snapshot,
 * and later calls reuse that state. Later calls come either from the switch listeners registered
 * at init or from other callers. Reads and writes of the cached state happen under lock.
 */
package splash

import android.util.Log
import androidx.core.content.edit
import app.core.AppContext
import com.obsator.swtich.SwitchConfig
import kotlinx.serialization.json.Json
import app.log.VerificationLogger
import java.util.concurrent.CopyOnWriteArraySet

object SplashAdConfigStore {
    private val log = VerificationLogger("SplashAdConfigLog")
    /**
     * Unknown keys in the persisted snapshot are skipped instead of failing the decode.
     */
    private val json = Json { ignoreUnknownKeys = true }
    val listeners = CopyOnWriteArraySet<(Config) -> Unit>()
    private val lock = Any()
    private var configState: SplashConfigState? = null
    private var lastRawJson: String? = null

    private const val KEY_FREQUENCY_SPLASH = "splash_ad_freq_config"
    private const val KEY_REQUEST_TIME = "splash_ad_request_time"
    private const val KEY_VALID_CONFIG = "splash_ad_last_valid_config"

    /**
     * Runs on first access to this object, so switch updates are only observed once something has
     * touched the store.
     */
    init {
        SwitchConfig.updateListeners.add { loadConfig() }
        SwitchConfig.addKeyListener(arrayOf("splash", KEY_FREQUENCY_SPLASH, KEY_REQUEST_TIME), false) {
            loadConfig()
        }
    }

    fun loadConfig(): Config {
        val previous: Config
        val snapshot: SplashConfigSnapshot
        synchronized(lock) {
            // Without preferences the defaults are returned and no state is created, so the next
            // call retries initialisation.
            val sharedPreferences = AppContext.getPrefs() ?: return Config()
            val state = configState ?: SplashConfigState(
                sharedPreferences.getString(KEY_VALID_CONFIG, null).let { cached ->
                    lastRawJson = cached
                    // A stored snapshot that fails to decode is replaced by
                    // SplashConfigSnapshot(unified = true) instead of aborting the load.
                    if (cached == null) null else runCatching {
                        json.decodeFromString(SplashConfigSnapshot.serializer(), cached)
                    }.getOrElse { SplashConfigSnapshot(unified = true) }
                },
                { log.logRaw(Log.WARN, it) },
            ).also { configState = it }
            previous = state.primary.config
            val rawSplashConfig = SwitchConfig.queryConfig("splash")
            val rawFrequency = SwitchConfig.queryConfig(KEY_FREQUENCY_SPLASH).ifBlank {
                sharedPreferences.getString(KEY_FREQUENCY_SPLASH, "").orEmpty()
            }
            val rawRequestTime = SwitchConfig.queryConfig(KEY_REQUEST_TIME).ifBlank {
                if (sharedPreferences.contains(KEY_REQUEST_TIME)) {
                    sharedPreferences.getLong(KEY_REQUEST_TIME, 3000L).toString()
                } else {
                    ""
                }
            }
            snapshot = state.parseSplashConfig(
                rawSplashConfig,
                rawFrequency,
                rawRequestTime,
            )
            val rawJson = json.encodeToString(SplashConfigSnapshot.serializer(), snapshot)
            // Preferences are rewritten only when the encoded snapshot differs from the last one
            // seen, and the write uses the asynchronous apply path.
            if (rawJson != lastRawJson) {
                sharedPreferences.edit(commit = false) {
                    putString(KEY_VALID_CONFIG, rawJson)
                }
                lastRawJson = rawJson
                log.logRaw(Log.INFO, "splash config applied, unified=${snapshot.unified}, config=${snapshot.config}")
            }
        }
        // Listeners run after the lock is released, and only when the config differs from the one
        // held before this call.
        if (snapshot.config != previous) {
            listeners.forEach { it.invoke(snapshot.config) }
        }
        return snapshot.config
    }
}
