/*
 * Persists API responses in a disk cache and reads them back under two key schemes.
 * loadCachedResponse uses the MD5 of the request URL and reads an Entry. readNetworkFirst and
 * saveResponse hash scope, command, normalized body JSON and response type, and use
 * NetworkFirstEntry. Each stored value is one Java-serialized object in stream 0 of its entry. A
 * request rebuilds a saved response only when it yields the same key, and normalize strips
 * volatile fields so that repeated calls map to one key. Reads that throw remove the entry, so a
 * broken record is not read twice.
 */
package com.obsator.clientchannel.cache

import android.util.Log
import app.analytics.AnalyticsEvent
import app.analytics.ApiResponse
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import diskcache.DiskCache
import diskcache.DiskEditor
import helper.CacheHelper
import app.inject.ServiceProvider2
import com.google.gson.JsonParser
import app.system.ClientChannelLogger
import app.system.JsonUtils
import app.system.md5
import java.io.IOException
import java.io.ObjectInputStream

/**
 * 网络优先缓存管理器.
 */
class CacheManager(private val diskCache: DiskCache) {

    /**
     * 按 URL 的 MD5 读取缓存并转成响应.
     */
    fun loadCachedResponse(request: AnalyticsEvent): ApiResponse? {
        val cache: DiskCache = diskCache
        val url = request.url
        val key = url?.let { it.md5() } ?: ""
        return try {
            val snapshot = cache.snapshot(key)
            if (snapshot != null) {
                // Stream 0 must hold a serialized Entry, or the cast fails. toResponse still
                // returns null when the stored URL or method differs from the request's.
                snapshot.use { snap ->
                    ObjectInputStream(snap.streams[0]).use { stream ->
                        (stream.readObject() as Entry).toResponse(request)
                    }
                }
            } else {
                null
            }
        } catch (ignored: IOException) {
            // Unreadable records, records with missing classes, records of the wrong type and
            // invalid records are all removed, so the next lookup misses instead of failing again.
            // The caller only ever sees null.
            cache.remove(key)
            null
        } catch (ignored: ClassNotFoundException) {
            cache.remove(key)
            null
        } catch (ignored: ClassCastException) {
            cache.remove(key)
            null
        } catch (ignored: IllegalArgumentException) {
            cache.remove(key)
            null
        }
    }

    /**
     * 读取网络优先缓存, 读取失败时删除该条目.
     */
    fun readNetworkFirst(request: AnalyticsEvent): ApiResponse? {
        val cache = diskCache
        val cmd = request.cmd
        // This hashed key differs from the URL-MD5 key of loadCachedResponse, so the two lookups
        // read separate entries.
        val key = cacheKey(request)
        ClientChannelLogger.logDebug(
            TAG,
            "network-first cache lookup: key=" + tailKey(key) + ", " + describeRequest(request)
        )
        return try {
            val snapshot = cache.snapshot(key)
            if (snapshot == null) {
                ClientChannelLogger.logInfo(
                    TAG,
                    "network-first cache miss: key=" + tailKey(key) + ", cmd=" + cmd
                )
                // Returning here leaves the try block, so a miss neither logs an error nor removes
                // anything.
                return null
            }
            snapshot.use { snap ->
                ObjectInputStream(snap.streams[0]).use { stream ->
                    val response = (stream.readObject() as NetworkFirstEntry).response(request)
                    // Null means the stored JSON or the request type is absent, or the JSON did
                    // not parse into that type. This case is only logged as a warning, and the
                    // entry stays on disk, unlike the exception path below.
                    if (response == null) {
                        val message =
                            "network-first cache payload invalid: key=" + tailKey(key) + ", cmd=" + cmd + ", type=" + request.type
                        // Messages go to the installed logger sink when there is one, and
                        // otherwise straight to Android Log under the same tag prefix.
                        val sink = ClientChannelLogger.sink
                        if (sink != null) {
                            sink.logWarn("ClientChannel|" + TAG, message)
                        } else {
                            Log.w("ClientChannel|" + TAG, message)
                        }
                    } else {
                        ClientChannelLogger.logInfo(
                            TAG,
                            "network-first cache hit: key=" + tailKey(key) + ", cmd=" + cmd
                        )
                    }
                    response
                }
            }
        } catch (e: Exception) {
            // Any exception is logged with its class and message, and the entry is removed before
            // null is returned. This includes a record of another class and a serialVersionUID
            // mismatch.
            val message =
                "network-first cache read failed: key=" + tailKey(key) + ", cmd=" + cmd + ", type=" + e.javaClass.simpleName + ", msg=" + e.message
            val sink = ClientChannelLogger.sink
            if (sink != null) {
                sink.logPlain("ClientChannel|" + TAG, message)
            } else {
                Log.e("ClientChannel|" + TAG, message)
            }
            cache.remove(key)
            null
        }
    }

    /**
     * 保存网络成功响应.
     */
    @Synchronized
    fun saveResponse(response: ApiResponse): Boolean {
        val request = response.request
        // Responses without a target type or body are not stored, because
        // NetworkFirstEntry.response returns null for them anyway.
        if (request.type == null || response.body == null) {
            ClientChannelLogger.sink?.logDebug(
                "ClientChannel|" + TAG,
                "network-first cache skipped empty data: " + request.cmd
            )
            return false
        }
        val key = cacheKey(request)
        // Declared outside the try so that the failure path can abort an edit that was opened.
        var editor: DiskEditor? = null
        return try {
            editor = diskCache.edit(key)
            // A null editor throws here and is handled like any other write failure, returning
            // false. writeTo commits or discards the edit itself.
            NetworkFirstEntry(response).writeTo(editor!!)
            ClientChannelLogger.sink?.logDebug(
                "ClientChannel|" + TAG,
                "network-first cache updated: key=" + tailKey(key) + ", " + describeRequest(request)
            )
            true
        } catch (e: Exception) {
            val message =
                "network-first cache write failed: key=" + tailKey(key) + ", cmd=" + request.cmd + ", type=" + e.javaClass.simpleName + ", msg=" + e.message
            val sink = ClientChannelLogger.sink
            if (sink != null) {
                sink.logPlain("ClientChannel|" + TAG, message)
            } else {
                Log.e("ClientChannel|" + TAG, message)
            }
            if (editor != null) {
                try {
                    // Aborting is best-effort: an IOException from abort is swallowed, and the
                    // method still returns false.
                    editor.abort()
                } catch (ignored: IOException) {
                }
            }
            false
        }
    }

