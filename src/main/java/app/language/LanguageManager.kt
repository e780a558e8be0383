package app.language

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import app.device.SettingsUtil
import app.log.VerificationLogger
import com.obsator.ObsaTorApp
import app.core.AppContext
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

object LanguageManager : AccessPolicy {
    private val log = VerificationLogger("LanguageManagerLog")

    // Currently active language and locale
    @Volatile
    private var currentLanguage: String? = null

    @Volatile
    private var currentLocale: Locale? = null

    private var initialized = false

    // Supported language codes
    private val supportedLanguageCodes = setOf("en", "zh_tw", "ru", "pt", "pt_br", "es", "es_419", "id", "ar")

    // Supported languages
    val supportedLanguages = listOf(
        LanguageInfo("auto", "Auto", "Auto"),
        LanguageInfo("en", "English", "English"),
        LanguageInfo("zh_tw", "繁體中文", "繁體中文"),
        LanguageInfo("ru", "Русский", "Русский"),
        LanguageInfo("pt", "Português", "Português"),
        LanguageInfo("pt_br", "Português (Brasil)", "Português (Brasil)"),
        LanguageInfo("es", "Español", "Español"),
        LanguageInfo("es_419", "Español (Latinoamérica)", "Español (Latinoamérica)"),
        LanguageInfo("id", "Bahasa Indonesia", "Bahasa Indonesia"),
        LanguageInfo("ar", "العربية", "العربية")
    )

    // Language change listeners
    val listeners = CopyOnWriteArrayList<() -> Unit>()

    /**
     * Initialize the language manager
     *
     * @param app ObsaTorApp application instance
     */
    fun initialize(app: ObsaTorApp) {
        // Repeat calls do nothing, so the receiver is registered only once.
        if (initialized) return

        // Initialize SystemLanguageManager
        SystemLanguageManager.initialize(app)
        // Register self as a language change listener
        SystemLanguageManager.addListener(this)

        initialized = true
        log.print(4, "LanguageManager initialized")
    }

    /**
     * Returns the saved language code, normalizing and re-saving it when needed
     */
    @JvmStatic
    fun getSavedLanguage(context: Context): String {
        val applicationContext = context.applicationContext
        val raw = SettingsUtil.getString(applicationContext, "app_language")
        val trimmed = raw?.trim().orEmpty()
        // A null or blank stored value becomes "auto". Unknown text is normalized to "en", never
        // kept as is.
        val normalized = if (trimmed.isEmpty()) "auto" else normalizeLanguageCode(trimmed)
        // Writes back only when the stored text differs, for example " ZH-TW" is saved again as
        // "zh_tw". A missing value is saved as "auto".
        if (raw != normalized) SettingsUtil.putString(applicationContext, "app_language", normalized)
        return normalized
    }

    /** The language code now applied ("auto" follows the system); before the first apply, the saved one. */
    fun currentLanguage(): String = currentLanguage ?: getSavedLanguage(AppContext.getContext())

    fun applyLanguage(
        languageCode: String,
        locale: Locale,
        skipNotification: Boolean = false,
        forceNotification: Boolean = false
    ) {
        // This is computed before the fields below are overwritten. Only language and country are
        // compared, so a script or variant change alone counts as no change. On the first call
        // currentLocale is null, so this is true.
        val languageChanged = languageCode != currentLanguage ||
            currentLocale?.language != locale.language ||
            currentLocale?.country != locale.country

        // Always save the selected language
        SettingsUtil.putString(AppContext.getContext(), "app_language", languageCode)

        // The locale is applied before state is updated and before listeners run, so listeners see
        // the new resources.
        applyLanOnly(locale)

        currentLanguage = languageCode
        currentLocale = locale

        // Only notify listeners if not skipped and either language changed or force notification is enabled
        if (!skipNotification && (languageChanged || forceNotification)) {
            // forceNotification fires even without a change, but skipNotification overrides it.
            notifyLanChange()
        }
    }

