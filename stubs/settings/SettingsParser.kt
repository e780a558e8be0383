// Stand-in for Firebase Crashlytics' settings JSON parser (not served): settings from the JSON.
package settings

import ads.bridge.MultiBridgeAdapter
import org.json.JSONObject

interface SettingsParser {
    fun parse(currentTimeProvider: MultiBridgeAdapter?, settingsJson: JSONObject): Settings
}
