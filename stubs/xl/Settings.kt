// Stand-in: the crash SDK's remote settings (Firebase Crashlytics is not served): the settings' version, how
// long they may be cached and when they expire; SettingsTransform builds them from the settings JSON.
package xl

import org.json.JSONObject
import timing.TimeProvider

class Settings(
    @JvmField val settingsVersion: Int,
    @JvmField val cacheDurationSeconds: Int,
    @JvmField val expiresAtMillis: Long,
) {
    fun isExpired(nowMillis: Long): Boolean = nowMillis > expiresAtMillis
}

interface SettingsTransform {
    fun buildFromJson(timeProvider: TimeProvider, json: JSONObject): Settings
}
