/*
 * Keeps two tags derived from the last locale passed to updateLanguageTags, which
 * LanguageManager.applyLanOnly calls on each apply; both stay empty until then.
 */
package app.language

import app.log.VerificationLogger
import java.util.Locale

object LanguageTags {

    private val log = VerificationLogger("LanguageHolderLog")

    var languageTag: String = ""
    var languageTagForService: String = ""

    fun updateLanguageTags(curLocal: Locale) {
        languageTag = curLocal.toLanguageTag()

        // Lookup uses the lowercased tag, so "zh-TW" is checked as "zh-tw"; with no map entry that
        // lowercased form is stored.
        var langTagService = languageTag.lowercase(Locale.ROOT)
        if (ServiceLanguageMap.serviceTags.containsKey(langTagService)) {
            langTagService = ServiceLanguageMap.serviceTags[langTagService]!!
        }
        languageTagForService = langTagService

        log.print(4, "languageTag to $languageTag, languageTagForService to $langTagService, local to ${curLocal.language}")
    }
}
