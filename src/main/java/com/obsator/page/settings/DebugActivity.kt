/*
 * Builds a debug screen with four buttons. Each button gets a DebugClickListener with this
 * activity and its own index from 0 to 3. buildDeviceInfo gathers four values into one text block:
 * the current user ID, the cached alsara value, the gaid field and the Android ID. The activity
 * holds gaid but never assigns it here, so until another caller sets it the block shows a
 * placeholder. appendLog hands text to a UiRunnable on the main thread.
 */
package com.obsator.page.settings

import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.dalbemex.sysavik.BaseActivity
import com.obsator.R
import app.registry.TabRegistry
import app.log.VerificationLogger
import alsara.AlsaraManager
import app.settings.DebugClickListener
import ui.UiRunnable

// class: DebugActivity
// superClass: BaseActivity
class DebugActivity : BaseActivity() {

    var debugFlag = false
    var gaid: String? = null

    companion object {
        /**
         * Kept in the companion object, so every instance of this activity writes through one
         * logger.
         */
        val LOG = VerificationLogger("DebugActivity")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pz_activity_debug)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        toolbar.title = getString(R.string.debug)

        window.statusBarColor = getColor(R.color.white)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        findViewById<View>(R.id.button_upload_log).setOnClickListener(DebugClickListener(this, 0))

        findViewById<View>(R.id.button_start_mini_game).setOnClickListener(DebugClickListener(this, 1))

        findViewById<View>(R.id.button_show_uid_alsara).setOnClickListener(DebugClickListener(this, 2))

        findViewById<View>(R.id.debug_get_sud_game_list).setOnClickListener(DebugClickListener(this, 3))
    }

    /**
     * Missing values never throw here: no repository or state gives uid 0, and a missing alsara or
     * android ID gives an empty string. With nothing available the result reads "uid: 0\nalsara:
     * \ngaid: loading...\nandroidId: ".
     */
    fun buildDeviceInfo(): String {
        val repo = TabRegistry.syncRepository
        // The safe call chain covers both cases: no repository, or a repository with no current
        // state, both give 0L.
        val uid = repo?.currentState?.userId ?: 0L
        val alsara = AlsaraManager.getInstance().getAlsara36Cache() ?: ""
        val localGaid = gaid ?: "loading..."
        val androidId = try {
            Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        } catch (e: Exception) {
            ""
        }
        return "uid: $uid\nalsara: $alsara\ngaid: $localGaid\nandroidId: $androidId"
    }

    fun appendLog(text: String) {
        // runOnUiThread runs the runnable at once when called on the main thread and posts it
        // otherwise. Background callers may therefore use appendLog.
        runOnUiThread(UiRunnable(18, this, text))
    }

    /**
     * Returning true marks up navigation as handled after the back handling has run.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
