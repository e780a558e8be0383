// Stand-in for the mini-game SDK's feature-switch server client (the vendor's server is not
// available here). It POSTs the key and versions to the URL in the system property
// "minigame.switch.url" and reads {"enabled":bool,"min_request_interval_minutes":int}; with no
// URL set it throws, and MiniGameSwitchManager falls back to the stored or default value.
package com.tencent.minigame.wrapper.extendcommon.switcher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

object MiniGameSwitchClient {
    private val client by lazy { OkHttpClient() }

    suspend fun request(env: MiniGameSwitchEnv, key: MiniGameSwitchKey): CheckSdkSwitchResponse =
        withContext(Dispatchers.IO) {
            val url = System.getProperty("minigame.switch.url")
            if (url.isNullOrBlank()) throw MiniGameSwitchRequestException("feature switch url not set")
            val host = env.hostAppVersionProvider()
            val body = JSONObject()
                .put("key", key.storageKey)
                .put("is_release", env.isRelease)
                .put("sdk_version", env.sdkVersionProvider())
                .put("extend_sdk_version", env.extendSdkVersionProvider())
                .put("host_version_name", host.versionName)
                .put("host_version_code", host.versionCode)
                .put("bridge_version", env.minigameBridgeVersionProvider())
            val request = Request.Builder()
                .url(url)
                .post(body.toString().toRequestBody("application/json".toMediaType()))
                .build()
            client.newCall(request).execute().use { response ->
                val text = response.body?.string()
                if (!response.isSuccessful || text == null) {
                    throw MiniGameSwitchRequestException("feature switch request failed", response.code, text)
                }
                val json = JSONObject(text)
                CheckSdkSwitchResponse(
                    json.optBoolean("enabled", key.defaultEnabled),
                    json.optInt("min_request_interval_minutes", MiniGameSwitchDefaults.DEFAULT_MIN_REQUEST_INTERVAL_MINUTES)
                )
            }
        }
}
