// Stand-in: the crash SDK's settings transform for settings version 3 (Firebase Crashlytics is not served):
// reads the version and cache duration from the JSON; expires_at when given, else now plus the cache duration.
package app.flags

import app.monitor5.DefaultTransform
import org.json.JSONObject
import timing.TimeProvider
import xl.Settings
import xl.SettingsTransform

class VersionedTransform(@JvmField val kind: Int) : SettingsTransform {
    override fun buildFromJson(timeProvider: TimeProvider, json: JSONObject): Settings {
        val cacheSeconds = json.optInt("cache_duration", DefaultTransform.DEFAULT_CACHE_SECONDS)
        val expiresAt = if (json.has("expires_at")) {
            json.getLong("expires_at")
        } else {
            timeProvider.currentTime() + cacheSeconds * 1000L
        }
        return Settings(json.getInt("settings_version"), cacheSeconds, expiresAt)
    }
}
