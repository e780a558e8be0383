/*
 * A single open class implements many unrelated callback interfaces and collects static helpers in
 * its companion. Most interface members return fixed values, do nothing or throw. The main path is
 * lookup, an OkHttp Dns implementation: it serves each host's address list from
 * NetManager.headerCache while the timestamp in NetManager.pendingCallbacks is recent enough, and
 * otherwise resolves through DnsService and refills that cache. Both NetManager maps are static
 * state shared by every caller. The companion builds lg0.l byte strings from base64, hex, UTF-8 or
 * raw bytes; it also gates two attestation factories on one environment string, builds a
 * ViewModelProvider and launches WebViewActivity.
 */
package app.network

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.cardview.widget.CardView
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.w0

import app.asdk.net.NetManager
import app.attest.FireTvAttestation
import app.coroutine.CoroutineHook
import app.jce.JceParser
import app.log.LogUtils
import app.omid.OmidAttestation
import app.report.ReportSource
import app.signal.SignalResponse
import app.signal2.ConfigListener
import app.store.DnsService
import app.util6.AppUtils
import com.dalbemex.sysavik.WebViewActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.explorestack.protobuf.a5_2
import com.google.android.gms.internal.ads.d3_2
import com.dallevex.lorvavel.jce.WSUpdateUserExpsRsp
import config.LabelSource

import io.bidmachine.media3.datasource.DataSpec
import io.bidmachine.media3.exoplayer.source.chunk.MediaChunkIterator

import java.net.InetAddress
import java.net.UnknownHostException
import java.util.Collections
import java.util.NoSuchElementException

import kotlin.math.ceil

import okhttp3.Dns

/**
 * The constructor value type is read only by toString, where 23 selects a fixed label.
 */
