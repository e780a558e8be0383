package com.seldenia.booster.utils

import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Downloads the setup package from [url] into [path], reporting progress in percent; runs on the
 * calling thread.
 */
class ZipDownloader(private val url: String, private val path: String, private val listener: Listener) {

    interface Listener {
        fun onProgress(progress: Int, downloadedBytes: Long, totalBytes: Long)
        fun onSuccess()
        fun onFailed(e: Exception)
    }

    fun download() {
        try {
            val request = Request.Builder().url(url).build()
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    throw IOException("HTTP ${response.code} for $url")
                }
                val body = response.body ?: throw IOException("Empty body for $url")
                val total = body.contentLength()
                var downloaded = 0L
                var lastProgress = -1
                BoosterGlobals.writeAtomically(File(path)) { out ->
                    body.byteStream().use { input ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val read = input.read(buffer)
                            if (read == -1) break
                            out.write(buffer, 0, read)
                            downloaded += read
                            // Without a length the progress stays at 0 until the end.
                            val progress = if (total > 0) (downloaded * 100 / total).toInt() else 0
                            if (progress != lastProgress) {
                                lastProgress = progress
                                listener.onProgress(progress, downloaded, total)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            listener.onFailed(e)
            return
        }
        listener.onSuccess()
    }

    private companion object {
        val client: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }
}
