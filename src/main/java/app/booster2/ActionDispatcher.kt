// Roles of ActionDispatcher that nothing builds or calls, set aside unchanged (out of the build).
package app.booster2

import account.BindFlow
import account.BindStep
import ads.BannerAdTargeting
import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.Movie
import android.widget.TextView
import androidx.compose.runtime.t2_2
import androidx.compose.ui.geometry.Rect
import com.google.android.gms.internal.ads.d1
import com.google.android.gms.internal.play_billing.s1_2
import com.obsator.R
import com.obsator.minigame.shortcut.MiniGameShortcutActivity
import com.obsator.view.PZMeBoostInfoView
import com.obsator.vip.pb.pc_member_svr.nano.GetMembershipInfoRsp
import io.bidmachine.iab.IabError
import io.bidmachine.iab.mraid.MraidActivity
import io.bidmachine.iab.mraid.MraidOrientationProperties
import io.bidmachine.iab.mraid.MraidResizeProperties
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.lang.reflect.Modifier
import java.math.BigInteger
import java.net.URI
import java.security.MessageDigest
import java.util.Collections
import java.util.UUID
import kotlin.jvm.internal.Ref
import lg0.c0
import lg0.q0
import logging.LogText
import app.minigame.WxMiniGameLauncher
import okhttp3.internal._UtilCommonKt
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter
import org.json.JSONObject
import tasks.DelayedTask

/**
 * Each instance runs one branch of invoke, chosen by type; payload is cast to the type that branch
 * expects, so a mismatched payload throws ClassCastException. Several branches return Unit and run
 * only for their side effect.
 */
class ActionDispatcherRoles(@JvmField val payload: Any, @JvmField val type: Int) : () -> Any? {