    companion object {
        private const val TAG = "CacheManager"

        /** 计算缓存 key 时忽略的易变字段 */
        @JvmField
        val IGNORED_KEYS = setOf(
            "ts", "timestamp", "timestamp_ms", "request_id", "nonce", "token",
            "auth_key", "device_id", "deviceid", "alsara", "alsara_token", "uuid", "user_id", "login_user_id", "ip",
            "cached_size"
        )

        /** 数组值需要排序的字段 */
        @JvmField
        val SORTED_ARRAY_KEYS = setOf("package_list", "package_names")

        @JvmField
        var cacheHelper: CacheHelper? = null

        @JvmField
        val lazyHelper = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceProvider2(10))

        /**
         * 由请求生成缓存 key
         */
        fun cacheKey(request: AnalyticsEvent): String {
            // Scope, command, normalized body JSON and type name are joined with '|' and hashed.
            // For example, scope "app", cmd "feed", body {"page":2,"ts":99} and type String give
            // app|feed|{"page":2}|java.lang.String. Requests that differ only in ts therefore
            // share one entry.
            val scope = request.hostState.scopeName()
            val cmd = request.cmd ?: ""
            val body = request.body
            val json = if (body == null) {
                ""
            } else {
                val raw = JsonUtils.toJson(body)
                try {
                    // If the body JSON does not parse, the raw JSON is hashed instead, so such
                    // requests only share a key when their text matches exactly.
                    normalize(JsonParser.parseString(raw), null)?.toString() ?: raw
                } catch (ignored: Exception) {
                    raw
                }
            }
            val type = request.type
            // Class types use their fully qualified name, and any other Type uses toString.
            val formattedType = if (type != null) (if (type is Class<*>) type.name else type.toString()) else ""
            val plainKey = listOf(scope, cmd, json, formattedType).joinToString(separator = "|")
            return "network_first_v3_" + plainKey.md5()
        }

        /** 从字符串里取最后10位 */
        fun tailKey(key: String): String {
            // Logs show only the last 10 characters of a key, and a shorter key is returned whole.
            return key.takeLast(10)
        }

        /**
         * 去掉易变字段并排序, 让参数 JSON 在计算 key 时保持稳定
         */
        fun normalize(element: JsonElement?, key: String?): JsonElement? {
            // Objects are rebuilt with sorted keys, and IGNORED_KEYS are dropped at every depth.
            // Arrays keep their order unless the enclosing key is in SORTED_ARRAY_KEYS, and
            // primitives and JsonNull pass through unchanged. For example,
            // {"ts":5,"package_list":["y","x"],"b":1} becomes {"b":1,"package_list":["x","y"]}.
            if (element != null) {
                if (element is JsonNull) {
                    return element
                }
                if (element is JsonArray) {
                    val result = JsonArray()
                    // Elements are normalized with a null key, so an array nested directly inside
                    // a sorted array is not itself sorted.
                    val items = element.asJsonArray.map { normalize(it, null) }
                    // Sorting compares each element's JSON text, so element order in the input no
                    // longer changes the key.
                    val ordered = if (key in SORTED_ARRAY_KEYS) items.sortedWith(compareBy { it.toString() }) else items
                    for (item in ordered) {
                        if (item != null) {
                            result.add(item)
                        }
                    }
                    return result
                }
                if (element is JsonObject) {
                    val result = JsonObject()
                    for (entry in element.asJsonObject.entrySet().sortedWith(compareBy { it.key })) {
                        val entryKey = entry.key
                        val value = entry.value
                        if (entryKey !in IGNORED_KEYS) {
                            val normalized = normalize(value, entryKey)
                            // JsonNull values are kept, so {"a":null} and {} still produce
                            // different keys.
                            if (normalized != null) {
                                result.add(entryKey, normalized)
                            }
                        }
                    }
                    return result
                }
            }
            return element
        }

        /**
         * Builds a log summary that never prints the arguments. It reports the first 10 characters
         * of the md5 of the normalized JSON and its length, so requests with equal keys show equal
         * arg values.
         */
        fun describeRequest(request: AnalyticsEvent): String {
            val body = request.body
            val json = if (body == null) {
                ""
            } else {
                val raw = JsonUtils.toJson(body)
                try {
                    normalize(JsonParser.parseString(raw), null)?.toString() ?: raw
                } catch (ignored: Exception) {
                    raw
                }
            }

            val cmd = request.cmd
            val method = request.method
            val hasUrl = !request.url.isNullOrBlank()
            val scope = request.hostState.scopeName()
            val argHash = json.md5().take(10)
            val argLen = json.length
            val type = request.type
            val formattedType = if (type != null) (if (type is Class<*>) type.name else type.toString()) else ""
            return "cmd=" + cmd +
                ", method=" + method +
                ", hasUrl=" + hasUrl +
                ", scope=" + scope +
                ", arg=" + argHash +
                ", argLen=" + argLen +
                ", type=" + formattedType
        }
    }
}
