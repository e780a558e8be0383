/*
 * Collects unrelated helpers behind an abstract base whose subclasses supply isActive and
 * getViewAt and whose only shared state is a volatile probe counter. Two network probes measure
 * the configured target: probeDomainDelay times a HEAD request sent without a proxy, and
 * pingTarget runs the system ping and parses its summary. Both log through the tagged or plain
 * logger and report a tracked event with the current BoosterManager and BoosterConfig values, on
 * success and on failure. Other helpers convert Compose colors, text sizes and locales into
 * Android spans, send map entries to a callback in fixed-size batches, pack float pairs into a
 * Long, and validate and interpolate cyclic progress mappings.
 */
package app.booster4

import android.os.Build
import android.os.SystemClock
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.WithHint
import androidx.collection.MutableFloatList
import androidx.compose.foundation.text.selection.m_2
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

import app.booster.BoosterConfig
import app.booster.BoosterManager
import app.callback.ClickCallback
import app.log.TaggedLog
import app.booster3.BoosterReporter
import com.seldenia.booster.dto.PingInfo

import shapes.ShapeMath

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.Proxy
import java.net.URI
import java.net.URL
import java.util.HashMap

import kotlin.math.roundToInt

/**
 * Abstract base holding an integer type code fixed at construction; in the code shown, type only
 * changes what toString returns.
 */
abstract class ProbeState(val type: Int) {

    abstract fun isActive(): Boolean

    abstract fun getViewAt(index: Int): View

    /**
     * Type 13 takes its text from the d_2.n call with bracket strings; every other type uses the
     * default Any.toString.
     */
    override fun toString(): String = when (type) {
        13 -> com.tencent.beacon.pack.d_2.n("[", "]")
        else -> super.toString()
    }

