/*
 * Keeps a per-account Boolean that cachedValue returns only when the stored account id matches the
 * current one and the entry is fresh; below API 26 it reports false instead of null. The companion
 * inFlight map is shared by key, and callers lock on it before reading or changing it.
 */
package app.maintab

import account.AccountManager
import android.os.Build

import java.util.LinkedHashMap

class AndroidCacheStore : MainTabListener {
    @Volatile
    var cache: PZBaseJsonKeyStorage? = null

    @Volatile
    var cacheKey: String? = null

    override fun cachedValue(): Boolean? {
        if (Build.VERSION.SDK_INT < 26) return false
        if (cacheKey == AccountManager.current().id()) {
            var entry = cache
            if (entry != null) {
                val now = System.currentTimeMillis()
                val savedAt = entry.savedAt
                // An entry is valid for one day and only if its timestamp is not in the future
                if (savedAt <= 0L || now < savedAt || now - savedAt >= 86400000L) {
                    entry = null
                }
                if (entry != null) {
                    return entry.value
                }
            }
        }
        return null
    }

    companion object {
        @JvmField
        val inFlight = LinkedHashMap<String, Any>()
    }
}
