// Roles of e that nothing builds or calls, set aside unchanged (out of the build).
package com.bumptech.glide

import android.text.TextUtils
import app.booster.metrics.ReportValidator
import app.booster3.GameUserIdDecision
import app.parcel.HashHelper
import app.report.ObsaTorReporter
import com.applovin.mediation.MaxAd
import com.google.android.gms.internal.play_billing.h0
import com.google.android.gms.internal.play_billing.m0
import com.google.android.gms.internal.play_billing.n0
import com.google.android.gms.internal.play_billing.s1_2
import com.google.android.gms.internal.play_billing.w0
import holders.Holder
import holders.ReadOnlyHolder
import holders.SerializableHolder
import httpdns.log.HttpDnsLogger
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.onSuccess
import kotlinx.coroutines.runBlocking
import alsara.AlsaraManager
import java.io.Serializable
import java.util.Locale

public abstract class eRoles {
    public companion object {
        /**
         * Companion fields are process-wide statics. b, c and d start null and a_5 starts at 2
         * until a caller assigns them, and every reader sees the same value.
         */
        public var b: http.HttpConfiguration? = null

        public var c: http.HttpCache? = null

        public var d: httpreport.HttpReporter? = null

        public var a_5: Int = 2

        /**
         * Builds one EventRecord from the name, appends every param in call order and passes the
         * record to s1_2.t().e; an empty vararg gives a record with no params.
         */
        public fun a(eventName: String?, vararg params: String?) {
            val builder = eventlog.EventRecord(eventName)
            builder.addParams(*params)
            s1_2.t().e(builder)
        }

        // Checks whether a raw HTTP response has received its whole body according to Content-Length
        public fun b(text: String?): Boolean {
            // Null or empty text, and text without the blank line that ends the headers, both fall
            // through to the final false.
            if (!(TextUtils.isEmpty(text))) {
                val pos: Int = text!!.indexOf("\r\n\r\n")
                if (pos < 0) {
                    HttpDnsLogger.debug("HttpDns not finish header recv")
                } else {
                    // The body is everything after the first CRLFCRLF, and its length in chars is
                    // what gets compared with Content-Length below.
                    val body: String = text.substring(pos + 4)
                    val headerLines: MutableMap<String?, String?> =
                        HashMap<String?, String?>()
                    // The split covers the whole text, so body lines are scanned by the same loop;
                    // index 0, the status line, is skipped, and a single-line text gives an empty
                    // range.
                    val lines: Array<String> =
                        text.split("\r\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    for (i in 1..lines.size - 1) {
                        val line = lines[i]
                        val len: Int = line.length
                        var nameStart = 0
                        // Each line is read as name, optional colon, then value: leading
                        // whitespace is skipped, the name stops at the first colon or whitespace,
                        // and the colon is searched for from there.
                        while ((nameStart < line.length && Character.isWhitespace(line.get(nameStart)))) {
                            nameStart++
                        }
                        var nameEnd: Int = nameStart
                        while (((nameEnd < len) && ((line.get(nameEnd) != ':') && (!(Character.isWhitespace(line.get(nameEnd))))))) {
                            nameEnd++
                        }
                        var colonFound: Boolean = false
                        var colonIndex: Int = nameEnd
                        while (colonIndex < len) {
                            if (line.get(colonIndex) == ':') {
                                colonFound = true
                                break
                            }
                            colonIndex++
                        }
                        // Steps once past a found colon, then past whitespace. For
                        // "Content-Length: 12 " (19 chars) the colon is at 14, this loop leaves
                        // colonIndex at 16, the trim below cuts the end from 19 to 18, and the
                        // value is "12".
                        while ((colonFound || ((colonIndex < line.length) && Character.isWhitespace(
                                line.get(colonIndex)
                            )))
                        ) {
                            colonFound = false
                            colonIndex++
                        }
                        var colonLength: Int = line.length
                        while (((colonLength > colonIndex) && Character.isWhitespace(
                                line.get(colonLength - 1)
                            ))
                        ) {
                            colonLength--
                        }
                        val name: String = line.substring(nameStart, nameEnd)
                        // With no colon, colonIndex and colonLength both equal the line length, so
                        // the name is stored with an empty value.
                        if (colonIndex <= colonLength) {
                            val value: String = line.substring(colonIndex, colonLength)
                            // Names are lowercased with the default locale, and the lookup below
                            // lowercases the same way; a repeated name joins its values with a
                            // comma.
                            val key: String = name.lowercase(Locale.getDefault())
                            val orgValue = headerLines.get(key)
                            if (orgValue != null) {
                                headerLines.put(key, orgValue + "," + value)
                            } else {
                                headerLines.put(key, value)
                            }
                        }
                    }
                    val receivedContentLenStr =
                        headerLines.get("Content-Length".lowercase(Locale.getDefault()))
                    HttpDnsLogger.debug(
                        "HttpDns Content-Length len:%s, recved body:%d",
                        receivedContentLenStr,
                        body.length
                    )
                    if (receivedContentLenStr != null) {
                        try {
                            // A joined duplicate such as "5,5", or any non-number, throws here and
                            // yields false. Otherwise the result is true only for an exact match,
                            // e.g. 5 and "hello"; a shorter or longer body gives false.
                            val receivedContentLen: Int = receivedContentLenStr.toInt()
                            if (body.length == receivedContentLen) {
                                return true
                            } else {
                                return false
                            }
                        } catch (e: Exception) {
                            HttpDnsLogger.error("exception: %s", e)
                            return false
                        }
                    } else {
                        return false
                    }
                }
            }
            return false
        }

        public fun c(): String {
            // Any exception from AlsaraManager, or a null id, yields an empty string. The result is
            // never null and is trimmed.
            val id = runCatching { AlsaraManager.getInstance().getId() }.getOrNull()
            return (id ?: "").trim()
        }

        /**
         * Picks the first non-blank id by priority: n1 (non-anonymous), then n2 (neither flag
         * set), then the first non-blank element of n3 (anonymous). Blank means empty or
         * whitespace only. If none is found, a fresh random UUID goes through
         * HashHelper.fallbackId, so each such call can give a different id.
         */
        public fun d(n1: String?, n2: String?, n3: MutableList<String?>): GameUserIdDecision {
            if (((n1 != null) && !(n1.isBlank()))) {
                return GameUserIdDecision(resolved = n1, isNonAnonymous = true, isAnonymous = false)
            }
            if (((n2 != null) && !(n2.isBlank()))) {
                return GameUserIdDecision(
                    resolved = n2,
                    isNonAnonymous = false,
                    isAnonymous = false
                )
            }
            for (element in n3) {
                if (element != null && !element.isBlank()) {
                    return GameUserIdDecision(
                        resolved = element,
                        isNonAnonymous = false,
                        isAnonymous = true
                    )
                }
            }
            return GameUserIdDecision(
                resolved = HashHelper.fallbackId(java.util.UUID.randomUUID().toString()),
                isNonAnonymous = false,
                isAnonymous = true
            )
        }

        // Rough byte estimate: about 3 bytes per character plus a fixed overhead per event and per field
        public fun e(event: String, params: Map<String, Any>): Long {
            // Starts at 3 bytes per event char plus 4096, which is the whole result for an empty
            // map; "abc" gives 4105.
            var size: Long = event.length * 3L + 4096L
            for (entry in params.entries) {
                val key: String = entry.key
                val value: Any = entry.value
                // fieldLen already includes the running size, so the assignment below adds this
                // field on top of all earlier ones. With size 4105, key "n" and value 5, fieldLen
                // is 3 + 96 + 4105 = 4204, the number costs 16, and size becomes 4220.
                val fieldLen: Long = key.length * 3L + 96 + size
                val utf8Len: Long
                if (value is CharSequence) {
                    // Only booster_msg text is normalized before its UTF-8 length is taken. Other
                    // non-text objects cost three bytes per char of toString, and numbers and
                    // booleans cost a flat 16.
                    if (key == "booster_msg") {
                        utf8Len = ReportValidator.utf8Length(ReportValidator.normalizeMessage(value.toString()))
                    } else {
                        utf8Len = ReportValidator.utf8Length(value)
                    }
                } else {
                    if ((value !is Number && value !is Boolean)) {
                        utf8Len = value.toString().length * 3L
                    } else {
                        utf8Len = 16L
                    }
                }
                size = utf8Len + fieldLen
            }
            return size
        }

        public fun f(measure: f2.q): Int {
            val direction = measure.o
            val data = measure.e()
            // The Long from e() packs two 32-bit halves: the low half is taken when o is Vertical,
            // otherwise the high half. For 0x0000000500000003 that gives 3 or 5; a low half of
            // 2^31 or more turns negative in toInt.
            return (if ((direction == z1.f1_2.Vertical)) data and 4294967295L else data shr 32).toInt()
        }

        public fun g(id: String, name: String, url: String?, type: String) {
            // Fixed fields for the impression; scene is sent as the string "9020".
            val fromMap = mapOf(
                "curpage" to "mini_game_launch",
                "curlocation" to "scene",
                "pg_id" to "mini_game_launch",
                "scene" to 9020.toString(),
                "report_element" to "scene",
                "event_code" to "dt_imp"
            )
            val toMap = buildMap<String, String?> {
                put("game_id", id)
                put("game_name", name)
                put("game_source", url)
                put("game_type", type)
            }
            // Map plus keeps the right side on key clashes, so game fields override fixed ones and
            // module_name, added last, overrides both; url may be null in the result.
            val reportData = fromMap + toMap
            val map = reportData + ("module_name" to "banner")
            // The second argument is always an empty map, and all fields travel in the third.
            ObsaTorReporter.reportEvent(
                "dt_imp/mini_game_launch/scene",
                emptyMap(),
                map
            )
        }

        /**
         * Parses as Long, then clamps into Int range: "3000000000" gives Int.MAX_VALUE and "-5"
         * gives 0. Null, non-numeric text and values beyond Long range throw NumberFormatException
         * and give -1, so -1 only ever means a parse failure.
         */
        public fun h(value: String?): Int {
            try {
                val parseLong = java.lang.Long.parseLong(value)
                if (parseLong > Int.MAX_VALUE) {
                    return Int.MAX_VALUE
                }
                if (parseLong < 0) {
                    return 0
                }
                return parseLong.toInt()
            } catch (e: NumberFormatException) {

                return -1
            }
        }

        /**
         * Returns the first index at or after startIndex whose char appears in chars, or
         * text.length when none does. A startIndex at or past the end is returned unchanged, and a
         * negative one throws.
         */
        public fun i(startIndex: Int, text: String, chars: String): Int {
            var index: Int = startIndex
            while ((index < text.length && (chars.indexOf(text.get(index)) == -1))) {
                index++
            }
            return index
        }

        /**
         * Skips only spaces and tabs, not line breaks, and returns the first other index or
         * text.length.
         */
        public fun j(startIndex: Int, text: String): Int {
            var index: Int = startIndex
            while (index < text.length) {
                val c: Char = text.get(index)
                if (((c == ' ') || (c == '\t'))) {
                    index++
                } else {
                    break
                }
            }
            return index
        }

        public fun k(ad: MaxAd?): Map<String, String> {
            // A null ad yields an empty map. Null strings become empty strings, adUnitId is
            // written under both adUnitId and placementId, and revenue and latency are stringified
            // numbers.
            if (ad == null) return emptyMap()
            val placementId = ad.adUnitId ?: ""
            return mapOf(
                "mediation" to "max",
                "networkName" to (ad.networkName ?: ""),
                "adUnitId" to placementId,
                "placementId" to placementId,
                "networkPlacement" to (ad.networkPlacement ?: ""),
                "placement" to (ad.placement ?: ""),
                "dspName" to (ad.dspName ?: ""),
                "format" to (ad.format?.label ?: ""),
                "revenue" to ad.revenue.toString(),
                "revenuePrecision" to (ad.revenuePrecision ?: ""),
                "creativeId" to (ad.creativeId ?: ""),
                "requestLatencyMillis" to ad.requestLatencyMillis.toString()
            )
        }

        // Sends without blocking when the channel accepts the element at once, otherwise blocks until it is sent
        public fun <E> l(channel: SendChannel<E>, element: E) {
            // onSuccess is inline, so this return leaves l itself. Only a failed trySend reaches
            // runBlocking, which blocks the calling thread until send completes; send throws if
            // the channel is closed.
            channel.trySend(element).onSuccess { return }
            runBlocking {
                channel.send(element)
            }
        }

        /**
         * Reads p when vertical and q otherwise from the element at index in result.m. A wrong
         * element type throws ClassCastException and a bad index throws IndexOutOfBoundsException.
         */
        public fun m(isVertical: Boolean, result: g2.m, index: Int): Int {
            if (isVertical) {
                return ((result.m as List<*>)[index] as g2.n).p
            } else {
                return ((result.m as List<*>)[index] as g2.n).q
            }
        }

        // Returns an existing wrapper as is; otherwise wraps the source, keeping it serializable when the source is
        public fun o(source: Holder): Holder? {
            // The wrapper checks come before the Serializable check, so an existing
            // SerializableHolder is not wrapped again; every path returns a non-null Holder.
            if (source is ReadOnlyHolder) return source
            if (source is SerializableHolder) return source
            if (source is Serializable) return SerializableHolder(source)
            return ReadOnlyHolder(source)
        }

        /**
         * The line (row when vertical, column otherwise) of the visible item at [index]: both are
         * the item's main-axis index. Throws ClassCastException if an element is not a
         * LazyGridMeasuredItem; a bad index throws IndexOutOfBoundsException.
         */
        @JvmStatic
        public fun m(isVertical: Boolean, result: lazygrid.LazyGridMeasureResult, index: Int): Int {
            val item = (result.items as List<*>)[index] as lazygrid.LazyGridMeasuredItem
            return item.mainAxisIndex
        }
    }

    /**
     * The abstract members have no bodies here, and each concrete subclass of eRoles must supply
     * all seven.
     */
    public abstract fun n(target: w0?): h0?

    public abstract fun p(target: w0?): m0?

    public abstract fun q(node: m0?, next: m0?)

    public abstract fun r(node: m0?, thread: Thread?)

    public abstract fun s(target: w0?, expected: h0?, update: h0?): Boolean

    public abstract fun t(target: n0?, expected: Any?, update: Any?): Boolean

    public abstract fun u(target: n0?, expected: m0?, update: m0?): Boolean
}