    companion object {
        const val channelCode: String = "gp"
        /**
         * Uppercase hexadecimal digits indexed by nibble value, so index 10 gives 'A' and index 15
         * gives 'F'.
         */
        val HEX_DIGITS: CharArray = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F')

        /**
         * Volatile so a value written on another thread is seen when a probe report is built; the
         * code here only reads it.
         */
        @Volatile
        var probeNumber: Int = 0

        /**
         * Codes 1 and 2 have names; any other code, including 0 and negatives, yields "unknown".
         */
        fun endTypeName(code: Int): String = when (code) {
            1 -> "front_end"
            2 -> "back_end"
            else -> "unknown"
        }

        /**
         * Identical references, including two nulls, match without calling equals; otherwise a
         * non-null a decides through its equals, so a null a against a non-null b gives false.
         */
        fun equalsNullSafe(a: Any?, b: Any?): Boolean = a === b || a != null && a == b

        /**
         * Returns the time in milliseconds taken to get the status of a HEAD request to the
         * configured probe URL, or -1 on any exception; the connection is disconnected in finally
         * on both paths.
         */
        fun probeDomainDelay(): Long {
            val raw = BoosterConfig.probeUrl
            val target = normalizeProbeUrl(raw)
            // This prefix check only matters for blank input, because normalizeProbeUrl returns
            // blank text unchanged and gives everything else an http scheme.
            val probeUrl = if (target.startsWith("http")) target else "http://$target"
            var conn: HttpURLConnection? = null
            return try {
                conn = URL(probeUrl).openConnection(Proxy.NO_PROXY) as HttpURLConnection
                // Connecting may wait up to 5 s and reading up to 3 s; a timeout throws into the
                // catch, so the result is -1.
                conn.connectTimeout = 5000
                conn.readTimeout = 3000
                conn.useCaches = false
                // HEAD fetches only the status and headers, so no response body adds to the
                // measured time.
                conn.requestMethod = "HEAD"
                conn.connect()
                // The clock starts after connect() returns, so the delay covers sending the
                // request and waiting for the status line, not the connection setup;
                // elapsedRealtime is monotonic, so wall-clock changes cannot skew it.
                val start: Long = SystemClock.elapsedRealtime()
                val httpCode = conn.responseCode
                val delay: Long = SystemClock.elapsedRealtime() - start
                val message = "no proxy domain probe, probe url: $probeUrl, origin url: $raw,  code: $httpCode, delay: $delay"
                // The tagged logger is used when h_2.c is non-null and plain Logcat otherwise;
                // every log call in this file follows the same switch.
                if (com.bumptech.glide.h_2.c != null) {
                    TaggedLog.debug("hy_acc_" + "BoosterService", message)
                } else {
                    Log.d("BoosterService", message)
                }
                // The success event carries the probe URL, probeNumber, the measured delay, the
                // game and package from BoosterManager, BoosterConfig.tag and the region.
                BoosterReporter.INSTANCE.track("huhubooster.noproxy_domain_probe_success",
                    mapOf(
                        "booster_probe_url" to probeUrl,
                        "booster_probe_number" to probeNumber,
                        "booster_probe_delay" to delay,
                        "game_uid" to BoosterManager.gameId,
                        "package_name" to BoosterManager.gamePackage,
                        "booster_acc_entry_ip" to BoosterConfig.tag,
                        "node_id" to BoosterManager.region
                    ))
                delay
            } catch (e: Exception) {
                val message = "no proxy domain probe error e: $e"
                if (com.bumptech.glide.h_2.c != null) {
                    TaggedLog.error("hy_acc_" + "BoosterService", message)
                } else {
                    Log.e("BoosterService", message)
                }
                BoosterReporter.INSTANCE.track(
                    "huhubooster.noproxy_domain_probe_fail",
                    mapOf(
                        "booster_msg" to "probe error: $e",
                        "booster_probe_number" to probeNumber,
                        "booster_probe_url" to probeUrl,
                        "game_uid" to BoosterManager.gameId,
                        "package_name" to BoosterManager.gamePackage,
                        "booster_acc_entry_ip" to BoosterConfig.tag,
                        "node_id" to BoosterManager.region
                    )
                )
                -1L
            } finally {
                // Runs on both paths; conn is still null if URL parsing or openConnection threw,
                // hence the safe call.
                conn?.disconnect()
            }
        }

        // Switches the url to plain http and replaces a host name with its resolved address.
        private fun normalizeProbeUrl(url: String): String {
            // Blank input is returned as is, with no scheme added.
            if (url.isBlank()) return url
            val target = if (url.startsWith("https://")) {
                "http://" + url.removePrefix("https://")
            } else if (url.startsWith("http://")) {
                url
            } else {
                "http://$url"
            }
            return try {
                val uri = URI(target)
                // If the URI has no parsable host, the http-prefixed text is returned without any
                // lookup.
                val host = uri.host ?: return target
                // Dotted four-part numeric hosts (one to three digits per part, with no range
                // check) and any host containing a colon, as IPv6 literals do, are kept; only
                // names are resolved.
                if (host.matches(Regex("^\\d{1,3}(?:\\.\\d{1,3}){3}$")) || host.contains(":")) {
                    target
                } else {
                    // Blocking DNS lookup on the calling thread; the resolved address replaces the
                    // host while scheme, user info, port, path, query and fragment are carried
                    // over.
                    val ip = InetAddress.getByName(host).hostAddress
                    URI(uri.scheme, uri.userInfo, ip, uri.port, uri.rawPath, uri.rawQuery, uri.rawFragment).toString()
                }
            } catch (_: Exception) {
                // A syntax error or an unresolvable name falls back to the http-prefixed text, so
                // the caller always gets a string back.
                target
            }
        }

        /**
         * pingCount is only copied into the reports and does not set how many packets are sent;
         * the result holds the average RTT truncated to whole milliseconds and the loss
         * percentage, or null after any exception.
         */
        fun pingTarget(pingCount: Int, reportable: Boolean): PingInfo? {
            var proc: Process? = null
            try {
                // Sends ten echo requests 0.2 s apart, each waiting up to 2 s for a reply, so the
                // call blocks for about two seconds or more.
                proc = Runtime.getRuntime().exec(
                    arrayOf("ping", "-c", "10", "-i", "0.2", "-W", "2", BoosterConfig.tag))
                // These zero defaults remain if no summary line appears, so such a run reads as 0%
                // loss and 0 ms.
                var lossRate = 0f
                var minRtt = 0f
                var avgRtt = 0f
                var maxRtt = 0f
                val reader = BufferedReader(InputStreamReader(proc.inputStream))
                while (true) {
                    val output = reader.readLine() ?: break
                    // For a line like "10 packets transmitted, 9 received, 10% packet loss, time
                    // 1805ms", the text before "packet loss" is kept and the part between its last
                    // comma and its last '%' gives "10".
                    val lossEnd = output.indexOf("packet loss")
                    if (lossEnd >= 0) {
                        val segment = output.substring(0, lossEnd)
                        // lastIndexOf returns -1 when the character is missing, so lossStart is
                        // never below 0 and the check below really guards percentPos and an empty
                        // tail.
                        val lossStart: Int = segment.lastIndexOf(",") + 1
                        val percentPos: Int = segment.lastIndexOf("%")
                        if (lossStart >= 0 && percentPos >= 0 && lossStart < segment.length && percentPos <= segment.length) {
                            val lossStr = segment.substring(lossStart, percentPos)
                            lossRate = lossStr.trim().toFloatOrNull() ?: 0f
                        }
                    }
                    // For a line like "rtt min/avg/max/mdev = 1.2/3.4/5.6/0.7 ms", the text
                    // between the last '=' and "ms" is split on '/', and its first three parts
                    // become min, avg and max, while mdev is ignored.
                    if (output.indexOf("rtt min/avg/max") >= 0) {
                        val pos1: Int = output.lastIndexOf("=") + 1
                        val pos2: Int = output.lastIndexOf("ms")
                        if (pos1 >= 0 && pos2 >= 0 && pos1 < output.length && pos2 <= output.length) {
                            val timeStr = output.substring(pos1, pos2)
                            val times = timeStr.trim().split("/")
                            // An unparsable part becomes 0; fewer than three parts throws an index
                            // exception, which the catch treats as a failed probe.
                            minRtt = times[0].toFloatOrNull() ?: 0f
                            avgRtt = times[1].toFloatOrNull() ?: 0f
                            maxRtt = times[2].toFloatOrNull() ?: 0f
                        }
                    }
                }
                val message = "ping probe target: ${BoosterConfig.tag}, result lossRate: $lossRate%, min rtt: $minRtt ms, avg rtt: $avgRtt ms, max rtt: $maxRtt ms"
                if (com.bumptech.glide.h_2.c != null) {
                    TaggedLog.debug("hy_acc_" + "BoosterService", message)
                } else {
                    Log.d("BoosterService", message)
                }
                // Tracked events are sent only when reportable is true; the log line is written
                // either way.
                if (reportable) {
                    BoosterReporter.INSTANCE.track("huhubooster.ping_probe_success",
                        mapOf(
                            "booster_probe_url" to BoosterConfig.tag,
                            "booster_probe_number" to pingCount,
                            "booster_ping_probe_loss_rate" to lossRate,
                            "booster_ping_probe_avg_rtt" to avgRtt,
                            "booster_ping_probe_min_rtt" to minRtt,
                            "booster_ping_probe_max_rtt" to maxRtt,
                            "game_uid" to BoosterManager.gameId,
                            "package_name" to BoosterManager.gamePackage,
                            "booster_acc_entry_ip" to BoosterConfig.tag,
                            "node_id" to BoosterManager.region
                        ))
                }
                // An average of 3.4 ms becomes 3.
                return PingInfo(avgRtt.toInt(), lossRate)
            } catch (e: Exception) {
                val message = "ping probe error e: $e"
                if (com.bumptech.glide.h_2.c != null) {
                    TaggedLog.error("hy_acc_" + "BoosterService", message)
                } else {
                    Log.e("BoosterService", message)
                }
                if (reportable) {
                    BoosterReporter.INSTANCE.track("huhubooster.ping_probe_fail",
                        mapOf(
                            "booster_msg" to "ping probe error: $e",
                            "booster_probe_number" to pingCount,
                            "booster_probe_url" to BoosterConfig.tag,
                            "node_id" to BoosterManager.region,
                            "game_uid" to BoosterManager.gameId,
                            "package_name" to BoosterManager.gamePackage,
                            "booster_acc_entry_ip" to BoosterConfig.tag
                        ))
                }
                return null
            } finally {
                // Ends the ping process whether parsing finished or threw; proc stays null if exec
                // itself failed.
                proc?.destroy()
            }
        }

        /**
         * Codes 1 to 3 name the connection states; any other code yields "unknown".
         */
        fun networkTypeName(code: Int): String = when (code) {
            1 -> "wifi"
            2 -> "mobile"
            3 -> "disconnect"
            else -> "unknown"
        }

        /**
         * Copies entries into one reused map and passes it to handler.onBatch each time it holds
         * 999 entries, then once more for any remainder; 2000 entries give batches of 999, 999 and
         * 2, and an empty map gives no call. The map is cleared after each call, so the handler
         * must copy anything it keeps.
         */
        fun forEachBatch(entries: HashMap<Any, Any>, handler: ClickCallback) {
            val current = HashMap<Any, Any?>(999)
            var count = 0
            val iter: MutableIterator<Any> = entries.keys.iterator()
            while (iter.hasNext()) {
                val key: Any = iter.next()
                current[key] = entries[key]
                count += 1
                if (count == 999) {
                    handler.onBatch(current)
                    current.clear()
                    count = 0
                }
            }
            if (count > 0) {
                handler.onBatch(current)
            }
        }

        /**
         * UnsatisfiedLinkError from the native-backed logger is swallowed, so a missing native
         * library never crashes the caller.
         */
        fun logError(message: String) {
            try {
                com.tencent.mars.xlog.Log.e("", message)
            } catch (_: UnsatisfiedLinkError) {
            }
        }

        /**
         * Acts only when a connection exists and the editor has no hint yet: walks up from owner
         * and copies the hint of the first WithHint ancestor; the walk stops without a change at
         * the first parent that is not a View.
         */
        fun applyHintText(connection: InputConnection?, info: EditorInfo, owner: TextView) {
            if (connection != null) {
                if (info.hintText == null) {
                    var parent = owner.getParent()
                    while (parent is View) {
                        if (parent is WithHint) {
                            info.hintText = (parent as WithHint).getHint()
                            return
                        } else {
                            parent = (parent as View).getParent()
                        }
                    }
                }
            }
        }

        /**
         * Same swallowing as logError, with the throwable passed on so its stack trace is written
         * with the message.
         */
        fun logErrorWithStack(tag: String?, message: String?, throwable: Throwable?) {
            try {
                com.tencent.mars.xlog.Log.printErrStackTrace(tag, throwable, message, null)
            } catch (_: UnsatisfiedLinkError) {
            }
        }

        /**
         * True for any non-zero input type.
         */
        fun hasInputType(view: EditText): Boolean = view.getInputType() != 0

        /**
         * Compares the Unicode general category of the code point with seven category codes and
         * returns true if any of them matches.
         */
        fun isPunctuationType(codePoint: Int): Boolean {
            val type = Character.getType(codePoint)
            return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
        }

        /**
         * Raw IEEE bits of x go in the upper 32 bits and those of y in the lower; the mask stops a
         * negative y from sign-extending over x's half, e.g. 1f and 2f give 0x3F80000040000000.
         */
        fun packFloats(x: Float, y: Float): Long {
            val highBits = x.toRawBits().toLong().shl(32)
            val lowBits = y.toRawBits().toLong()
            return highBits or (lowBits and 0xFFFFFFFFL)
        }

        /**
         * Appends the short class name, '{' and the identity hash in hex, or "null"; an empty
         * simpleName, as with anonymous classes, falls back to the full binary name.
         */
        fun appendObjectIdentity(obj: Any?, sb: StringBuilder) {
            val obj1 = obj
            if (obj1 != null) {
                val simpleName = obj1::class.java.simpleName
                val fullName = if (simpleName.isNotEmpty()) simpleName else obj1::class.java.name
                // The text after the last dot is kept, so a binary name ending in Outer$1 becomes
                // Outer$1, and a name with no dot is used whole.
                val lastDot = fullName.lastIndexOf('.')
                sb.append(if (lastDot > 0) fullName.substring(lastDot + 1) else fullName)
                sb.append('{')
                sb.append(Integer.toHexString(System.identityHashCode(obj1)))
            } else {
                sb.append("null")
            }
        }

        /**
         * Treats progressX as points on a circle over [0,1] paired index for index with progressY
         * and interpolates linearly between neighbours; progress outside [0,1] throws
         * IllegalArgumentException, and if no segment covers it, as with an empty list,
         * NoSuchElementException is thrown.
         */
        fun interpolateY(progressX: MutableFloatList, progressY: MutableFloatList, progress: Float): Float {
            val n = progressX.size
            if (0.0f <= progress && progress <= 1.0f) {
                for (element in 0 until n) {
                    val thisX: Float = progressX[element]
                    // Each point is paired with the next, and the last with the first, so the
                    // final segment closes the circle.
                    val nextX: Float = progressX[(element + 1) % n]
                    // A segment with nextX at or above thisX covers progress between the two; a
                    // segment whose nextX is smaller wraps past 1 and covers progress at or above
                    // thisX or at or below nextX.
                    if (nextX >= thisX) {
                        if (thisX <= progress && progress <= nextX) {
                            val thisY: Float = progressY[element]
                            val dx: Float = ShapeMath.positiveMod(nextX - thisX, 1.0f)
                            val dx2: Float = ShapeMath.positiveMod(progress - thisX, 1.0f)
                            val deltaY: Float = ShapeMath.positiveMod(progressY[(element + 1) % n] - thisY, 1.0f)
                            // Segments shorter than 0.001, duplicate X points included, take the
                            // midpoint fraction 0.5 instead of dividing by almost zero; otherwise,
                            // with dx 0.2, dx2 0.1, deltaY 0.4 and thisY 0.3, the fraction is 0.5
                            // and the result 0.5.
                            val fraction: Float = if (dx < 0.001f) 0.5f else dx2 / dx
                            val result: Float = thisY + deltaY * fraction
                            val clamped: Float = ShapeMath.positiveMod(result, 1.0f)
                            return clamped
                        }
                    } else if (progress >= thisX || progress <= nextX) {
                        // The wrapping segment runs the same arithmetic as the normal case above.
                        val thisY: Float = progressY[element]
                        val dx: Float = ShapeMath.positiveMod(nextX - thisX, 1.0f)
                        val dx2: Float = ShapeMath.positiveMod(progress - thisX, 1.0f)
                        val deltaY: Float = ShapeMath.positiveMod(progressY[(element + 1) % n] - thisY, 1.0f)
                        val fraction: Float = if (dx < 0.001f) 0.5f else dx2 / dx
                        val result: Float = thisY + deltaY * fraction
                        val clamped: Float = ShapeMath.positiveMod(result, 1.0f)
                        return clamped
                    }
                }
                throw NoSuchElementException("Collection contains no element matching the predicate.")
            }
            throw IllegalArgumentException("Invalid progress: $progress")
        }

        /**
         * An unspecified color adds no span; otherwise the ARGB value colors start..end with the
         * same flag value 33 that every span helper here uses.
         */
        fun applyColorSpan(spannable: Spannable, color: Color, start: Int, end: Int) {
            if (color.isSpecified) {
                spannable.setSpan(ForegroundColorSpan(color.toArgb()), start, end, 33)
            }
        }

        /**
         * Puts the width in the upper 32 bits and the height in the lower, the same layout
         * packFloats uses.
         */
        fun packRectSize(rect: Rect): Long {
            val highBits = (rect.right - rect.left).toRawBits().toLong().shl(32)
            val lowBits = (rect.bottom - rect.top).toRawBits().toLong()
            return highBits or (lowBits and 0xFFFFFFFFL)
        }

        /**
         * Each Outline kind adds its own shape to path.
         */
        fun addOutlineToPath(path: AndroidPath, outline: Outline) = when (outline) {
            is Outline.Rectangle -> path.addRect(outline.rect)
            is Outline.Rounded -> path.addRoundRect(outline.roundRect)
            is Outline.Generic -> path.addPath(outline.path)
        }

        /**
         * Unspecified returns the reference size itself; Sp converts through density, and Em
         * multiplies by the reference, so 1.5.em with 20f gives 30f; any other type gives NaN.
         */
        fun resolveTextUnitPx(size: TextUnit, referenceCanvasSize: Float, density: Density): Float {
            return if (size == TextUnit.Unspecified) {
                referenceCanvasSize
            } else {
                val unitType: TextUnitType = size.type
                if (unitType == TextUnitType.Sp) {
                    with(density) { size.toPx() }
                } else if (unitType == TextUnitType.Em) {
                    size.value * referenceCanvasSize
                } else {
                    Float.NaN
                }
            }
        }

        /**
         * An Em size is a plain multiplier, so 0.5.em with 40f gives 20f. An Sp size at higher
         * font scales becomes a ratio: if fontSizePx converts to 20 sp, then 18.sp gives a scale
         * of 0.9 and returns 0.9 times fontSizePx.
         */
        fun resolveFontScaledPx(size: TextUnit, fontSizePx: Float, density: Density): Float {
            val unitType: TextUnitType = size.type
            val scale: Float
            if (unitType == TextUnitType.Sp) {
                // Above a font scale of 1.05 an Sp size is taken relative to the given font size.
                if (!(density.fontScale > 1.05)) {
                    return with(density) { size.toPx() }
                }
                val fontSizeSp: TextUnit = with(density) { fontSizePx.toSp() }
                scale = size.value / fontSizeSp.value
            } else {
                if (unitType != TextUnitType.Em) {
                    // Any type other than Sp or Em, Unspecified included, yields NaN.
                    return Float.NaN
                }
                scale = size.value
            }
            return scale * fontSizePx
        }

        /**
         * Sp becomes an absolute size in pixels (false means not dip), rounded to the nearest int;
         * Em becomes a relative multiplier; any other type adds no span.
         */
        fun applySizeSpan(spannable: Spannable, size: TextUnit, density: Density, start: Int, end: Int) {
            val unitType: TextUnitType = size.type
            if (unitType == TextUnitType.Sp) {
                val px: Float = with(density) { size.toPx() }
                val rounded: Int = px.roundToInt()
                spannable.setSpan(AbsoluteSizeSpan(rounded, false), start, end, 33)
            } else if (unitType == TextUnitType.Em) {
                spannable.setSpan(RelativeSizeSpan(size.value), start, end, 33)
            }
        }

        /**
         * A null list adds no span; on API 24 and later every locale is converted to a platform
         * Locale and the span is built through the m_2 calls, while older versions get a
         * LocaleSpan with only the first locale, or the current one if the list is empty.
         */
        fun applyLocaleSpan(spannable: Spannable, localeList: LocaleList?, start: Int, end: Int) {
            if (localeList != null) {
                val androidVersion: Boolean = Build.VERSION.SDK_INT >= 24
                val span = if (androidVersion) {
                    val androidLocales = localeList.map { it.platformLocale }.toTypedArray()
                    m_2.b(m_2.a(*androidLocales))
                } else {
                    LocaleSpan((if (localeList.isEmpty()) Locale.current else localeList[0]).platformLocale)
                }
                spannable.setSpan(span, start, end, 33)
            }
        }

        /**
         * Accepts a list only if every value lies in [0,1] and the sequence decreases at most
         * once: [0.2, 0.6, 0.1, 0.4] passes with one wrap, while [0.5, 0.2, 0.8, 0.1] wraps twice
         * and throws.
         */
        fun checkProgressMapping(progressX: MutableFloatList) {
            val size = progressX.size
            var isValid = true
            for (i in 0 until size) {
                val value = progressX[i]
                // Once a value fails, isValid stays false for the rest of the loop; NaN fails too,
                // because every comparison with it is false.
                if (isValid && 0.0f <= value && value <= 1.0f) {
                    isValid = true
                } else {
                    isValid = false
                }
            }
            if (!isValid) {
                throw IllegalArgumentException("FloatMapping - Progress outside of range: " + progressX.joinToString())
            }
            var wrapCount = 0
            for (idx in 1 until progressX.size) {
                // Each step down from one value to the next marks a point where the sequence wraps
                // past 1 back to the start.
                if (progressX[idx] < progressX[idx - 1] && ++wrapCount < 0) {
                    throw ArithmeticException("Count overflow has happened.")
                }
            }
            if (wrapCount > 1) {
                throw IllegalArgumentException("FloatMapping - Progress wraps more than once: " + progressX.joinToString())
            }
        }
    }
}
