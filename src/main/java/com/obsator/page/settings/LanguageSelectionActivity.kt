/*
 * Lists the supported languages in a vertical RecyclerView. LoginMethodAdapter receives the
 * language list, the saved language code and a LanguageSelectionCallback built with this activity.
 * The layout is set before recyclerView is first read, and the adapter is created before it is
 * attached. Every resume sends an impression event.
 */
package com.obsator.page.settings

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalbemex.sysavik.BaseActivity
import com.bumptech.glide.f
import com.obsator.R
import common.LazyFactory
import app.language.LanguageManager
import app.login.LoginMethodAdapter
import app.report.BannerSource
import app.report.DialogTags
import app.report.EventAction
import app.report.ObsaTorReporter as EventReporter
import v2.LanguageSelectionCallback

// class: LanguageSelectionActivity
// superClass: BaseActivity
class LanguageSelectionActivity : BaseActivity() {

    val recyclerView: RecyclerView by LazyFactory.create {
        findViewById(R.id.rv_language)
    }
    /**
     * Assigned in onCreate. Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var languageAdapter: LoginMethodAdapter

    companion object {
        const val ZERO = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pz_activity_language_selection)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        toolbar.title = getString(R.string.system_language)

        window.statusBarColor = getColor(R.color.white)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        val languages = LanguageManager.supportedLanguages
        val savedLanguage = LanguageManager.getSavedLanguage(this)

        languageAdapter = LoginMethodAdapter(
            languages,
            savedLanguage,
            LanguageSelectionCallback(this, 13),
        )

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = languageAdapter
    }

    /**
     * onResume runs on every return to the foreground, so coming back from another screen reports
     * a further impression.
     */
    override fun onResume() {
        super.onResume()
        val reportParams = f.A(
            "language_change",
            DialogTags.scene,
            EventAction.imp,
            BannerSource.languageChange,
            "",
        )
        // A curlocation entry is added to the parameters built by f.A before they are reported.
        reportParams["curlocation"] = "language_change/scene"
        EventReporter.report("dt_imp/language_change/scene", reportParams)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