open class AccessPolicy(
    @JvmField val type: Int
) : b9.s, bf.k, a5_2, com.dallevex.lorvavel.core.l, ConfigListener,
    LabelSource, Dns, MediaChunkIterator, CoroutineHook, ReportSource {
    /**
     * Calls to this member, to f and to track always throw UnsupportedOperationException.
     */
    override fun endTracks() {
        throw UnsupportedOperationException()
    }

    override fun f(seekMap: b9.d0) {
        throw UnsupportedOperationException()
    }

    /**
     * Any Throwable from reading AppUtils.marketChannel is logged, and the title falls back to an
     * empty string; getSubtitle repeats the same fallback.
     */
    override fun getTitle(): String? {
        return try {
            AppUtils.marketChannel
        } catch (e: Throwable) {
            LogUtils.logException(e)
            ""
        }
    }

    /**
     * As a MediaChunkIterator this object is always exhausted: isEnded is true and next is false,
     * so the chunk accessors throw NoSuchElementException, as that interface expects when there is
     * no current chunk.
     */
    override fun getChunkEndTimeUs(): Long {
        throw NoSuchElementException()
    }

    override fun getChunkStartTimeUs(): Long {
        throw NoSuchElementException()
    }

    override fun getDataSpec(): DataSpec? {
        throw NoSuchElementException()
    }

    override fun reportPageParams(map: Map<String?, Any?>?) {

    }

    override fun getSubtitle(): String? {
        return try {
            AppUtils.marketChannel
        } catch (e: Throwable) {
            LogUtils.logException(e)
            ""
        }
    }

    override fun isEnded(): Boolean {
        return true
    }

    override fun onConfigure(bundle: Bundle) {

        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)
    }

    override fun reportSubEvent(eventKey: String?, map: Map<String?, Any?>?) {

    }

    /**
     * The response's extra is cast to d3_2, and a nonzero b marks failure: b and c are logged as
     * error type and code. When b is zero, the value bytes are parsed into a WSUpdateUserExpsRsp
     * and logged. Each log call swallows UnsatisfiedLinkError, which a native method raises when
     * its library is not loaded, so logging cannot make this callback throw it.
     */
    override fun l(link: com.dallevex.mtp.hyns.b_2, rsp: SignalResponse) {
        val timestamp: d3_2 = rsp.extra as d3_2
        if (timestamp.b != 0) {
            try {
                com.tencent.mars.xlog.Log.e(
                    "LorvaVelWrapper",
                    "lorvavel updateExperimentConfig channel: " + link.b + " errType = %d,errCode = %d",
                    *arrayOf(
                        timestamp.b,
                        timestamp.c
                    )
                )
            } catch (e: UnsatisfiedLinkError) {
            }
        } else {
            // rsp.value must be a ByteArray, and the parse result must be a WSUpdateUserExpsRsp,
            // or the casts throw ClassCastException.
            val wSUpdateUserExpsRsp =
                JceParser.parse(rsp.value as ByteArray, WSUpdateUserExpsRsp()) as WSUpdateUserExpsRsp
            try {
                com.tencent.mars.xlog.Log.i("LorvaVelWrapper", "lorvavel updateExperimentConfig channel: " + link.b + " rsp=" + wSUpdateUserExpsRsp)
            } catch (e: UnsatisfiedLinkError) {
            }
        }
    }

    /**
     * The lock is this instance's monitor, and the cache maps it reads and writes are static on
     * NetManager.
     */
    @Synchronized
    override fun lookup(hostname: String): List<InetAddress> {
        // This one host skips the cache entirely and always goes to the system resolver.
        if ("api.netaccel.example" == hostname) {
            NetManager.log.info("httpDNS-ip--main--start--:" + hostname + ", just return")
            return Dns.SYSTEM.lookup(hostname)
        }
        NetManager.log.info("httpDNS-ip--back--start--:" + hostname)
        // A host with no recorded time keeps 0, so its age equals the current epoch millis, far
        // beyond the window, and any cached list for it is ignored.
        var resolvedAt = 0L
        if (NetManager.pendingCallbacks!!.containsKey(hostname)) {
            val longValue = NetManager.pendingCallbacks!![hostname]
            resolvedAt = longValue!!.toLong()
        }
        // Serve cached addresses resolved within the last nine minutes.
        if (NetManager.headerCache!![hostname] != null) {
            if (!NetManager.headerCache!![hostname]!!.isEmpty()) {
                // 540000 ms is nine minutes: a host resolved at time t is served from cache up to
                // t + 540000 and re-resolved after that.
                if (System.currentTimeMillis() - resolvedAt <= 540000L) {
                    val cached = NetManager.headerCache!![hostname]
                    NetManager.log.info("httpDNS-ip---use--cache----:$hostname, new_dns_ip:" + (if (cached != null) xb0.p.Z(cached) else null))
                    val list = NetManager.headerCache!![hostname]
                    return if (list !== null) list else emptyList()
                }
            }
        }
        // The host's list is replaced with a new empty one before resolving, so fresh results
        // replace old addresses instead of adding to them.
        NetManager.headerCache!![hostname] = arrayListOf()
        DnsService.getInstance()
        val dns = DnsService.resolveAddress(hostname)
        NetManager.log.info("httpDNS-ip---host--MSDKDnsResolver--get--:$dns")
        // On a null result the fallback list is returned without touching the timestamp, and the
        // emptied cache entry stays in place.
        if (dns == null) {
            return NetManager.resolveBaseIp()
        }
        // Entries are separated by ';', and trailing empty pieces are dropped: "x;y;" gives two
        // entries, while "" or ";" gives none and returns an empty list below.
        val ipArr = dns.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (ipArr.isEmpty()) {
            return Collections.emptyList()
        }
        for (ip in ipArr) {
            // Entries equal to "0" are skipped; any entry that getByName cannot resolve is logged
            // and skipped too.
            if ("0" != ip) {
                try {
                    NetManager.log.info("httpDNS-ip---host--start--:$hostname, new_dns_ip:$ip")
                    val byName = InetAddress.getByName(ip)
                    if (byName != null) {
                        NetManager.headerCache!![hostname]?.add(byName)
                        NetManager.log.info("httpDNS-ip---host--end--:$hostname, new_dns_ip:$byName")
                    }
                } catch (e: UnknownHostException) {
                    NetManager.log.info("httpDNS-ip---host--end-2-:$hostname, UnknownHost:$e")
                }
            }
        }
        try {
            NetManager.log.info("host:$hostname, httpDNS-ip--size:" + NetManager.headerCache!![hostname]?.size)
            // The timestamp is stored even when no address was added. The next call then finds an
            // empty list, fails the check above and resolves again, instead of serving nothing for
            // nine minutes.
            NetManager.pendingCallbacks!!.put(hostname, System.currentTimeMillis())
            if (NetManager.headerCache!![hostname]?.isEmpty() == false) {
                if (NetManager.headerCache!![hostname]?.size != 0) {
                    // The list stored in the cache map is itself returned, so the caller and the
                    // cache share it.
                    return NetManager.headerCache!![hostname] ?: emptyList()
                }
            }
            return NetManager.resolveBaseIp()
        } catch (e: Throwable) {
            e.printStackTrace()
            return Collections.emptyList()
        }
    }

    override fun reportElementParams(map: Map<String?, Any?>?) {

    }

    override fun next(): Boolean {
        return false
    }

    /**
     * Each call creates a new RequestManager from the given Glide instance, lifecycle, tracker and
     * context.
     */
    override fun p(
        glide: Glide,
        lifecycle: bf.f,
        requestTracker: bf.m?,
        context: Context?,
    ): RequestManager {
        return RequestManager(glide, lifecycle, requestTracker, context)
    }

    /**
     * This is true only when the runtime object is an AnalyticsTracker.
     */
    open fun isErrorContext(): Boolean {
        return this is AnalyticsTracker
    }

    override fun reset() {

    }

    /**
     * Only a lineTo at x = topRadius, y = 0 is added to the builder; the other arguments are not
     * read.
     */
    open fun applyCornerRadius(topRadius: Float, bottomRadius: Float, elevation: Float, builder: CornerBuilder) {
        builder.lineTo(topRadius, 0f)
    }

    override fun toString(): String {
        return when (type) {
            23 -> "CompositionErrorContext"
            else -> super.toString()
        }
    }

    override fun track(id: Int, type: Int): b9.j0? {
        throw UnsupportedOperationException()
    }

    open fun updateCardPadding(cardDelegate: m90.a_2, padding: Float) {
        val drawable = cardDelegate.b as r1.a_2
        val card = cardDelegate.c as CardView
        val useCompatPadding = card.useCompatPadding
        val preventCornerOverlap = card.preventCornerOverlap
        // The drawable's e, f and g are written, and it is invalidated, only when one of them
        // differs from the padding argument or the card's flags, so repeated calls with equal
        // values do not redraw.
        if (padding != drawable.e || drawable.f != useCompatPadding || drawable.g != preventCornerOverlap) {
            drawable.e = padding
            drawable.f = useCompatPadding
            drawable.g = preventCornerOverlap
            drawable.b(null)
            drawable.invalidateSelf()
        }
        // Without compat padding the delegate gets zero on all four sides.
        if (!card.useCompatPadding) {
            cardDelegate.o(0, 0, 0, 0)
            return
        }
        val current = cardDelegate.b as r1.a_2
        val currentPadding = current.e
        val radius = current.a
        // The insets come from r1.b_2.a and r1.b_2.b and are rounded up, so a result of 3.2
        // becomes 4 and fractional values never shrink the inset.
        val horizontal = ceil(r1.b_2.a(currentPadding, radius, card.preventCornerOverlap)).toInt()
        val vertical = ceil(r1.b_2.b(currentPadding, radius, card.preventCornerOverlap)).toInt()
        cardDelegate.o(horizontal, vertical, horizontal, vertical)
    }

    companion object {
        @JvmStatic
        fun createFireTvAttestation(
            context: Context?,
            env: String?,
        ): FireTvAttestation? {
            return try {
                // The result is null unless both arguments are non-null and env equals the single
                // accepted string; a constructor exception is logged and also yields null.
                if (env == null || context == null || "FireTVFOSDAT" != env) {
                    return null
                }
                FireTvAttestation(context)
            } catch (e: Exception) {
                Log.e("OMIDLIB", "Error creating attestation mechanism: $env", e)
                null
            }
        }

        @JvmStatic
        fun createOmidAttestation(
            context: Context?,
            env: String?,
        ): OmidAttestation? {
            return try {
                // This factory accepts the same env string as createFireTvAttestation.
                if (env == null || context == null || "FireTVFOSDAT" != env) {
                    return null
                }
                OmidAttestation(context)
            } catch (e: Exception) {
                Log.e("OMIDLIB", "Error creating attestation mechanism: $env", e)
                null
            }
        }

        @JvmStatic
        fun isNotClassFile(request: lg0.c0): Boolean {
            val socket = mg0.g.g
            val os = request.b
            // Position of the last separator, either '/' or '\'.
            var reader: Int = lg0.l.n(os, mg0.c_2.a_5)
            if (reader == -1) {
                reader = lg0.l.n(request.b, mg0.c_2.b)
            }
            // When a separator was found, the checked name starts at reader + 1, just past it.
            val stream: lg0.l = if (reader != -1) {
                lg0.l.s(os, reader + 1, 0, 2)
            } else if (request.f() != null && os.g() == 2) {
                lg0.l.e
            } else {
                os
            }

            // Case is ignored, so a name ending in ".CLASS" also counts as a class file and gives
            // false.
            return !stream.v().endsWith(".class", ignoreCase = true)
        }

        @JvmStatic
        fun truncateLine(maxWidth: Int, str: String): String {
            // Line breaks become spaces before truncation, so "ab\ncd" with maxWidth 4 gives "ab
            // c"; a negative maxWidth makes take throw IllegalArgumentException.
            return str.replace('\n', ' ').replace('\r', ' ').take(maxWidth)
        }

        @JvmStatic
        fun createViewModelProvider(
            owner: ViewModelStoreOwner, factory: w0?, defaultsMask: Int,
        ): ViewModelProvider {
            // With bit 2 of defaultsMask set (for example mask 3), the passed factory is ignored:
            // the owner's default factory is used, or y7.b_2.a when the owner has none. Otherwise
            // the passed factory is used, and the !! below throws NullPointerException if it is
            // null.
            val factoryPromise: ViewModelProvider.Factory? =
                if ((defaultsMask and 2) != 0) {
                    if (
                        owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory
                    else y7.b_2.a
                } else {
                    factory
                }
            // Creation extras come from the owner when it provides defaults, otherwise from
            // w7.a_2.b.
            val creationExtras =
                if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else w7.a_2.b

            return ViewModelProvider(owner.viewModelStore, factoryPromise!!, creationExtras)
        }

        @JvmStatic
        fun decodeBase64(base64: String): lg0.l? {
            // Ignore trailing '=' padding and whitespace.
            var limit: Int = base64.length
            // For "QQ==" this loop stops with limit 2.
            while (limit > 0) {
                val c = base64[limit - 1]
                if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                    break
                } else {
                    limit--
                }
            }

            // If the input includes whitespace, this output array will be longer than necessary.
            val out = ByteArray((limit * 6L / 8L).toInt())
            var outCount = 0
            var inCount = 0
            var word = 0

            for (pos in 0 until limit) {
                val c = base64[pos]

                val bits: Int
                // Both the standard and the URL-safe alphabets are accepted, since '+' and '-' map
                // to 62 and '/' and '_' to 63. Whitespace is skipped without counting, and any
                // other character, including '=' before the trimmed end, returns null.
                when (c) {
                    in 'A'..'Z' -> {
                        // char ASCII value
                        //  A    65    0
                        //  Z    90   25 (base64 index)
                        bits = c - 'A'
                    }

                    in 'a'..'z' -> {
                        // char ASCII value
                        //  a    97   26 (base64 index)
                        //  z   122   51
                        bits = c - 'a' + 26
                    }

                    in '0'..'9' -> {
                        // char ASCII value
                        //  0    48   52 (base64 index)
                        //  9    57   61
                        bits = c - '0' + 52
                    }

                    '+', '-' -> bits = 62

                    '/', '_' -> bits = 63

                    '\n', '\r', ' ', '\t' -> continue

                    else -> return null
                }

                // Append this char's 6 bits to the word.
                word = word shl 6 or bits

                // Only alphabet characters are counted, so the groups of four ignore interior
                // whitespace.
                inCount++

                // For every 4 chars of input, we accumulate 24 bits of output. Emit 3 bytes.
                if (inCount % 4 == 0) {
                    // word keeps shifting past 32 bits, but each toByte keeps only the low 8 bits,
                    // so these three shifts take exactly the latest 24 bits.
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                    out[outCount++] = word.toByte()
                }
            }

            val lastWordChars = inCount % 4
            when (lastWordChars) {
                1 -> {
                    // A single leftover char holds only 6 bits, not a whole byte. Fail.
                    return null
                }

                // Trace of "QQ==": Q is 16, so word = 16 shl 6 or 16 = 1040. Shifting left 12
                // gives 4259840, and shr 16 gives 65, one byte 'A'.
                2 -> {
                    // 2 leftover chars: emit 1 byte with 8 of those 12 bits.
                    word = word shl 12
                    out[outCount++] = (word shr 16).toByte()
                }

                3 -> {
                    // 3 leftover chars: emit 2 bytes for 16 of those 18 bits.
                    word = word shl 6
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                }
            }

            // If we sized our out array perfectly, we're done.
            if (outCount == out.size) return lg0.l(out)

            // Copy the decoded bytes to a new, right-sized array.
            val prefix = out.copyOf(outCount)
            return lg0.l(prefix)
        }

        @JvmStatic
        fun decodeHex(hex: String): lg0.l {
            // An odd length throws IllegalArgumentException with the input in its message.
            require(hex.length % 2 == 0) { "Unexpected hex string: $hex" }

            val result = ByteArray(hex.length / 2)
            for (i in result.indices) {
                val d1 = mg0.b_2.a(hex[i * 2]) shl 4
                val d2 = mg0.b_2.a(hex[i * 2 + 1])
                // The first character's result, shifted left four bits, is added to the second
                // character's result to form each byte.
                result[i] = (d1 + d2).toByte()
            }
            return lg0.l(result)
        }

        @JvmStatic
        fun encodeUtf8(s: String): lg0.l {
            val byteString = lg0.l(s.toByteArray(Charsets.UTF_8))
            // The source string is kept on the result in field d, next to its UTF-8 bytes.
            byteString.d = s
            return byteString
        }

        @JvmStatic
        fun ofBytes(vararg data: Byte): lg0.l {
            // The stored array is a copy, separate from any array a Java caller passes in.
            val copy = data.copyOf()
            return lg0.l(copy)
        }

        @JvmStatic
        fun wrapBytes(data: ByteArray): lg0.l {
            val copy = lg0.l.e
            // Copy the buffer.
            val size = data.size
            lg0.b_2.e(data.size.toLong(), 0, size.toLong())
            return lg0.l(
                xb0.o.L(0, data, size + 0)
            )
        }

        @JvmStatic
        fun openWebView(
            context: Context,
            url: String,
        ) {
            // The explicit intent carries the url under "extra_url" and the fixed title "NetAccel"
            // under "extra_title".
            val intent = Intent(context, WebViewActivity::class.java).apply {
                putExtra("extra_url", url)
                putExtra("extra_title", "NetAccel")
            }
            // No FLAG_ACTIVITY_NEW_TASK is set, so context should be an Activity; starting from
            // another context without that flag can throw.
            context.startActivity(intent)
        }
    }
}
