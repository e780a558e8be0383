package com.seldenia.booster.utils

import app.booster5.BoosterSettings
import com.google.gson.Gson
import com.seldenia.booster.api.CommonHeaderProvider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

/**
 * The SDK's HTTP layer: every API call is a JSON POST to the API base URL, with the command in
 * its X-CMD header and the host's common headers. The request loop with endpoint failover
 * (app.dispatch3.DispatchTask kind 5) is set aside; requests here go to the base URL alone.
 */
object ApiNetwork {
    /** One Gson for every request body and response the SDK encodes or parses. */
    @JvmField
    val gson = Gson()

    /** Guards the API domains and what was resolved for them. */
    val domainLock = ReentrantLock()

    /** Addresses resolved per API host; dropped when the domains change. */
    val resolvedHosts = ConcurrentHashMap<String, List<String>>()

    /** The host requests last went to; null until one is picked or after a domain change. */
    @Volatile
    var activeHost: String? = null

    /** When (elapsed ms) activeHost last changed; 0 after a domain change. */
    @Volatile
    var hostSwitchedAt = 0L

    /**
     * Picks the URL for an API path when endpoint failover is running (the set-aside request loop);
     * null here, so reports name defaultRequestUrl().
     */
    @Volatile
    var urlResolver: UrlResolver? = null

    fun interface UrlResolver {
        fun resolve(path: String, secure: Boolean): String?
    }

    /** Gives the headers the host app adds to every request. */
    @Volatile
    var headerProvider: CommonHeaderProvider? = null

    @Volatile
    private var client: OkHttpClient? = null

    /** Builds a fresh client, so no connection made for the old domains is reused. */
    fun rebuildClient() {
        client = OkHttpClient.Builder()
            .connectTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(15L, TimeUnit.SECONDS)
            .build()
    }

    fun ensureInitialized() {
        if (client == null) {
            synchronized(this) {
                if (client == null) rebuildClient()
            }
        }
    }

    /**
     * The API base URL: the main domain the host set, else the configured backup address; the
     * setting `obsator.booster.api` (system property) points it elsewhere, e.g. at this machine in tests.
     */
    fun apiBaseUrl(): String {
        System.getProperty("obsator.booster.api")?.let { return it }
        val main = BoosterSettings.apiDomains.mainDomain
        return if (main != null && main.isNotEmpty()) "https://$main/api" else BoosterSettings.resolveApiUrl()
    }

    /** The URL a report names when no request endpoint is known. */
    fun defaultRequestUrl(): String = apiBaseUrl()

    /** Sends body on the request executor; callback gets the response or the failure. */
    fun enqueueRequest(body: String, headers: Map<String, String>, callback: HttpCallback) {
        BoosterExecutors.requestExecutor.execute {
            val result = try {
                execute(body, headers)
            } catch (e: Exception) {
                callback.onFailure(e)
                return@execute
            }
            callback.onSuccess(result)
        }
    }

    fun post(body: String, headers: Map<String, String>, callback: HttpCallback) = enqueueRequest(body, headers, callback)

    private fun execute(body: String, headers: Map<String, String>): HttpResult {
        ensureInitialized()
        val builder = Request.Builder()
            .url(apiBaseUrl())
            .post(body.toRequestBody("application/json; charset=utf-8".toMediaType()))
        headerProvider?.getHeaders()?.forEach { (name, value) -> builder.header(name, value) }
        headers.forEach { (name, value) -> builder.header(name, value) }
        requireNotNull(client).newCall(builder.build()).execute().use { response ->
            return HttpResult(response.body?.string() ?: "", response.code, response.message)
        }
    }
}
