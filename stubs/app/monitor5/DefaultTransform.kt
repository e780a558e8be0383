// Stand-in: the crash SDK's default settings transform (Firebase Crashlytics is not served): the default
// values whatever the JSON holds, used when the settings' version is not known.
package app.monitor5

import org.json.JSONObject
import timing.TimeProvider
import xl.Settings
import xl.SettingsTransform

class DefaultTransform(@JvmField val kind: Int) : SettingsTransform {
    override fun buildFromJson(timeProvider: TimeProvider, json: JSONObject): Settings =
        Settings(0, DEFAULT_CACHE_SECONDS, timeProvider.currentTime() + DEFAULT_CACHE_SECONDS * 1000L)

    companion object {
        const val DEFAULT_CACHE_SECONDS = 3600
    }
}
