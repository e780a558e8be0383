/*
 * Builds the settings screen. Two switches mirror boolean flags stored in the app_acc_sp
 * preferences. The toolbar navigation and the about, language and debug rows each get a
 * SettingsClickListener with this activity and its own index. updateLanguageText fills the
 * language row in onCreate and again from onActivityResult. The debug row appears only for a
 * logged-in user.
 */
package com.obsator.page.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import app.auth2.LoginManager
import com.dalbemex.sysavik.BaseActivity
import com.bumptech.glide.f
import com.obsator.R
import common.LazyFactory
import app.core.AppContext
import app.language.LanguageManager
import app.language.SystemLanguageManager
import app.report.BannerSource
import app.report.DialogTags
import app.report.EventAction
import app.report.ObsaTorReporter as EventReporter
import app.settings.SettingsClickListener
import app.settings.SettingsToggleListener

// class: SettingsActivity
// superClass: BaseActivity
class SettingsActivity : BaseActivity() {

    // Views
    val toolbar by LazyFactory.create { findViewById<Toolbar>(R.id.toolbar) }
    val accelerateAfterSwitch by LazyFactory.create { findViewById<SwitchCompat>(R.id.switch_accelerate_after) }
    val dualChannelSwitch by LazyFactory.create { findViewById<SwitchCompat>(R.id.switch_dual_channel) }
    val languageRow by LazyFactory.create { findViewById<View>(R.id.row_language) }
    val languageValue by LazyFactory.create { findViewById<TextView>(R.id.value_language) }
    val aboutRow by LazyFactory.create { findViewById<TextView>(R.id.row_about) }
    val debugRow by LazyFactory.create { findViewById<View>(R.id.row_debug) }

    companion object {
        const val ZERO = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        toolbar.setNavigationOnClickListener(SettingsClickListener(this, 3))

        // Setting both the tint list and the tint mode to null drops any tint applied to the
        // switch background. The second switch below is treated the same way.
        accelerateAfterSwitch.backgroundTintList = null
        accelerateAfterSwitch.backgroundTintMode = null
        val prefs = getSharedPreferences("app_acc_sp", MODE_PRIVATE)
        // A missing key reads as true, so the switch starts checked until a false value is stored.
        val autoStart = prefs.getBoolean("auto_start_game_after_acceleration", true)
        accelerateAfterSwitch.isChecked = autoStart

        // The listener is attached after isChecked is set, so loading the stored value does not
        // fire it. The same order is kept for the second switch.
        accelerateAfterSwitch.setOnCheckedChangeListener(SettingsToggleListener(this, 1))

        dualChannelSwitch.backgroundTintList = null
        dualChannelSwitch.backgroundTintMode = null
        // Read from the same preferences with the same true default.
        val dualChannelEnabled = prefs.getBoolean("dual_channel_acceleration_enabled", true)
        dualChannelSwitch.isChecked = dualChannelEnabled

        dualChannelSwitch.setOnCheckedChangeListener(SettingsToggleListener(this, 0))

        aboutRow.setOnClickListener(SettingsClickListener(this, 1))

        updateLanguageText()
        languageRow.setOnClickListener(SettingsClickListener(this, 2))

        // Checked only once, in onCreate, so logging in or out while the screen stays open leaves
        // the row as it was. The value 0 is View.VISIBLE and 8 is View.GONE, so a logged-out user
        // gets neither the row nor its listener.
        if (LoginManager.isLoggedIn()) {
            debugRow.setVisibility(0)
            debugRow.setOnClickListener(SettingsClickListener(this, 0))
        } else {
            debugRow.setVisibility(8)
        }

        window.statusBarColor = getColor(R.color.white)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /**
     * Sends an impression on every resume. The curlocation entry is added before reporting.
     */
    override fun onResume() {
        super.onResume()
        val settingsPage = f.A(
            "sub_setting",
            DialogTags.scene,
            EventAction.imp,
            BannerSource.sub_setting,
            "",
        )
        settingsPage.put("curlocation", "sub_setting/scene")
        EventReporter.report("dt_imp/sub_setting/scene", settingsPage)
    }

    /**
     * For the saved code "auto", it shows the system language, and unknown system codes map to
     * English. For example, system code "es_419" gives "Auto (Español (Latinoamérica))" and "fr"
     * gives "Auto (English)". Any other saved code is looked up in supportedLanguages. A code
     * missing from that list shows the "en" entry's display name, and first throws
     * NoSuchElementException if there is no "en" entry either.
     */
    fun updateLanguageText() {
        languageValue.text = when (val lang = LanguageManager.getSavedLanguage(this)) {
            "auto" -> {
                var currentLang = SystemLanguageManager.getSystemLanguageCode(AppContext.getContext())
                val displayName = when (currentLang) {
                    "en" -> "English"
                    "zh_tw" -> "繁體中文"
                    "pt" -> "Português"
                    "pt_br" -> "Português (Brasil)"
                    "ar" -> "العربية"
                    "ru" -> "Русский"
                    "es" -> "Español"
                    "es_419" -> "Español (Latinoamérica)"
                    "id" -> "Bahasa Indonesia"
                    "auto" -> "Auto"
                    else -> "English"
                }
                "Auto ($displayName)"
            }
            else -> {
                val languages = LanguageManager.supportedLanguages
                    .firstOrNull { it.code == lang }
                languages?.displayName
                    ?: LanguageManager.supportedLanguages.first { it.code == "en" }.displayName
            }
        }
    }

    /**
     * Only request code 1001 with RESULT_OK refreshes the language label. Cancelled or other
     * results leave it unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 &&
            resultCode == RESULT_OK) {
            updateLanguageText()
        }
    }
}
