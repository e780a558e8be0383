/*
 * Wraps each new activity context in the saved app language, or the system language when the saved
 * value is "auto", before the activity is attached. Once a sync state exists, it also pushes that
 * locale into the shared config, the language tags and a background task. onCreate adds a language
 * listener and lets the window draw behind the system bars. onDestroy removes the listener, so it
 * stays registered only for the activity's lifetime.
 */
package com.dalbemex.sysavik

import app.access.AccessConfigProvider
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.view.View
import androidx.activity.d_2
import androidx.appcompat.app.AppCompatActivity
import app.core.AppContext
import app.init.AppBootstrap
import app.registry.TabRegistry
import com.renrinex.android.sysavik.R
import app.task.TaskExecutor
import app.language.LanguageManager
import app.language.LanguageTags
import app.language.SystemLanguageManager
import app.log.VerificationLogger
import app.task5.DispatchTask
import androidx.core.view.WindowCompat

abstract class BaseActivity : AppCompatActivity() {

    private val log = VerificationLogger("BaseActivityLog")

    /**
     * One instance per activity, added to LanguageManager.listeners in onCreate; onDestroy must
     * remove this same reference, or the shared list keeps holding it.
     */
    private val localeListener: d_2 = d_2(this, 4)

    companion object{
        const val DEFAULT_FLAGS = 0
    }

    final override fun attachBaseContext(newBase: Context) {
        val language = LanguageManager.getSavedLanguage(newBase)
        val locale = if (language == "auto") {
            LanguageManager.toLocale(
                SystemLanguageManager.getSystemLanguageCode(
                    AppContext.getContext()
                )
            )
        } else {
            LanguageManager.toLocale(language)
        }
        log.logRaw(3,"baseActivity applyLanguageContext locale is $locale")
        // Shared state changes only when a sync repository has a current state; before that, only
        // this activity's context gets the locale.
        if(TabRegistry.syncRepository?.currentState != null){
            val config = AppBootstrap.config
            // Locale, tags and the access header's language change together under localeLock; the
            // header reads languageTag after updateLanguageTags has refreshed it.
            synchronized(config.localeLock) {
                config.appLocale = locale
                LanguageTags.updateLanguageTags(locale)
                config.getAccessHeadInfo().userInfo.language = LanguageTags.languageTag
            }
            TaskExecutor.getInstance().execute(DispatchTask(19, config, locale))
            AccessConfigProvider.log.logRaw(3, "setLocale, language: ${config.getAccessHeadInfo().userInfo.language}")
            AppContext.setLocale(locale)
        }
        val configuration = Configuration()
        // From API 24 a new configuration context carrying a LocaleList is returned; older
        // versions change newBase's resources in place and reuse newBase. Layout direction follows
        // the locale in both branches.
        val context =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale)
            configuration.setLocales(LocaleList(locale))
            configuration.setLayoutDirection(locale)
            newBase.createConfigurationContext(configuration)
        } else {
            @Suppress("DEPRECATION")
            configuration.locale = locale
            configuration.setLayoutDirection(locale)
            @Suppress("DEPRECATION")
            newBase.resources.updateConfiguration(
                configuration,
                newBase.resources.displayMetrics
            )
            newBase
        }
        super.attachBaseContext(context)
    }


    @Suppress("DEPRECATION")
    fun applyTransparentStatusBar() {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = getColor(R.color.transparent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        log.logError("BaseActivity onCreate ${this::class.java.simpleName}")
        LanguageManager.listeners.add(localeListener)
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }


    override fun onDestroy() {
        super.onDestroy()
        LanguageManager.listeners.remove(localeListener)
    }
}