    // branches of ActionDispatcher set aside unchanged:
    override fun invoke(): Any? {
        // Any type without a branch here, such as 2 or 15, falls through to the else branch and
        // yields null.
        when (type) {
            0 -> {
                (payload as AlertDialog).dismiss()
                return Unit
            }

            1 -> {
                (payload as Ref.BooleanRef).element = true
                return Unit
            }

            3 -> {
                // Only a cast: the payload itself is returned, or ClassCastException is thrown if
                // it is not a Rect.
                return payload as Rect
            }

            4 -> {
                val span = payload as i5.b_2
                // The size is read from the state's current value on every call, so the result
                // follows the latest value rather than one captured when the instance was built.
                val state = span.d
                // a size whose packed dimensions are both NaN, or an empty size, yields nothing
                return if (((state as t2_2).value as u3.e).a != 9205357640488583168L
                    && !u3.e.e((state.value as u3.e).a)
                ) {
                    // Only reached for a usable size; that packed size is passed unchanged to
                    // span.b.b and its result is returned.
                    span.b.b((state.value as u3.e).a)
                } else {
                    null
                }
            }

            5 -> {
                // The payload must be an Exception; the result of MraidActivity.d for it is
                // returned as is.
                return MraidActivity.d(payload as Exception)
            }

            6 -> {
                // Branches 6 to 8 only build log text; each concatenation relies on the payload's
                // toString.
                return "Callback - onResize: " + (payload as MraidResizeProperties)
            }

            7 -> {
                return "Callback - onError: " + (payload as IabError)
            }

            8 -> {
                return "Callback - onOrientation: " + (payload as MraidOrientationProperties)
            }

            9 -> {
                return payload as ui.brush.Brush
            }

            10 -> {
                // The payload's own d() result is returned.
                return (payload as k2.m0).d()
            }

            11 -> {
                // A new k2.f1_2 is built from the payload with a second argument fixed at 0.0f.
                return k2.f1_2(payload as z1.f1_2, 0.0f)
            }

            12 -> {
                val c1 = payload as nd.c_2
                // loadClass throws ClassNotFoundException and getDeclaredMethod throws
                // NoSuchMethodException when the class or method is absent, so this branch reports
                // false only when both exist but do not match.
                val providerClass = (c1.c as ClassLoader).loadClass("androidx.window.extensions.WindowExtensionsProvider")
                val declaredMethod = providerClass.getDeclaredMethod("getWindowExtensions")
                val extensionsClass = (c1.c as ClassLoader).loadClass("androidx.window.extensions.WindowExtensions")
                // True only when the declared return type is exactly the loaded extensions class
                // (not a subclass) and the method is public.
                return declaredMethod.returnType == extensionsClass && Modifier.isPublic(declaredMethod.modifiers)
            }

            13 -> {
                val c1 = payload as l3.a_2
                val saver = c1.b
                // A null e fails fast here, before the saver is called.
                val value = c1.e ?: throw IllegalArgumentException("Value should be initialized")
                // The saver receives both the holder itself and its non-null value.
                return saver.b(c1, value)
            }

            14 -> {
                val provider = (payload as l3.i).d
                if (provider != null) {
                    // A fresh bundle is filled by the provider; an empty bundle is treated like a
                    // missing provider, so callers see null in both cases.
                    val bundle = s1_2.i()
                    provider.b(bundle)
                    if (!bundle.isEmpty) {
                        return bundle
                    }
                }
                return null
            }

            16 -> {
                val c = payload as lc.j
                // The current value of the state in c.t is read on each call and cast to vc.j.
                return (c.t as t2_2).value as vc.j
            }

            17 -> {
                // findViewById returns null when the layout has no view with this id.
                return (payload as PZMeBoostInfoView).findViewById<TextView>(R.id.tv_boost_time)
            }

            18 -> {
                // Each pass over the pending notifications holds the lock on observer.g, and the
                // flag c stops a nested call on the same thread from starting a second pass while
                // one is running.
                val observer = payload as m3.q
                do {
                    synchronized(observer.g) {
                        // If c is already set, this pass does nothing, and the loop then depends
                        // only on observer.b().
                        if (!observer.c) {
                            observer.c = true
                            try {
                                val notifications = observer.f_3
                                val content = notifications.b
                                val size = notifications.d
                                // Only the first d entries of the content array are visited; slots
                                // past d are ignored.
                                for (i in 0 until size) {
                                    val applyMap = content[i] as m3.p
                                    val changed = applyMap.g
                                    val onChanged = applyMap.a
                                    val elements = changed.b
                                    val metadata = changed.a
                                    // The metadata array is handled in 64-bit groups of eight slot
                                    // bytes; lastGroup is the index of the final group that is
                                    // scanned.
                                    val lastGroup = metadata.size - 2
                                    if (lastGroup >= 0) {
                                        var group = 0
                                        while (true) {
                                            var word = metadata[group]
                                            // each metadata byte below 0x80 marks an occupied slot
                                            if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                                // For every group before lastGroup, group -
                                                // lastGroup is negative, its inverse has the sign
                                                // bit clear, and the shift gives 0, so eight slots
                                                // are read; at lastGroup the inverse of 0 is -1, the
                                                // shift gives 1, and only seven slots are read.
                                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                                for (slot in 0 until slotCount) {
                                                    if ((word and 0xffL) < 128L) {
                                                        // Element index is group * 8 + slot; for example,
                                                        // slot 3 of group 2 reads elements[19].
                                                        onChanged.invoke(elements[(group shl 3) + slot])
                                                    }
                                                    // Shifting the word down one byte brings the next
                                                    // slot's metadata into the low byte.
                                                    word = word shr 8
                                                }
                                                if (slotCount != 8) {
                                                    // A short group can only be the last one, so the
                                                    // scan ends here.
                                                    break
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                    // Called once per map, after all of that map's occupied
                                    // elements have been passed to onChanged.
                                    changed.b()
                                }
                            } finally {
                                // Clearing the flag in finally keeps later passes possible even
                                // when an onChanged call throws.
                                observer.c = false
                            }
                        }
                    }
                } while (observer.b())
                return Unit
            }

            19 -> {
                // Delegates to the static mc.e.b with the payload as its argument.
                return mc.e.b(payload as mc.e)
            }

            20 -> {
                val c1 = payload as mc.s
                val source = c1.a
                val options = c1.b
                val closeable = lg0.b_2.c(mc.p(source.h() as lg0.m0)) as Closeable
                // use closes the source whether or not decoding succeeds.
                val decodeStream = closeable.use {
                    Movie.decodeStream((it as lg0.k).inputStream())
                }
                // A null result and a zero or negative width or height are all reported as the
                // same decode failure.
                if (decodeStream == null
                    || decodeStream.width() <= 0
                    || decodeStream.height() <= 0
                ) {
                    throw IllegalStateException("Failed to decode GIF.")
                }
                // RGB_565 needs both an opaque movie and options.g; otherwise ARGB_8888 replaces
                // options.b whenever ad.a_2.u(options.b) is true, and options.b is kept in any
                // other case.
                val config = if (decodeStream.isOpaque && options.g) {
                    Bitmap.Config.RGB_565
                } else if (ad.a_2.u(options.b)) {
                    Bitmap.Config.ARGB_8888
                } else {
                    options.b
                }
                val parameters = options.l
                val drawable = oc.a_2(decodeStream, config, options.e)
                val integer = parameters.b("coil#repeat_count") as Int?
                val resolve = integer ?: -1
                if (resolve < -1) {
                    throw IllegalArgumentException("Invalid repeatCount: $resolve")
                }
                drawable.r = resolve
                @Suppress("UNCHECKED_CAST")
                val onStart = parameters.b("coil#animation_start_callback") as (() -> Unit)?
                @Suppress("UNCHECKED_CAST")
                val onEnd = parameters.b("coil#animation_end_callback") as (() -> Unit)?
                if (onStart != null || onEnd != null) {
                    // A single listener carrying both callbacks is added when at least one of them
                    // is set; the one that is missing is passed as null.
                    drawable.f.add(ad.b_2(onStart, onEnd))
                }
                if (parameters.b("coil#animated_transformation") != null) {
                    // Any non-null animated transformation parameter makes this branch fail,
                    // whatever its value.
                    throw ClassCastException()
                }
                drawable.s = null
                drawable.t = yc.a_2.UNCHANGED
                drawable.u = false
                drawable.invalidateSelf()
                // The drawable is wrapped together with a false flag.
                return mc.g(drawable, false)
            }

            21 -> {
                val c1 = payload as mg0.g
                val d = c1.d
                val systemFileSystem = c1.e_3
                val fileRoots = ArrayList<Pair<Any, c0>>()
                // getResources("") lists the loader's roots; only file: URLs become roots, and any
                // other protocol is skipped.
                for (url in Collections.list(d.getResources(""))) {
                    val root = if (url.protocol != "file") {
                        null
                    } else {
                        Pair(systemFileSystem, hm.e.i(File(url.toURI())))
                    }
                    if (root != null) {
                        fileRoots.add(root)
                    }
                }
                val jarRoots = ArrayList<Pair<Any, c0>>()
                // Every manifest URL marks one classpath entry; only jar:file: URLs with a "!"
                // separator open a zip root.
                for (url in Collections.list(d.getResources("META-INF/MANIFEST.MF"))) {
                    val str = url.toString()
                    var root: Pair<Any, c0>? = null
                    if (str.startsWith("jar:file:", false)) {
                        val index = str.indexOf("!")
                        if (index != -1) {
                            // Dropping the first four characters and everything from "!" on turns
                            // jar:file:/a/b.jar!/META-INF/MANIFEST.MF into file:/a/b.jar.
                            val substring = str.substring(4, index)
                            val zipPath = hm.e.i(File(URI.create(substring)))
                            val fileHandle = systemFileSystem.C(zipPath)
                            val zipFileSystem: q0 = try {
                                // The backward scan starts 22 bytes before the end; a file shorter
                                // than that is rejected at once.
                                var scanOffset = fileHandle.size() - 22
                                if (scanOffset < 0L) {
                                    throw IOException("not a zip: size=" + fileHandle.size())
                                }
                                // The scan moves back one byte per attempt and stops at most 65536
                                // bytes below the starting offset, or at 0. A 100-byte file starts
                                // at 78 and may go down to 0.
                                val stopOffset = Math.max(scanOffset - 65536L, 0L)
                                var opened: q0? = null
                                do {
                                    // look for the end of central directory record
                                    val eocdSource = lg0.b_2.c(fileHandle.h(scanOffset))
                                    var record: d1? = null
                                    var commentByteCount = 0
                                    try {
                                        if (eocdSource.readIntLe() == 101010256) {
                                            // Each 16-bit field is masked with 0xffff so it is
                                            // read as unsigned.
                                            val diskNumber = eocdSource.readShortLe().toInt() and 0xffff
                                            val diskWithCentralDir = eocdSource.readShortLe().toInt() and 0xffff
                                            val entryCount = (eocdSource.readShortLe().toInt() and 0xffff).toLong()
                                            // The two entry counts must be equal and both disk
                                            // numbers must be zero; anything else is treated as a
                                            // spanned archive.
                                            if (entryCount != (eocdSource.readShortLe().toInt() and 0xffff).toLong()
                                                || diskNumber != 0 || diskWithCentralDir != 0
                                            ) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            eocdSource.skip(4L)
                                            // Masking keeps the 32-bit offset unsigned when it is
                                            // widened to Long.
                                            val centralDirectoryOffset = eocdSource.readIntLe().toLong() and 0xffffffffL
                                            commentByteCount = eocdSource.readShortLe().toInt() and 0xffff
                                            record = d1(entryCount, centralDirectoryOffset, commentByteCount)
                                            // The comment bytes are read only to consume them; the
                                            // text is discarded.
                                            eocdSource.readUtf8(commentByteCount.toLong())
                                        }
                                    } finally {
                                        eocdSource.close()
                                    }
                                    if (record != null) {
                                        var eocd: d1 = record
                                        // a zip64 locator may precede the record
                                        val locatorOffset = scanOffset - 20
                                        // A locator can only sit 20 bytes before the record; if
                                        // that offset is not positive, the plain record is used.
                                        if (locatorOffset > 0L) {
                                            lg0.b_2.c(fileHandle.h(locatorOffset)).use { locator ->
                                                if (locator.readIntLe() == 117853008) {
                                                    val diskWithZip64Eocd = locator.readIntLe()
                                                    val zip64EocdOffset = locator.readLongLe()
                                                    if (locator.readIntLe() != 1 || diskWithZip64Eocd != 0) {
                                                        throw IOException("unsupported zip: spanned")
                                                    }
                                                    lg0.b_2.c(fileHandle.h(zip64EocdOffset)).use { zip64Source ->
                                                        val signature = zip64Source.readIntLe()
                                                        if (signature != 101075792) {
                                                            throw IOException(
                                                                "bad zip: expected " + mg0.b_2.d(101075792)
                                                                    + " but was " + mg0.b_2.d(signature)
                                                            )
                                                        }
                                                        zip64Source.skip(12L)
                                                        val diskNumber = zip64Source.readIntLe()
                                                        val diskWithCentralDir = zip64Source.readIntLe()
                                                        val entryCount = zip64Source.readLongLe()
                                                        if (entryCount != zip64Source.readLongLe()
                                                            || diskNumber != 0 || diskWithCentralDir != 0
                                                        ) {
                                                            throw IOException("unsupported zip: spanned")
                                                        }
                                                        zip64Source.skip(8L)
                                                        val centralDirectoryOffset = zip64Source.readLongLe()
                                                        // The zip64 values replace the entry count and
                                                        // central directory offset, while the comment length
                                                        // from the plain record is kept.
                                                        eocd = d1(entryCount, centralDirectoryOffset, commentByteCount)
                                                    }
                                                }
                                            }
                                        }
                                        val entries = ArrayList<mg0.i>()
                                        lg0.b_2.c(fileHandle.h(eocd.b)).use { centralDirectory ->
                                            val entryCount = eocd.a
                                            var read = 0L
                                            while (read < entryCount) {
                                                val entry = mg0.b_2.e(centralDirectory)
                                                // An entry whose local header offset is not below
                                                // the central directory offset rejects the whole
                                                // archive.
                                                if (entry.h >= eocd.b) {
                                                    throw IOException("bad zip: local file header offset >= central directory offset")
                                                }
                                                // Only entries accepted by fk.f.c on their field a
                                                // are kept; every entry is still read, so the stream
                                                // stays aligned.
                                                if (fk.f.c(entry.a)) {
                                                    entries.add(entry)
                                                }
                                                read += 1L
                                            }
                                        }
                                        val map = mg0.b_2.b(entries)
                                        opened = q0(zipPath, systemFileSystem, map)
                                        // The first record found ends the scan, so the record
                                        // closest to the end of the file wins.
                                        break
                                    }
                                    scanOffset += -1L
                                } while (scanOffset >= stopOffset)
                                // Reaching the stop offset without finding a record makes the scan
                                // fail with this error.
                                opened ?: throw IOException("not a zip: end of central directory signature not found")
                            } catch (e: Throwable) {
                                try {
                                    fileHandle.close()
                                } catch (closeError: Throwable) {
                                    // If closing also fails, that error is handed to zk.q.b
                                    // together with the original one, and the original is still
                                    // the one rethrown.
                                    zk.q.b(e, closeError)
                                }
                                throw e
                            }
                            try {
                                // After a successful open, the handle is closed, and errors from
                                // closing it are ignored.
                                fileHandle.close()
                            } catch (ignored: Throwable) {
                            }
                            // Each jar root is paired with the shared value mg0.g.g.
                            root = Pair(zipFileSystem, mg0.g.g)
                        }
                    }
                    if (root != null) {
                        jarRoots.add(root)
                    }
                }
                // Jar roots come before directory roots in the returned list.
                return jarRoots + fileRoots
            }

            22 -> {
                val c1 = payload as BindFlow
                // The flow is advanced to the AFTER_BIND_SUCCESS step.
                c1.onStep(BindStep.AFTER_BIND_SUCCESS)
                return Unit
            }

            23 -> {
                return targetingBucket()
            }

            24 -> {
                val c1 = payload as JSONObject
                val retcode = c1.opt("retcode")
                // A retcode that is not a Number, including a missing one, is logged as null
                // rather than failing.
                val number = if (retcode is Number) retcode else null
                val businessCode = number?.toLong()
                // True only when is_member is present and of JSON boolean type; a string such as
                // "true" counts as invalid.
                val memberFieldValid = c1.opt("is_member") is Boolean
                val errmsg = c1.optString("errmsg")
                // The message is routed through LogText.forLog before it is placed in the line.
                val msg = LogText.forLog(errmsg)
                return "VIPMemberApi.parse business_code=$businessCode member_field_valid=$memberFieldValid msg=$msg"
            }

            25 -> {
                val c1 = payload as GetMembershipInfoRsp
                val z = c1.isMember
                return "VIPMemberApi.parse member=$z source=${c1.memberSource} expire_time=${c1.expireTime} remain_seconds=${c1.remainSeconds} member_accelerate_seconds=${c1.gameAccelerateDuration}"
            }

            26 -> {
                val c1 = payload as Http2Connection
                try {
                    // An IOException from this call is not rethrown; instead c1.a is called with
                    // PROTOCOL_ERROR for both error codes and the exception.
                    c1.y.l(false, 2, 0)
                } catch (e: IOException) {
                    val error = ErrorCode.PROTOCOL_ERROR
                    c1.a(error, error, e)
                }
                return Unit
            }

            27 -> {
                val c1 = payload as RealWebSocket
                // Cancels the socket and returns Unit.
                c1.cancel()
                return Unit
            }

            28 -> {
                val c1 = payload as WebSocketWriter
                // The writer is passed to _UtilCommonKt.b, and the branch returns Unit.
                _UtilCommonKt.b(c1)
                return Unit
            }

            else -> {
                // The null returned for unknown types cannot be told apart from the null that
                // branches 4 and 14 return.
                return null
            }

        }
    }

    /** Maps the ad unit and the stored install id to a stable value in [0, 1). */
    private fun targetingBucket(): Any {
        // The id stays the same across calls once it is saved, so the same ad unit always maps to
        // the same bucket on this install.
        val targeting = payload as BannerAdTargeting
        val context = targeting.context
        val sharedPreferences = context.getSharedPreferences("banner_ad_targeting", 0)
        // Locking on the preferences object makes concurrent callers in this process share a
        // single generated id.
        val installId: String = synchronized(sharedPreferences) {
            var id: String? = null
            val stored = sharedPreferences.getString("install_id", null)
            if (stored != null) {
                // A stored id that is blank is handled like a missing one and replaced.
                if (!stored.isBlank()) {
                    id = stored
                }
            }
            if (id == null) {
                id = UUID.randomUUID().toString()
                // apply writes in the background, so the new id is visible at once through these
                // preferences, even before it reaches disk.
                sharedPreferences.edit().putString("install_id", id).apply()
            }
            id
        }
        val adUnitId = targeting.adUnitId
        val digest = MessageDigest.getInstance("SHA-256")
        val bytes = "$adUnitId:$installId".toByteArray(Charsets.UTF_8)
        val hash = digest.digest(bytes)
        var value = 0L
        // The first four hash bytes form a big-endian unsigned 32-bit number; masking each byte
        // with 0xff keeps a negative byte from spreading its sign bits.
        for (i in 0 until 4) {
            value = (value shl 8) or (hash[i].toLong() and 0xffL)
        }
        // Dividing by 2^32 keeps the result in [0, 1): bytes 0x80 00 00 00 give 2147483648, which
        // yields 0.5.
        return value / 4.294967296E9
    }

}
