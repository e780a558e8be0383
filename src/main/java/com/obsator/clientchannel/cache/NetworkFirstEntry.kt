/*
 * A serializable record for the network-first cache that stores a response's code, message and
 * body as Gson JSON text. It rebuilds an ApiResponse by parsing that text into the requesting
 * call's type. writeTo serializes the record into a disk-cache editor and commits it, discarding
 * the entry when the editor reports errors.
 */
package com.obsator.clientchannel.cache

import app.analytics.AnalyticsEvent
import app.analytics.ApiResponse
import androidx.annotation.Keep
import diskcache.DiskCache
import diskcache.DiskEditor
import okhttp3.Headers
import app.system.JsonUtils
import java.io.IOException
import java.io.ObjectOutputStream
import java.io.Serializable

@Keep
internal class NetworkFirstEntry : Serializable {
    private var code = 0
    private var message: String? = null
    private var dataJson: String? = null

    constructor()

    constructor(response: ApiResponse) {
        code = response.code
        message = response.message
        dataJson = response.body?.let { JsonUtils.toJson(it) }
    }

    fun response(request: AnalyticsEvent): ApiResponse? {
        val json = dataJson ?: return null
        val type = request.type ?: return null
        // A String target receives the stored JSON text unchanged. Other types go through Gson,
        // and a parse failure becomes null.
        val data =
            if (type == String::class.java) json else runCatching { JsonUtils.gson.fromJson<Any?>(json, type) }.getOrNull()
        if (data == null) return null
        return ApiResponse(
            request = request,
            body = data,
            code = code,
            message = message ?: "network first cache",
            headers = Headers.headersOf(),
        )
    }

    @Throws(IOException::class)
    fun writeTo(editor: DiskEditor) {
        ObjectOutputStream(editor.newOutputStream()).use { it.writeObject(this) }
        // 提交编辑: 写入出错时放弃并删除该条目
        val cache = editor.cache
        if (editor.hasErrors) {
            DiskCache.completeEdit(cache, editor, false)
            cache.remove(editor.entry.key)
            return
        }
        DiskCache.completeEdit(cache, editor, true)
    }

    companion object {
        /**
         * Changing this value makes older records fail to deserialize, and readNetworkFirst then
         * deletes them.
         */
        private const val serialVersionUID = 2L
    }
}
