/*
 * Builds the CommonReq header carried by the MiniGameApi requests: buildCommonReq fills identity,
 * session and timestamp, and buildDefaultCommonReq adds a validated country code on top.
 */
package app.booster3

import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import androidx.core.os.ConfigurationCompat
import app.init.AppBootstrap
import app.language.LanguageTags
import com.obsator.booster.pb.pz_config.nano.CommonReq
import app.registry.TabRegistry
import java.util.Locale

object CommonRequestFactory {
    fun buildCommonReq(deviceIdOverride: String? = null): CommonReq {
        val userInfo = TabRegistry.syncRepository?.currentState
        return CommonReq().apply {
            appId = "YOUR_APP_ID"
            ts = System.currentTimeMillis()
            // When deviceIdOverride is given, it replaces the e.c() value.
            deviceId = deviceIdOverride ?: com.bumptech.glide.e.c()
            language = LanguageTags.languageTag
            countryCode = ""
            // Only a positive id is sent, so a missing state or an id of 0 gives an empty string.
            userId = userInfo?.userId?.takeIf { id -> id > 0L }?.toString().orEmpty()
            token = userInfo?.authInfo?.token.orEmpty()
            versionCode = 108100
        }
    }

    fun buildDefaultCommonReq(): CommonReq {
        return buildCommonReq().apply {
            // The config country comes first; if it is invalid, the system locale's country is
            // tried, and an invalid result there becomes an empty string rather than null.
            countryCode = normalizeCountryCode(AppBootstrap.config.getAccessHeadInfo().deviceInfo.countryCode)
                ?: normalizeCountryCode(
                    try {
                        ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]!!.country
                    } catch (e: Exception) {
                        if (Build.VERSION.SDK_INT >= 24) LocaleList.getDefault()
                            .get(0).country else Locale.getDefault().country
                    }
                ).orEmpty()
        }
    }

    /**
     * Trims and upper-cases, then accepts exactly two ASCII letters: " us " gives "US", while
     * "USA" or "u1" give null.
     */
    fun normalizeCountryCode(countryCode: String): String? {
        val value = countryCode.trim()
            .uppercase(Locale.ROOT)
        if (value.length != 2 || value.any { char -> char !in 'A'..'Z' }) {
            return null
        }
        return value
    }
}
