// Roles of MediaSupportProvider that nothing builds or calls, set aside unchanged (out of the build).
package media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import app.network.callback.ConnectionCallback
import app.signal2.SignalListener
import app.ui.retry.RetryState
import com.explorestack.protobuf.a5_2
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.internal.ads.d3_2
import com.dallevex.lorvavel.core.l
import com.dallevex.mtp.hyns.b_2
import com.tencent.mars.xlog.Log
import ads.bridge.KeysetHandle
import app.bitmap.BitmapPoolProvider
import app.bridge.ReportBridge
import app.cachekey.Provider2
import app.decoder.DecoderSelector
import logging.Logger2
import app.listener.Listener
import app.release.ReleaseListener
import app.typeface.MathUtil
import io.bidmachine.media3.exoplayer.mediacodec.v
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.security.MessageDigest
import text.font.FontWeight
import text.font.SansSerifFontFamily
import text.font.TypefaceFactory

/**
 * Answers many callback roles in one object. Several listener methods are empty, while the codec,
 * bitmap, typeface and logging methods delegate to platform APIs or the companion helpers.
 */
class MediaSupportProviderRoles : Provider2, BitmapPoolProvider, ConnectionCallback, TypefaceFactory,
    a5_2, l, DecoderSelector, v, OnUserEarnedRewardListener, Listener, ReleaseListener,
    SignalListener {

    override fun onStateChanged(state: Int) {
    }

    override fun onReset() {
    }

    /**
     * Rejects every codec name, whatever its capabilities.
     */
    override fun c(name: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return false
    }

    override fun d(
        feature: String,
        mimeType: String,
        capabilities: MediaCodecInfo.CodecCapabilities
    ): Boolean {
        // True only for feature "secure-playback" together with MIME "video/avc". The capabilities
        // are never read, so "secure-playback" with "video/hevc" gives false.
        return ("secure-playback" == feature) && ("video/avc" == mimeType)
    }

    override fun updateDigest(bytes: ByteArray, value: Any?, digest: MessageDigest) {

    }

    override fun release(bitmap: Bitmap) {
        // After recycling, the caller must not draw or read this bitmap. Nothing is kept for
        // reuse.
        bitmap.recycle()
    }

    override fun obtain(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        // Allocates a new bitmap on every call instead of reusing one.
        return Bitmap.createBitmap(width, height, config)
    }

    override fun getCodecCount(): Int {
        return MediaCodecList.getCodecCount()
    }

    /**
     * index must lie in 0 until getCodecCount(), the size of the platform codec list.
     */
    override fun getCodecInfoAt(index: Int): MediaCodecInfo {
        return MediaCodecList.getCodecInfoAt(index)
    }

    override fun obtainDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        // Behaves exactly like obtain: a fresh bitmap from createBitmap.
        return Bitmap.createBitmap(width, height, config)
    }

    override fun l(endpoint: b_2, keysetHandle: KeysetHandle) {
        val channel = endpoint.b
        // The cast throws ClassCastException when extra is not a d3_2.
        val result = keysetHandle.extra as d3_2
        val message = "lorvavel updateRemoteUserInfo channel: " + channel + "result: " + "errType=" + result.b + " errCode=" + result.c
        try {
            // An UnsatisfiedLinkError from the log call is swallowed, so this callback still
            // returns normally when that logging cannot run.
            Log.i("LorvaVelClient", message)
        } catch (e: UnsatisfiedLinkError) {

        }
    }

    override fun createDefaultTypeface(weight: FontWeight, style: Int): Typeface {
        // Passes a null name, so createTypeface uses the default family. Normal weight with style
        // 0 returns Typeface.DEFAULT.
        return createTypeface(null, weight, style)
    }

    override fun createTypefaceFromFamily(
        family: SansSerifFontFamily,
        weight: FontWeight,
        style: Int
    ): Typeface {
        // Buckets weight by hundreds with integer division. 300 gives 3 and sans-serif-light, 500
        // gives sans-serif-medium, 900 gives sans-serif-black, and 1100 falls to sans-serif.
        val familyName = when (weight.weight / 100) {
            in 0..1 -> "sans-serif-thin"
            in 2..3 -> "sans-serif-light"
            4 -> "sans-serif"
            5 -> "sans-serif-medium"
            in 6..7 -> "sans-serif"
            in 8..10 -> "sans-serif-black"
            else -> "sans-serif"
        }
        val extractedTypeface =
            if (familyName.isNotEmpty()) createTypeface(familyName, weight, style) else null
        // A typeface equal to the system default means the family name was not resolved.
        val validatedTypeface =
            if (extractedTypeface == null || extractedTypeface == Typeface.create(
                    Typeface.DEFAULT,
                    MathUtil.toTypefaceStyle(weight, style)
                ) || extractedTypeface == createTypeface(null, weight, style)
            ) null else extractedTypeface

        // When the named family resolved to nothing distinct from the defaults, plain sans-serif
        // with the same weight and style is used instead.
        return validatedTypeface ?: createTypeface("sans-serif", weight, style)
    }

    fun getProvider(context: Context): ReportBridge {
        // Returns an existing instance without locking. Otherwise the synchronized block checks
        // again before creating one and storing it in ReportBridge.instance.
        val existing = ReportBridge.instance
        if (existing != null) return existing

        return synchronized(this) {
            ReportBridge.instance ?: ReportBridge(context).also { ReportBridge.instance = it }
        }
    }

    override fun onUserEarnedReward(item: RewardItem) {
    }

    override fun secureDecodersExplicit(): Boolean {
        return false
    }

    /**
     * Identity mapping: the target time is the given time in microseconds, unchanged.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        return timeUs
    }

    companion object {

        val shared = MediaSupportProvider()

        var instance: MediaSupportProvider? = null

        /**
         * Creates the instance on the first call, checking again under the class lock, and returns
         * the stored object on later calls.
         */
        fun getInstance(): MediaSupportProvider? {
            if (instance == null) {
                synchronized(MediaSupportProvider::class.java) {
                    if (instance == null) {
                        instance = MediaSupportProvider()
                    }
                }
            }
            return instance
        }

        @Throws(IOException::class)
        fun logDumpFile(filePath: String) {
            // Check if the file exists
            val dumpFile = File(filePath)
            // A missing file is logged as an error and the method returns without throwing. Errors
            // while reading still propagate as IOException.
            if (!dumpFile.exists()) {
                Logger2.logger.error("MemGuard", "Dump file %s does not exist, dump failure ?", filePath)
                return
            }
            val reader = BufferedReader(FileReader(dumpFile))
            try {
                while (true) {
                    // Each line, blank ones included, is logged as a separate warning under the
                    // MemGuard tag. An empty file logs nothing.
                    val line = reader.readLine() ?: break
                    Logger2.logger.warn("MemGuard", line)
                }
            } finally {
                // Errors from close are swallowed so they never replace an exception thrown by the
                // read loop.
                try {
                    reader.close()
                } catch (e: Throwable) {
                }
            }
        }

        fun createTypeface(name: String?, weight: FontWeight, style: Int): Typeface {
            // Only the plain case returns the shared Typeface.DEFAULT: style 0, Normal weight and
            // no name. A null name and an empty name are treated alike here and below.
            if (style == 0 && weight == FontWeight.Normal &&
                (name == null || name.isEmpty())
            ) {
                return Typeface.DEFAULT
            }
            // Weight and style are merged into one platform style before either branch runs.
            val typefaceStyle = MathUtil.toTypefaceStyle(weight, style)
            return if (name == null || name.isEmpty()) {
                Typeface.defaultFromStyle(typefaceStyle)
            } else {
                Typeface.create(name, typefaceStyle)
            }
        }

        /**
         * The first check needs bit 1 of i clear and isFromCache true, and then returns LOADING.
         * For example, i = 0 with isFromCache true gives LOADING whatever hasPlayList is. With i =
         * 1, isFromCache is ignored, so hasPlayList true gives CONTENT and false gives NO_DATA.
         */
        fun resolveLoadState(
            i: Int,
            isFromCache: Boolean,
            hasPlayList: Boolean
        ): RetryState {
            // Bit 1 of the mask means isFromCache was not passed and counts as false.
            if ((i and 1) == 0 && isFromCache) {
                return RetryState.LOADING
            }
            return if (hasPlayList) RetryState.CONTENT else RetryState.NO_DATA
        }

    }

}
