/*
 * Caches the default WebView user agent in a volatile field using double-checked locking. It first
 * tries a stored preference, then falls back to WebSettings and hands that result to a background
 * TaskRunnable.
 */
package app.account

import android.util.Log
import android.webkit.WebSettings
import app.core.AppContext
import app.log.VerificationLogger
import app.task.TaskExecutor
import app.task.TaskRunnable

object WebSettingHelper {
    @Volatile
    private var userAgent: String? = null
    internal val LOG = VerificationLogger("WebSettingHelper")

    fun getUserAgent(): String {
        userAgent?.let { return it }
        synchronized(this) {
            // Checked again inside the lock, so only one thread performs the lookup.
            userAgent?.let { return it }
            val cached = runCatching {
                AppContext.getPrefs()?.getString("webview_default_user_agent", null)
            }.onFailure {
                // A failed preference read is logged and treated like a missing value.
                LOG.logCrash(5, "read system user agent cache failed", it)
            }.getOrNull()
            if (!cached.isNullOrBlank()) {
                LOG.logRaw(Log.DEBUG, "system user agent source=persistent")
                val currentAgent = cached
                userAgent = currentAgent
                return currentAgent
            }
            val value = WebSettings.getDefaultUserAgent(AppContext.getContext())
            LOG.logRaw(Log.DEBUG, "system user agent source=WebSettings")
            // A blank value is returned but not cached, so the next call queries WebSettings
            // again.
            if (value.isNotBlank()) {
                val currentAgent = value
                userAgent = currentAgent
                TaskExecutor.getInstance().execute(TaskRunnable(value, 8))
            }
            return value
        }
    }
}
