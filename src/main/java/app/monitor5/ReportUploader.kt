package app.monitor5

import androidx.core.view.b1_2
import fileinfo.ReportData
import java.io.DataOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import java.util.zip.GZIPOutputStream

/**
 * Sends the monitor's reports (ReportData) to the report server: JSON reports gzipped to the
 * upload-json endpoint, reports with files as a multipart form to the upload-file endpoint. An
 * instance holds what one sender was built with (ExitInfoReporter: the context and the app id).
 * The callback hears the HTTP status (or -1 when nothing could be sent) and the answer's text.
 */
class ReportUploader(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val flag: Boolean,
    @JvmField val kind: Int,
) {
    companion object {
        /** "?timestamp=<now ms>&nonce=<client_identify>", "clientidnull" when the params have none. */
        @JvmStatic
        fun buildQueryString(data: ReportData): String {
            val nonce = data.params.optString("client_identify", "clientidnull")
            return "?timestamp=" + System.currentTimeMillis() + "&nonce=" + nonce
        }

        @JvmStatic
        fun uploadJson(data: ReportData, url: String, callback: ((Int, String?) -> Unit)?) {
            val headers = hashMapOf("Content-Encoding" to "gzip", "Content-Type" to "application/json")
            send(url, headers, callback) { out ->
                val zip = GZIPOutputStream(out)
                zip.write(data.params.toString().toByteArray())
                zip.finish()
            }
        }

        /**
         * Sends the params and each attached file; the files are deleted once sent, and on failure
         * those marked delWhenFail.
         */
        @JvmStatic
        fun uploadFile(data: ReportData, url: String, callback: ((Int, String?) -> Unit)?) {
            val boundary = UUID.randomUUID().toString().replace("-", "")
            val headers = hashMapOf("Content-Type" to "multipart/form-data; boundary=$boundary")
            val code = send(url, headers, callback) { out ->
                val text = DataOutputStream(out)
                text.writeBytes("--$boundary\r\nContent-Disposition: form-data; name=\"json\"\r\n")
                text.writeBytes("Content-Type: application/json\r\n\r\n")
                text.write(data.params.toString().toByteArray())
                text.writeBytes("\r\n")
                for (info in data.files) {
                    val file = File(info.filePath)
                    text.writeBytes("--$boundary\r\nContent-Disposition: form-data; name=\"file\"; filename=\"${file.name}\"\r\n")
                    text.writeBytes("Content-Type: application/octet-stream\r\n\r\n")
                    file.inputStream().use { it.copyTo(text, 8192) }
                    text.writeBytes("\r\n")
                }
                text.writeBytes("--$boundary--\r\n")
                text.flush()
            }
            val sent = code in 200..299
            for (info in data.files) {
                if (sent || info.delWhenFail) {
                    File(info.filePath).delete()
                }
            }
        }

        private fun send(
            url: String,
            headers: HashMap<String, String>,
            callback: ((Int, String?) -> Unit)?,
            body: (java.io.OutputStream) -> Unit,
        ): Int {
            var connection: HttpURLConnection? = null
            try {
                connection = b1_2(URL(url)).a(headers)
                if (connection == null) {
                    callback?.invoke(-1, "no connection")
                    return -1
                }
                connection.outputStream.use { body(it) }
                val code = connection.responseCode
                val stream = if (code >= 400) connection.errorStream else connection.inputStream
                val answer = stream?.bufferedReader()?.use { it.readText() }
                callback?.invoke(code, answer)
                return code
            } catch (t: Throwable) {
                callback?.invoke(-1, t.toString())
                return -1
            } finally {
                connection?.disconnect()
            }
        }
    }
}
