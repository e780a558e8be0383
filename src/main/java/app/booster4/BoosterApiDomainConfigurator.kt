/*
 * Reads the SDK business domains from remote switch config and hands them to
 * HuHuSolteZo.setApiDomains. applyApiDomains stops when the main domain is blank. Otherwise it
 * picks the backup key by isRussiaLanguage, which checks the saved app language before the system
 * locales. The logger records which of the three outcomes happened.
 */
package app.booster4

import android.content.res.Resources
import android.os.Build
import android.util.Log
import com.seldenia.booster.HuHuSolteZo
import com.obsator.swtich.ReportConfigHandler
import com.obsator.swtich.SwitchConfig
import app.core.AppContext
import app.language.LanguageManager
import app.log.VerificationLogger
import java.util.Locale

object BoosterApiDomainConfigurator {

    @JvmField
    val logger = VerificationLogger("BoosterApiDomainConfigLog")

    @JvmField
    val reportConfigHandler = ReportConfigHandler(3)

    @JvmStatic
    fun applyApiDomains() {
        // trim() makes a whitespace-only value count as empty, so nothing is set in that case.
        val mainDomain = SwitchConfig.queryConfig("booster_api_domain").trim()
        if (mainDomain.isEmpty()) {
            logger.logRaw(Log.INFO, "Rainbow 未下发 booster_api_domain，不设置 SDK 业务域名")
            return
        }
        val isRussia = isRussiaLanguage()
        // Russian users get the "_ru" backup key and everyone else gets "_global". The backup
        // value is passed on even when it is blank.
        val backupDomain = SwitchConfig.queryConfig(
            if (isRussia) "booster_api_backup_domain_ru"
            else "booster_api_backup_domain_global"
        ).trim()
        // The boolean result only decides whether an INFO or a WARN line is logged.
        val applied = HuHuSolteZo.setApiDomains(mainDomain, backupDomain)
        if (applied) {
            logger.logRaw(Log.INFO, "设置 SDK 业务域名，isRussia:$isRussia, main:$mainDomain, backup:$backupDomain")
        } else {
            logger.logRaw(Log.WARN, "SDK 业务域名配置无效，不覆盖 SDK 当前配置，isRussia:$isRussia")
        }
    }

    private fun isRussiaLanguage(): Boolean {
        // A saved app language of "ru" wins at once, whatever the device locales are.
        if (LanguageManager.getSavedLanguage(AppContext.getContext()) == "ru") return true
        val configuration = Resources.getSystem().configuration
        // On API 24 and above, any locale in the list counts, by language "ru" or country "RU", so
        // en-RU qualifies. Older devices check only the single configuration locale.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            (0 until configuration.locales.size()).any {
                val locale: Locale = configuration.locales.get(it)
                locale.language.equals("ru", ignoreCase = true) || locale.country.equals("RU", ignoreCase = true)
            }
        } else {
            val locale: Locale = configuration.locale
            locale.language.equals("ru", ignoreCase = true) || locale.country.equals("RU", ignoreCase = true)
        }
    }
}
