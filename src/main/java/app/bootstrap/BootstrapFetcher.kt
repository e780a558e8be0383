/*
 * Fetches a route config over HTTPS from a list of configured endpoints and hands the first usable
 * body to RouteConfigStore. requestRefresh coalesces concurrent callers: only the first starts a
 * fetch on an IO coroutine, later callers just queue their callbacks, and every queued callback
 * gets that one result when the fetch ends. fetchBootstrapConfig tries endpoints in order. It
 * moves on after an error, a non-2xx or 304 response, an empty or oversized body, or a config the
 * store rejects.
 */
package app.bootstrap

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import androidx.core.os.ConfigurationCompat
import com.obsator.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class BootstrapFetcher(
    context: Context,
    private val routeStore: RouteConfigStore
) {
    private val appContext = context.applicationContext
    /**
     * SupervisorJob keeps one failed fetch coroutine from cancelling the scope, so later refreshes
     * can still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * True while a fetch is in flight; it is set and cleared only under the callbacks lock, so a
     * queued callback cannot miss the result.
     */
    private val refreshing = AtomicBoolean(false)
    private val callbacks = mutableListOf<Action>()
    /**
     * No retries or redirects, and each endpoint gets at most 2.5 s for the whole call, so four
     * endpoints bound a refresh to about 10 s; a 3xx answer counts as a failure rather than being
     * followed.
     */
    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(1200L, TimeUnit.MILLISECONDS)
        .readTimeout(1800L, TimeUnit.MILLISECONDS)
        .writeTimeout(1200L, TimeUnit.MILLISECONDS)
        .callTimeout(2500L, TimeUnit.MILLISECONDS)
        .retryOnConnectionFailure(false)
        .followRedirects(false)
        .followSslRedirects(false)
        .build()

    /**
     * Only the first caller's reason is sent; a caller arriving mid-fetch gets the result of the
     * fetch already running.
     */
    fun requestRefresh(reason: String, callback: Action?) {
        synchronized(callbacks) {
            if (callback != null) callbacks.add(callback)
            // Adding the callback before testing the flag, under one lock, means it either joins
            // the running fetch or is drained by the fetch this call starts.
            if (refreshing.getAndSet(true)) return
        }

        scope.launch {
            val success = fetchBootstrapConfig(reason)
            // The flag is cleared with the callbacks taken, so a later request starts a new fetch.
            val pending = synchronized(callbacks) {
                refreshing.set(false)
                callbacks.toList().also { callbacks.clear() }
            }
            // Callbacks run on the IO thread outside the lock; runCatching keeps one throwing
            // callback from stopping the rest.
            pending.forEach { runCatching { it(success) } }
        }
    }

    private suspend fun fetchBootstrapConfig(reason: String): Boolean {
        // Entries are trimmed, limited to https, dropped if they still contain REPLACE_WITH,
        // deduplicated and capped at four, keeping resource order.
        val endpoints = appContext.resources.getStringArray(R.array.bootstrap_config_endpoints)
        val endpoint = endpoints
            .asSequence()
            .map { it.trim() }
            .filter {
                it.startsWith("https://", ignoreCase = true) &&
                    !it.contains("REPLACE_WITH")
            }
            .distinct()
            .take(4)
            .toList()
        if (endpoint.isEmpty()) {
            RouteLog.w("Bootstrap config disabled: endpoint is not configured, reason=$reason")
            return false
        }

        for (rawEndpoint in endpoint) {
            try {
                val baseUrl = rawEndpoint.toHttpUrlOrNull() ?: continue
                // The country comes from the system configuration's first locale, falling back to
                // the default locale list or Locale.getDefault() if that throws.
                val locale = try {
                    ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]!!
                } catch (e: Exception) {
                    if (Build.VERSION.SDK_INT >= 24) {
                        LocaleList.getDefault()[0]!!
                    } else {
                        Locale.getDefault()
                    }
                }
                val url = baseUrl
                    .newBuilder()
                    .addQueryParameter("platform", "android")
                    .addQueryParameter("package_name", appContext.packageName)
                    .addQueryParameter("version_code", "108100")
                    .addQueryParameter("version_name", "1.08.10")
                    .addQueryParameter("country", locale.country.uppercase(Locale.US))
                    .addQueryParameter("config_id", "")
                    .build()
                val request = Request.Builder()
                    .url(url)
                    .header("Accept", "application/json")
                    .header("X-Bootstrap-Reason", reason.take(32))
                    .get()
                    .build()
                // A 304 skips to the next endpoint without logging; other non-2xx codes are logged
                // by host only.
                val responseBody = httpClient.newCall(request).execute().use { response ->
                    if (response.code == 304) return@use null
                    if (!response.isSuccessful) {
                        RouteLog.w("Bootstrap endpoint failed: ${baseUrl.host}, http=${response.code}")
                        return@use null
                    }
                    response.body?.source()?.let { source ->
                        // Read at most one byte past the limit so oversized bodies are detected.
                        source.request(16385L)
                        // Example: a 16384-byte body is read whole and accepted, while a longer
                        // one yields 16385 bytes and is rejected, as is an empty body.
                        val bootstrapBytes = source.buffer.readByteArray(minOf(source.buffer.size, 16385L))
                        if (bootstrapBytes.isEmpty() || bootstrapBytes.size > 16384) {
                            RouteLog.w("Bootstrap response rejected: invalid size")
                            return@use null
                        }
                        String(bootstrapBytes, Charsets.UTF_8)
                    }
                }

                if (responseBody == null) {
                    continue
                }

                // A config the store refuses does not end the loop; the next endpoint is tried.
                if (routeStore.acceptConfig(responseBody, BootstrapRouteOrigin(RouteSource.BOOTSTRAP, baseUrl.host))) {
                    RouteLog.i("Bootstrap refresh finished, reason=$reason, success=true")
                    return true
                }
            } catch (error: Throwable) {
                // Only the part before '?' is logged, so query parameters in the configured
                // endpoint stay out of the log.
                RouteLog.w("Bootstrap endpoint failed: ${rawEndpoint.substringBefore('?')}, ${error.message}")
            }
        }
        // Reached when every endpoint failed, was skipped or returned a rejected config.
        RouteLog.i("Bootstrap refresh finished, reason=$reason, success=false")
        return false
    }
}
