/*
 * Reads the device's system locale and maps it to one of the app's language codes, and registers
 * one broadcast receiver for system locale changes on the first initialize call. The receiver only
 * logs the new system code and does not call the listeners held here. LanguageManager.initialize
 * registers itself as a listener after initializing this object.
 */
package app.language

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.os.Build
import app.log.VerificationLogger
import java.util.Locale

object SystemLanguageManager {

    private val log = VerificationLogger("SystemLanguageManagerLog")

    // Application Context for receiving system language change broadcasts
    private var appContext: Context? = null

    // Listener list
    private val listeners = ArrayList<LanguageManager>()

    fun initialize(context: Context) {
        val applicationContext = context.applicationContext
        // Only a call made while appContext is still null stores the application context and
        // registers the receiver, so repeated calls register it once.
        if (appContext == null) {
            appContext = applicationContext
            registerLocaleChangeReceiver(appContext!!)
            log.print(4, "SystemLanguageManager initialized")
        }
    }

    private fun registerLocaleChangeReceiver(context: Context) {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                log.print(4, "System language changed to ${getSystemLanguageCode(context)}")
            }
        }
        context.registerReceiver(receiver, IntentFilter("android.intent.action.LOCALE_CHANGED"))
        log.print(3, "Locale change receiver registered")
    }

    fun addListener(listener: LanguageManager) {
        // A listener already in the list is ignored, so the list holds no duplicates.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
            log.print(3, "Language change listener added, total: ${listeners.size}")
        }
    }

    /**
     * Simplified system language detection - directly read system settings
     */
    @JvmStatic
    fun getSystemLanguageCode(context: Context): String {
        // Key: Use Resources.getSystem() to get system settings, not user settings
        val sysConf = Resources.getSystem().configuration
        // Resources.getSystem() gives the device configuration rather than the app's own, so a
        // locale applied by LanguageManager does not change this result.
        val loc: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sysConf.locales.get(0)
        } else {
            sysConf.locale
        }
        // The language decides, plus the country for pt and es: pt-BR gives pt_br, es-MX gives
        // es_419, zh-CN gives zh_tw, and an unlisted language such as fr gives en.
        return when (loc.language.lowercase()) {
            "en" -> "en"
            "zh" -> "zh_tw"
            "id", "in" -> "id"
            "ru" -> "ru"
            "pt" -> if (loc.country.equals("BR", ignoreCase = true)) "pt_br" else "pt"
            "es" -> if (LatinAmericanSpanish.isSpanishLatinAmerica(loc)) "es_419" else "es"
            "ar" -> "ar"
            else -> "en"
        }
    }

}
