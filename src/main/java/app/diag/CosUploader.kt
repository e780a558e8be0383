/*
 * Runs a multipart upload to an object storage service over HTTP. uploadPart PUTs one part and
 * returns its ETag, and listMultipartUploads fetches the ETags the server already holds.
 * completeMultipartUpload POSTs the ordered ETag list to finish the upload, and parseUploadId
 * extracts the upload id from an XML reply. Each request collects its query parameters and signed
 * headers in sorted TreeMaps, and buildAuthorization turns them into the Authorization header, so
 * every signed header must be added before signing. Each call builds its own OkHttp client with
 * RetryInterceptor and blocks the calling thread until the response arrives.
 */
package app.diag

import android.net.Uri
import android.os.SystemClock
import android.util.Base64
import android.util.Log
import android.util.Xml
import app.log.Logger
import app.parcel.HashHelper
import fn.JsonUtils
import com.tencent.tddiag.protocol.TmpCosSecretInfo
import java.io.IOException
import java.io.StringReader
import java.io.StringWriter
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TreeMap
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

internal object CosUploader {
    val timestampFormat = SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.ENGLISH)

    fun uploadPart(
        ticket: TmpCosSecretInfo,
        cosPath: String,
        uploadId: String,
        partId: String,
        partData: ByteArray
    ): String {
        logInfo("upload part $partId of $cosPath")
        val start = SystemClock.elapsedRealtime()

        // TreeMap keeps keys sorted, so the signed parameter string, the header string and their
        // key lists in buildAuthorization all come out in the same lexicographic order.
        val cosParams = TreeMap<String, String>()
        val cosHeaders = TreeMap<String, String>()
        // Both query parameters appear in the URL and also, lowercased and encoded, in cosParams,
        // so the signature covers them.
        val url = "$cosPath?partNumber=$partId&uploadId=$uploadId"
        cosParams.putEncodedParam("partNumber", partId)
        cosParams.putEncodedParam("uploadId", uploadId)
        val requestBuilder = Request.Builder()
        requestBuilder.url(url)
        val uri = Uri.parse(cosPath)
        // Uri.parse does not validate its input; a cosPath without a host or path yields null here
        // and fails with IOException before any request is sent.
        val httpHost = uri.host ?: throw IOException("Invalid url $cosPath")
        val path = uri.path ?: throw IOException("Invalid url $cosPath")
        // Host is only signed and is not set on the builder; OkHttp sends a Host header derived
        // from the URL.
        cosHeaders.addHeader("Host", httpHost, null)
        cosHeaders.addHeader("Content-Type", "application/zip", requestBuilder)
        cosHeaders.addHeader("Content-Length", partData.size.toString(), requestBuilder)
        // Base64 of the raw 16-byte MD5 digest; NO_WRAP leaves out the trailing newline that would
        // corrupt the header value.
        val md5 = Base64.encodeToString(HashHelper.hash("MD5", partData), Base64.NO_WRAP)
        cosHeaders.addHeader("Content-MD5", md5, requestBuilder)
        // Signing must come after every addHeader call, because a header added to the map later
        // would be sent but would be missing from q-header-list and the signed string.
        val authorization = buildAuthorization("put", path, cosParams, cosHeaders, ticket)
        requestBuilder.addHeader("Authorization", authorization)
        // The security token is added only to the request and not to cosHeaders, so it is sent but
        // not signed.
        if (!ticket.securityToken.isNullOrEmpty()) {
            requestBuilder.addHeader("x-cos-security-token", ticket.securityToken!!)
        }
        val body = partData.toRequestBody()
        requestBuilder.put(body)
        // This client uses 30 s connect and 60 s read and write timeouts, and every call goes
        // through RetryInterceptor.
        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(RetryInterceptor(3))
            .build()
        client.newCall(requestBuilder.build()).execute().use { response ->
            if (response.isSuccessful) {
                // A 2xx reply counts only if it carries a non-empty ETag; otherwise control falls
                // through to the throw, whose message includes the status code and body.
                response.header("ETag")?.let {
                    if (it.isNotEmpty()) {
                        logInfo(
                            "upload part finish $partId cost " +
                                    "${SystemClock.elapsedRealtime() - start}ms"
                        )
                        return it
                    }
                }
            }
            throw IOException(
                "upload part error code=${response.code} rsp=${response.body?.string()}"
            )
        }
    }

    /**
     * Scans for the first UploadId start tag and returns its text: for
     * "<Result><UploadId>abc</UploadId></Result>" the result is "abc", while "<UploadId/>" gives
     * an END_TAG after the start tag and ends in the IOException.
     */
    fun parseUploadId(xml: String): String {

        try {
            val parser = Xml.newPullParser()
            parser.setInput(StringReader(xml))
            var eventType = parser.eventType
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG && parser.name == UPLOAD_ID_TAG) {
                    val next = parser.next()
                    if (next == XmlPullParser.TEXT) {
                        val text = parser.text
                        if (!text.isNullOrEmpty()) {
                            return text
                        }
                    }
                    // Only the first UploadId element is examined; if it has no text or empty
                    // text, the loop stops.
                    break
                }
                eventType = parser.next()
            }
        } catch (e: XmlPullParserException) {
        } catch (e: IOException) {
        }

        // Parser errors are swallowed above, so every failure surfaces as this single IOException
        // carrying the raw XML.
        throw IOException("parse uploadId error $xml")
    }

    /**
     * Builds the string to sign as four newline-ended lines, e.g.
     * "put\n/obj\npartnumber=2&uploadid=x\ncontent-length=5&content-md5=...&content-type=application%2Fzip&host=h\n".
     * It then hashes that string with SHA-1 and signs the hash with a key derived from the
     * ticket's secret key.
     */
    private fun buildAuthorization(
        method: String,
        file: String,
        cosParams: TreeMap<String, String>?,
        headerMap: TreeMap<String, String>,
        ticket: TmpCosSecretInfo
    ): String {

        // The window is "start;end", with start from JsonUtils.currentTime() and end from the
        // ticket's expiredTime.
        val signTime = "${JsonUtils.currentTime()};${ticket.expiredTime}"
        val formatString = StringBuilder().apply {
            append(method).append('\n')
            append(file).append('\n')
            // With null cosParams this line is empty but its newline stays, so the string always
            // has four lines.
            append(cosParams?.map { "${it.key}=${it.value}" }?.joinToString("&") ?: "")
                .append('\n')
            append(headerMap.map { "${it.key}=${it.value}" }.joinToString("&")).append('\n')
        }
        Logger.d("formatString=$formatString")
        val formatSha1 = HashHelper.bytesToHex(
            HashHelper.hash("SHA-1", formatString.toString().toByteArray())
        )
        Logger.d("formatSha1=$formatSha1")
        // src holds the algorithm name, the time window and the hex SHA-1 of formatString, each
        // followed by a newline.
        val src = "sha1\n$signTime\n$formatSha1\n"
        Logger.d("src=$src")
        // Two-stage HMAC-SHA1: signKey comes from signTime and the secret key, then signature from
        // src and the hex signKey. A null secretKey throws NullPointerException.
        val signKey = HashHelper.bytesToHex(HashHelper.hmac("HmacSHA1", signTime, ticket.secretKey!!))
        Logger.d("signKey=***")
        val signature = HashHelper.bytesToHex(HashHelper.hmac("HmacSHA1", src, signKey))
        Logger.d("signature=***")
        // The key lists are joined with ';' in the same sorted order used in formatString, e.g.
        // "partnumber;uploadid".
        val paramKeys = cosParams?.keys?.joinToString(";") ?: ""
        Logger.d("paramKeys=$paramKeys")
        val headerKeys = headerMap.keys.joinToString(";")
        Logger.d("headerKeys=$headerKeys")

        // The same signTime fills both q-sign-time and q-key-time, and q-ak carries the secret id.
        return buildString {
            append("q-sign-algorithm=").append("sha1")
            append("&q-ak=").append(ticket.secretId)
            append("&q-sign-time=").append(signTime)
            append("&q-key-time=").append(signTime)
            append("&q-header-list=").append(headerKeys)
            append("&q-url-param-list=").append(paramKeys)
            append("&q-signature=").append(signature)
        }
    }

    /**
     * GETs the part listing for uploadId and returns an array of size partsNum indexed by part
     * number minus one, with null for each part the server does not list. Throws IOException on an
     * invalid URL, a non-2xx status, an empty body or bad XML.
     */
    fun listMultipartUploads(
        ticket: TmpCosSecretInfo,
        cosPath: String,
        uploadId: String,
        partsNum: Int
    ): Array<String?> {
        logInfo("list multipart upload")
        val cosParams = TreeMap<String, String>()
        val cosHeaders = TreeMap<String, String>()
        val url = "$cosPath?uploadId=$uploadId"
        cosParams.putEncodedParam("uploadId", uploadId)
        val requestBuilder = Request.Builder()
        requestBuilder.url(url)
        val uri = Uri.parse(cosPath)
        val httpHost = uri.host ?: throw IOException("Invalid url $cosPath")
        val path = uri.path ?: throw IOException("Invalid url $cosPath")
        cosHeaders.addHeader("Host", httpHost, null)
        cosHeaders.addHeader("Content-Type", "application/zip", requestBuilder)
        val authorization = buildAuthorization("get", path, cosParams, cosHeaders, ticket)
        requestBuilder.addHeader("Authorization", authorization)
        if (!ticket.securityToken.isNullOrEmpty()) {
            requestBuilder.addHeader("x-cos-security-token", ticket.securityToken!!)
        }
        requestBuilder.get()
        // No timeouts are set here, so OkHttp's defaults apply.
        val client = OkHttpClient.Builder()
            .addInterceptor(RetryInterceptor(3))
            .build()
        client.newCall(requestBuilder.build()).execute().use { response ->
            val rsp = response.body?.string()
            if (!response.isSuccessful || rsp.isNullOrEmpty()) {
                throw IOException("list multipart error code=${response.code} rsp=$rsp")
            }
            return parseUploadList(partsNum, rsp)
        }
    }

    /**
     * With parts=3 and a listing of Part 1 with ETag "a" and Part 3 with ETag "c", the result is
     * ["a", null, "c"].
     */
    private fun parseUploadList(parts: Int, xml: String): Array<String?> {
        val etags = arrayOfNulls<String>(parts)
        try {
            val parser = Xml.newPullParser()
            parser.setInput(StringReader(xml))
            var eventType = parser.eventType
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG && parser.name == "Part") {
                    val (num, etag) = parser.parsePart()
                    // A PartNumber outside 1..parts, one that failed to parse and stayed 0, or a
                    // missing ETag rejects the whole listing; a repeated number overwrites the
                    // earlier ETag.
                    if (num !in 1..parts || etag.isEmpty()) {
                        throw IOException("parse upload list error")
                    }
                    etags[num - 1] = etag
                }
                eventType = parser.next()
            }
        } catch (e: XmlPullParserException) {
            throw IOException("parse upload list error")
        }
        return etags
    }

    /**
     * POSTs the XML list of parts to finish the upload; the body's length and MD5 are signed along
     * with Host and Content-Type.
     */
    fun completeMultipartUpload(
        ticket: TmpCosSecretInfo,
        cosPath: String,
        uploadId: String,
        etagList: Array<String>
    ) {
        logInfo("complete multipart upload of $cosPath")
        val cosParams = TreeMap<String, String>()
        val cosHeaders = TreeMap<String, String>()
        val url = "$cosPath?uploadId=$uploadId"
        cosParams.putEncodedParam("uploadId", uploadId)
        val requestBuilder = Request.Builder()
        requestBuilder.url(url)
        val uri = Uri.parse(cosPath)
        val httpHost = uri.host ?: throw IOException("Invalid url $cosPath")
        val path = uri.path ?: throw IOException("Invalid url $cosPath")
        cosHeaders.addHeader("Host", httpHost, null)
        cosHeaders.addHeader("Content-Type", "application/xml", requestBuilder)
        val rspData = StringWriter().use { writer ->
            val serializer = Xml.newSerializer()
            serializer.setOutput(writer)
            serializer.startDocument("utf-8", null)
            serializer.startTag(null, "CompleteMultipartUpload")
            // Parts are numbered by array position, so etagList[0] must hold part 1's ETag.
            etagList.forEachIndexed { index, etag ->
                serializer.startTag(null, "Part")
                    .startTag(null, "PartNumber").text((index + 1).toString()).endTag(null, "PartNumber")
                    .startTag(null, "ETag").text(etag).endTag(null, "ETag")
                    .endTag(null, "Part")
            }
            serializer.endTag(null, "CompleteMultipartUpload")
            serializer.endDocument()
            writer.flush()
            return@use writer.toString()
        }
        // Content-Length and Content-MD5 are computed from the serialized XML and must be added
        // before buildAuthorization so that they are signed.
        cosHeaders.addHeader("Content-Length", rspData.length.toString(), requestBuilder)
        val md5 = Base64.encodeToString(HashHelper.hash("MD5", rspData.toByteArray()), Base64.NO_WRAP)
        cosHeaders.addHeader("Content-MD5", md5, requestBuilder)
        val authorization = buildAuthorization("post", path, cosParams, cosHeaders, ticket)
        requestBuilder.addHeader("Authorization", authorization)
        if (!ticket.securityToken.isNullOrEmpty()) {
            requestBuilder.addHeader("x-cos-security-token", ticket.securityToken!!)
        }
        requestBuilder.post(rspData.toRequestBody())
        val client = OkHttpClient.Builder()
            .addInterceptor(RetryInterceptor(3))
            .build()
        client.newCall(requestBuilder.build()).execute().use { response ->
            if (response.isSuccessful) {
                logInfo("upload multipart finish")
                return
            }
            val rsp = response.body?.string()

            throw IOException("complete multipart error code=${response.code} rsp=$rsp")
        }
    }

    /**
     * The key is lowercased and the value URL-encoded for signing only, e.g. uploadId "a b/c"
     * becomes uploadid=a+b%2Fc; the request URL is built separately from the raw value.
     */
    private fun TreeMap<String, String>.putEncodedParam(key: String, value: String) {
        this[key.lowercase()] = URLEncoder.encode(value, "UTF-8")
    }

    /**
     * The raw value goes on the request when a builder is given, and the lowercased key with the
     * encoded value goes into the signing map; a null builder means signed only.
     */
    private fun TreeMap<String, String>.addHeader(
        key: String,
        value: String,
        builder: Request.Builder?
    ) {
        builder?.addHeader(key, value)
        this[key.lowercase()] = URLEncoder.encode(value, "UTF-8")
    }

    /**
     * Called with the parser on a Part start tag; consumes events up to the matching Part end tag.
     * Parse errors stop early and return whatever was read, so a missing or bad number stays 0 and
     * a missing ETag stays empty.
     */
    private fun XmlPullParser.parsePart(): Pair<Int, String> {
        var num = 0
        var etag = ""
        try {
            var eventType = next()
            while (eventType != XmlPullParser.END_DOCUMENT &&
                !(eventType == XmlPullParser.END_TAG && name == "Part")
            ) {
                when {
                    eventType == XmlPullParser.START_TAG && name == "PartNumber" -> {
                        if (next() == XmlPullParser.TEXT) {
                            // A non-numeric PartNumber throws NumberFormatException, caught below,
                            // which leaves num at 0.
                            num = text.toInt()
                        }
                    }
                    eventType == XmlPullParser.START_TAG && name == "ETag" -> {
                        if (next() == XmlPullParser.TEXT) {
                            etag = text
                        }
                    }
                }
                eventType = next()
            }
        } catch (e: XmlPullParserException) {
        } catch (e: IOException) {
        } catch (e: NumberFormatException) {
        }

        return Pair(num, etag)
    }

    // Sends to the diagnose logger when one is installed, otherwise to logcat
    private fun logInfo(msg: String) {
        val adapter = Logger.adapter
        if (adapter != null) {
            adapter.printDiagnoseLog(TAG, msg, null)
        } else {
            Log.i(TAG, msg)
        }
    }

    private const val TAG = "tddiag.cos"

    private const val UPLOAD_ID_TAG = "UploadId"
}