    fun applyLanOnly(locale: Locale) {
        val context = AppContext.getContext()

        log.print(3, "applyLanOnly locale=${locale.toLanguageTag()}")

        // 1. Update Java default Locale
        Locale.setDefault(locale)

        // 2. Update LanguageHolder
        LanguageTags.updateLanguageTags(locale)

        // 3. Build complete Configuration
        val baseConf = context.resources.configuration
        // The copy keeps the live configuration untouched until updateConfiguration runs.
        val conf = Configuration(baseConf)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // API 24+ use LocaleList
            conf.setLocale(locale)
            // This replaces the whole list with a single locale, so no fallback locales remain.
            conf.setLocales(LocaleList(locale))
        } else {
            conf.locale = locale
        }

        // Support RTL layouts
        conf.setLayoutDirection(locale)

        // 4. Apply Configuration to ApplicationContext (not Activity!)
        context.applicationContext.resources.updateConfiguration(
            conf,
            context.applicationContext.resources.displayMetrics
        )

        // 5. Also update original context
        if (context !== context.applicationContext) {
            // AppContext.getContext() may not be the application context, and then its resources need
            // their own update.
            context.resources.updateConfiguration(conf, context.resources.displayMetrics)
        }
    }


    private fun notifyLanChange() {
        log.print(3, "notifyLanChange")
        for (listener in listeners) {
            // One failing listener does not stop the rest. Only Exception is caught.
            try {
                listener.invoke()
            } catch (e: Exception) {
                log.e("Language change listener error: ${e.message}")
            }
        }
    }

    /**
     * Converts a language code to its Locale
     */
    fun toLocale(languageCode: String): Locale {
        // Normalizing first lets aliases like "english" or "zh-TW" resolve. "auto" and unknown
        // codes fall through to "en-US", not to the system locale.
        return Locale.forLanguageTag(when (normalizeLanguageCode(languageCode)) {
            "zh_tw" -> "zh-TW"
            "pt_br" -> "pt-BR"
            "ru" -> "ru-RU"
            "pt" -> "pt"
            "id" -> "id-ID"
            "es" -> "es"
            "ar" -> "ar"
            "es_419" -> "es-419"
            else -> "en-US" // English fallback
        })
    }

    fun normalizeLanguageCode(languageCode: String): String {
        // For example, " PT_BR " becomes "pt-br" and then "pt_br".
        val code = languageCode.trim().lowercase().replace('_', '-')
        return when (code) {
            "auto", "automatic", "system" -> "auto"
            "en", "english" -> "en"
            "zh-tw", "chinese", "繁體中文", "traditional-chinese" -> "zh_tw"
            "pt-br", "portuguese (brazil)", "português (brasil)" -> "pt_br"
            "pt", "portuguese", "português" -> "pt"
            "ru", "russian", "русский" -> "ru"
            "es", "spanish", "español" -> "es"
            "es-419", "spanish (latin america)", "español (latinoamérica)" -> "es_419"
            "id", "in", "indonesian", "bahasa indonesia" -> "id"
            "ar", "arabic", "العربية" -> "ar"
            else -> when {
                code.startsWith("en-") -> "en"
                code.startsWith("pt-") -> "pt"
                // Every Chinese tag, including "zh-CN", maps to "zh_tw".
                code.startsWith("zh-") -> "zh_tw"
                code.startsWith("ru-") -> "ru"
                // This must come before the "es-" check, or "es-MX" would give "es" instead of
                // "es_419".
                LatinAmericanSpanish.isSpanishLatinAmerica(Locale.forLanguageTag(code)) -> "es_419"
                code.startsWith("es-") -> "es"
                // "in" is the older Java code for Indonesian.
                code.startsWith("id-") ||
                    code.startsWith("in-") -> "id"
                code.startsWith("ar-") -> "ar"
                else -> "en"
            }
        }
    }
}
