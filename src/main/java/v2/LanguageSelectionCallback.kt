package v2

import android.app.Activity
import app.language.LanguageManager
import app.language.SystemLanguageManager

/**
 * Runs when a row of the language list is picked (kind 13: LanguageSelectionActivity).
 * The choice is saved and applied, and the activity returns RESULT_OK so that the settings
 * screen (request 1001) refreshes its language label.
 */
class LanguageSelectionCallback(val target: Any, val kind: Int) {

    fun onLanguageSelected(code: String) {
        val activity = target as Activity
        // "auto" applies the system language, as the screens resolve it (BaseActivity).
        val applied = if (code == "auto") SystemLanguageManager.getSystemLanguageCode(activity) else code
        LanguageManager.applyLanguage(code, LanguageManager.toLocale(applied))
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
