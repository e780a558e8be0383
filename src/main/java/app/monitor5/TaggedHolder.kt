// Roles of TaggedHolder that nothing builds or calls, set aside unchanged (out of the build).
package app.monitor5

import adquality.AdQualityCore
import adquality.ByteRecord
import android.app.UiModeManager
import android.content.ClipDescription
import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.core.widget.NestedScrollView
import androidx.media3.common.Format
import asynccodec.AsynchronousAdapterFactory
import cachekey.CacheKeyUpdater
import codecsetup.CodecConfiguration
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.internal.ScrimInsetsFrameLayout
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType
import com.ironsource.adqualitysdk.sdk.StringFog
import compatrecords.ContentInfoRecord
import consent.ConsentCodes
import consent.ConsentStatus
import devicestate.OutputDeviceState
import devicestate.UiModeState
import emoji.EmojiCompat
import emoji.EmojiProcessCallback
import emoji.TypefaceEmojiRasterizer
import emojistate.FontLoadCallback
import emojistate.ImmutableBool
import enums.EnumSupport
import graphicscompat.Insets
import inputcontent.InputContentInfoApi25
import io.bidmachine.rendering.Repository
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull
import lookup.ItemLookup
import lookup.LookupItem
import mediacodec.MediaCodecAdapter
import mediacodec.MediaCodecAdapterFactory
import mediacommon.MimeTypes
import mediautil.MediaLog
import mediautil.Util
import network.Request
import omid.OmidJson
import omid.SwitchMaps
import org.json.JSONException
import org.json.JSONObject
import runnables.DispatchRunnable
import rx.ObservableSource
import rxfunctions.RxFunction
import rxhelpers.ConstantFunction
import rxinternal.ObjectHelper
import rxoperators.TakeObservable
import signalproto.SignalPacket
import sourceconfig.SourceSettings
import sources.SourceHandle
import support.SupportCallback
import synccodec.SynchronousAdapterFactory
import vector.ArcTo
import vector.Close
import vector.CurveTo
import vector.FloatParser
import vector.HorizontalTo
import vector.LineTo
import vector.MoveTo
import vector.QuadTo
import vector.ReflectiveCurveTo
import vector.ReflectiveQuadTo
import vector.RelativeArcTo
import vector.RelativeCurveTo
import vector.RelativeHorizontalTo
import vector.RelativeLineTo
import vector.RelativeMoveTo
import vector.RelativeQuadTo
import vector.RelativeReflectiveCurveTo
import vector.RelativeReflectiveQuadTo
import vector.RelativeVerticalTo
import vector.VerticalTo
import viewcompat.DifferentialMotionFlingTarget
import viewcompat.OnApplyWindowInsetsListener
import window.WindowInsetsCompat
import workdata.Data
import workserial.DataSerializer
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor

/**
 * One object implements many unrelated callback interfaces. The constructor used decides `type`
 * and what `value` holds. Most methods cast `value` to the single class they need and do not check
 * `type` first, so a method called on an instance built for another role throws
 * ClassCastException. Only onApplyWindowInsets and onSuccess branch on `type`.
 */
class TaggedHolderRoles : DifferentialMotionFlingTarget, OnApplyWindowInsetsListener, com.dallevex.mtp.hyns.v,
    RxFunction<Any?, Any?>, Repository.ResultCallback<Any?, io.bidmachine.rendering.model.Error>,
    OnSuccessListener<Any?>, SupportCallback, EmojiProcessCallback<Any>, MediaCodecAdapterFactory,
    ISAdQualityAdListener, ItemLookup, CacheKeyUpdater<Any?> {

    // Selects which of the shared callbacks this instance serves.
    @JvmField
    val type: Int

    /**
     * Holds the role-specific object: a view, listener, executor, map, buffer or scratch array. It
     * is public and mutable. parsePathData swaps it for a larger FloatArray when its argument
     * buffer fills, so the holder keeps the grown array after the call.
     */
    @JvmField
    var value: Any? = null

    companion object {

        /**
         * Filled lazily by getInstance with a type-0 holder. Through the type-based constructor,
         * that holder's value is a set backed by a ConcurrentHashMap.
         */
        @JvmField
        var sharedInstance: TaggedHolder? = null

        @JvmField
        var fallbackInstance: TaggedHolder? = null

        /**
         * Uses double-checked locking. The outer null check skips the lock once the instance
         * exists. The inner check stops two threads that both passed the outer check from each
         * building an instance.
         */
        @JvmStatic
        fun getInstance(): TaggedHolder {
            if (sharedInstance == null) {
                synchronized(TaggedHolder::class.java) {
                    if (sharedInstance == null) {
                        sharedInstance = TaggedHolder(0)
                    }
                }
            }
            return sharedInstance!!
        }

        @JvmStatic
        fun parsePathData(holder: TaggedHolder, pathData: String): ArrayList<Any> {
            val nodes = ArrayList<Any>()
            var end = pathData.length
            var start = 0
            // Skip leading and trailing whitespace.
            while (start < end && pathData[start] <= ' ') {
                start++
            }
            while (end > start && pathData[end - 1] <= ' ') {
                end--
            }
            var count = 0
            // Each pass handles one command letter and its arguments, then continues from where
            // those arguments stopped.
            while (start < end) {
                var next: Int
                var command: Char
                // Scan for the next command letter; 'e' belongs to a number's exponent.
                do {
                    next = start + 1
                    command = pathData[start]
                    // OR-ing with 0x20 folds an ASCII capital to lowercase, for example 'M' (0x4D)
                    // becomes 'm' (0x6D). The product of the two differences is at most zero only
                    // when the folded char lies between 'a' and 'z'. 'e' and 'E' are excluded so
                    // exponents are not read as commands.
                    val lower = command.code or 0x20
                    if ((lower - 'z'.code) * (lower - 'a'.code) <= 0 && lower != 'e'.code) {
                        break
                    }
                    // If no command letter appears before the end, NUL is used as a marker. It
                    // skips node creation, and since next has reached end the outer loop stops.
                    if (next >= end) {
                        command = '\u0000'
                        break
                    }
                    start = next
                } while (true)
                if (command != '\u0000') {
                    val lower = command.code or 0x20
                    // 'z' and 'Z' take no arguments, so no numbers are read for them. Any digits
                    // after them are skipped by the next letter scan.
                    if (lower != 'z'.code) {
                        while (next < end && pathData[next] <= ' ') {
                            next++
                        }
                        // The two arc flags may be written as single digits without separators.
                        val isArc = lower == 'a'.code
                        // The count is reset for each command, so that command's arguments always
                        // start at index 0 of the buffer.
                        count = 0
                        var number: Float
                        do {
                            // Arc arguments come in groups of 7, and positions 3 and 4 of each
                            // group are flags read from at most one character. For example,
                            // "a25,25 0 1050,50" yields rx 25, ry 25, rotation 0, flags 1 and 0,
                            // and endpoint 50,50.
                            val packed = if (isArc && 3 <= count % 7 && count % 7 < 5) {
                                FloatParser.nextFloat(next, Math.min(next + 1, end), pathData)
                            } else {
                                FloatParser.nextFloat(next, end, pathData)
                            }
                            // High bits hold the index after the number, low bits the float bits.
                            next = (packed ushr 32).toInt()
                            number = Float.fromBits((packed and 0xffffffffL).toInt())
                            // NaN means no number could be read at next. It is not stored, and it
                            // ends this command's argument loop.
                            if (!number.isNaN()) {
                                val buffer = holder.value as FloatArray
                                val newCount = count + 1
                                buffer[count] = number
                                // The buffer grows right after its last slot is filled, so the
                                // next write always has room. With size 4, storing the fourth
                                // number gives newCount 4, and a new array of 8 receives the copy.
                                if (newCount >= buffer.size) {
                                    val grown = FloatArray(newCount * 2)
                                    holder.value = grown
                                    System.arraycopy(buffer, 0, grown, 0, buffer.size)
                                }
                                count = newCount
                            }
                            // Skip whitespace and commas before the next number.
                            while (next < end && (pathData[next] <= ' ' || pathData[next] == ',')) {
                                next++
                            }
                        } while (next < end && !number.isNaN())
                    }
                    // Re-read from the holder because growth may have replaced the array that the
                    // loop started with.
                    val args = holder.value as FloatArray
                    when (command) {
                        'A' -> {
                            // Only complete groups are used, and leftover numbers are dropped.
                            // With count 14, i takes 0 and 7 and yields two arcs. With count below
                            // 7 the range is empty and nothing is added.
                            for (i in 0..count - 7 step 7) {
                                nodes.add(
                                    ArcTo(
                                        args[i], args[i + 1], args[i + 2],
                                        args[i + 3].compareTo(0.0f) != 0, args[i + 4].compareTo(0.0f) != 0,
                                        args[i + 5], args[i + 6]
                                    )
                                )
                            }
                        }
                        'C' -> {
                            for (i in 0..count - 6 step 6) {
                                nodes.add(CurveTo(args[i], args[i + 1], args[i + 2], args[i + 3], args[i + 4], args[i + 5]))
                            }
                        }
                        'H' -> {
                            // Each single number becomes its own horizontal node. For example, "H
                            // 10 20" adds two nodes.
                            for (i in 0..count - 1) {
                                nodes.add(HorizontalTo(args[i]))
                            }
                        }
                        'L' -> {
                            for (i in 0..count - 2 step 2) {
                                nodes.add(LineTo(args[i], args[i + 1]))
                            }
                        }
                        'M' -> {
                            // With fewer than two numbers, last is negative and the move adds no
                            // node at all.
                            val last = count - 2
                            if (last >= 0) {
                                nodes.add(MoveTo(args[0], args[1]))
                                // Further coordinate pairs are implicit line commands.
                                for (i in 2..last step 2) {
                                    nodes.add(LineTo(args[i], args[i + 1]))
                                }
                            }
                        }
                        'Q' -> {
                            for (i in 0..count - 4 step 4) {
                                nodes.add(QuadTo(args[i], args[i + 1], args[i + 2], args[i + 3]))
                            }
                        }
                        'S' -> {
                            for (i in 0..count - 4 step 4) {
                                nodes.add(ReflectiveCurveTo(args[i], args[i + 1], args[i + 2], args[i + 3]))
                            }
                        }
                        'T' -> {
                            for (i in 0..count - 2 step 2) {
                                nodes.add(ReflectiveQuadTo(args[i], args[i + 1]))
                            }
                        }
                        'V' -> {
                            for (i in 0..count - 1) {
                                nodes.add(VerticalTo(args[i]))
                            }
                        }
                        'Z', 'z' -> {
                            nodes.add(Close)
                        }
                        'a' -> {
                            for (i in 0..count - 7 step 7) {
                                nodes.add(
                                    RelativeArcTo(
                                        args[i], args[i + 1], args[i + 2],
                                        args[i + 3].compareTo(0.0f) != 0, args[i + 4].compareTo(0.0f) != 0,
                                        args[i + 5], args[i + 6]
                                    )
                                )
                            }
                        }
                        'c' -> {
                            for (i in 0..count - 6 step 6) {
                                nodes.add(
                                    RelativeCurveTo(args[i], args[i + 1], args[i + 2], args[i + 3], args[i + 4], args[i + 5])
                                )
                            }
                        }
                        'h' -> {
                            for (i in 0..count - 1) {
                                nodes.add(RelativeHorizontalTo(args[i]))
                            }
                        }
                        'l' -> {
                            for (i in 0..count - 2 step 2) {
                                nodes.add(RelativeLineTo(args[i], args[i + 1]))
                            }
                        }
                        'm' -> {
                            val last = count - 2
                            if (last >= 0) {
                                nodes.add(RelativeMoveTo(args[0], args[1]))
                                // Further coordinate pairs are implicit line commands.
                                for (i in 2..last step 2) {
                                    nodes.add(RelativeLineTo(args[i], args[i + 1]))
                                }
                            }
                        }
                        'q' -> {
                            for (i in 0..count - 4 step 4) {
                                nodes.add(RelativeQuadTo(args[i], args[i + 1], args[i + 2], args[i + 3]))
                            }
                        }
                        's' -> {
                            for (i in 0..count - 4 step 4) {
                                nodes.add(RelativeReflectiveCurveTo(args[i], args[i + 1], args[i + 2], args[i + 3]))
                            }
                        }
                        't' -> {
                            for (i in 0..count - 2 step 2) {
                                nodes.add(RelativeReflectiveQuadTo(args[i], args[i + 1]))
                            }
                        }
                        'v' -> {
                            for (i in 0..count - 1) {
                                nodes.add(RelativeVerticalTo(args[i]))
                            }
                        }
                        else -> {
                            throw IllegalArgumentException("Unknown command for: $command")
                        }
                    }
                }
                // Resumes at the first character after the consumed arguments, which is normally
                // the next command letter.
                start = next
            }
            return nodes
        }

        @JvmStatic
        fun fromStateString(state: String?): TaggedHolder {
            val status = if (!TextUtils.isEmpty(state) && state!!.length <= 1) {
                ConsentCodes.fromCode(state[0])
            } else {
                ConsentStatus.UNINITIALIZED
            }
            return TaggedHolder(status, 24)
        }
    }

    /**
     * Leaves value null, so whoever creates the instance must assign value before calling any role
     * method.
     */
    constructor(type: Int, flag: Boolean) {
        this.type = type
    }


    /**
     * The type picks the container. Type 21 gives the ordered map that putAll and build use. Type
     * 26 gives the concurrent map that copyEntryBytes reads. Type 28 gives an 8-byte buffer,
     * exactly one Long for update. Every other type gets a thread-safe set.
     */
    constructor(type: Int) {
        this.type = type
        value = when (type) {
            21 -> LinkedHashMap<Any?, Any?>()
            26 -> ConcurrentHashMap<Any, Any>()
            28 -> ByteBuffer.allocate(8)
            else -> Collections.newSetFromMap(ConcurrentHashMap<Any, Boolean>())
        }
    }

    /**
     * Sets type 19 and stores whatever the lifecycle helper returns for the given map.
     */
    constructor(map: HashMap<*, *>) {
        type = 19
        value = androidx.lifecycle.f1_2.q(map)
    }


    /**
     * Only the source handle is kept in value, under type 20.
     */
    constructor(source: SourceHandle, settings: SourceSettings?) {
        type = 20
        value = source
    }

    /**
     * Sets type 17. On API level 25 and above the content, description and link are wrapped in the
     * API-25 info object. Below that they go into a plain record tagged 19.
     */
    constructor(contentUri: Uri, description: ClipDescription, linkUri: Uri?) {
        type = 17
        value = if (Build.VERSION.SDK_INT >= 25) {
            InputContentInfoApi25(contentUri, description, linkUri)
        } else {
            ContentInfoRecord(19, contentUri, description, linkUri)
        }
    }

    /**
     * Returns the NestedScrollView's vertical scroll factor with its sign flipped.
     */
    override fun getScaledScrollFactor(): Float {
        return -(value as NestedScrollView).getVerticalScrollFactorCompat()
    }

    /**
     * The event is dropped without error when the config has no listener set.
     */
    override fun adClosed(adIdentifier: String?, adType: ISAdQualityAdType?) {
        val listener = (value as AdQualityCore).config.adListener
        listener?.adClosed(adIdentifier, adType)
    }

    override fun adDisplayed(adIdentifier: String?, adType: ISAdQualityAdType?) {
        val listener = (value as AdQualityCore).config.adListener
        listener?.adDisplayed(adIdentifier, adType)
    }

    /**
     * requireNonNull rejects a null delay source with the given message before the cast. The
     * returned chain takes from that source, maps its output through a ConstantFunction built from
     * item, and emits item itself if the source completes empty.
     */
    override fun apply(item: Any?): Any {
        val delaySource = (value as RxFunction<Any?, Any?>).apply(item)
        ObjectHelper.requireNonNull(delaySource, "The itemDelay returned a null ObservableSource")
        val source = delaySource as ObservableSource<*>
        return TakeObservable(source, 1L, 2).map(ConstantFunction(item, 8)).defaultIfEmpty(item)
    }

    /**
     * When the matched span equals the string in value, the rasterizer's cache flags keep only
     * their low two bits and gain bit 4, so 0b1011 becomes 0b0111. The method then returns false.
     * For any other span it returns true and leaves the flags unchanged.
     */
    override fun handleEmoji(sequence: CharSequence, start: Int, end: Int, rasterizer: TypefaceEmojiRasterizer): Boolean {
        if (TextUtils.equals(sequence.subSequence(start, end), value as String?)) {
            rasterizer.cacheFlags = (rasterizer.cacheFlags and 3) or 4
            return false
        }
        return true
    }

    @Throws(IOException::class)
    override fun createAdapter(configuration: CodecConfiguration): MediaCodecAdapter {
        val sdkInt = Util.SDK_INT
        if (sdkInt >= 23) {
            if (sdkInt < 31) {
                val context = value as Context?
                if (context == null || sdkInt < 28
                    || !context.packageManager.hasSystemFeature("com.amazon.hardware.tv_screen")
                ) {
                    return SynchronousAdapterFactory().createAdapter(configuration)
                }
            }
            // The track type comes from the format's sample MIME type. It is logged and also
            // handed to the asynchronous factory.
            val trackType = MimeTypes.getTrackType((configuration.format as Format).sampleMimeType)
            MediaLog.info(
                "DMCodecAdapterFactory",
                "Creating an asynchronous MediaCodec adapter for track type " + Util.getTrackTypeString(trackType)
            )
            return AsynchronousAdapterFactory(trackType).createAdapter(configuration)
        }
        return SynchronousAdapterFactory().createAdapter(configuration)
    }

    /**
     * A zero velocity starts nothing and returns false. Otherwise any running fling is aborted
     * first, so the new one starts from the current position. The velocity is truncated to an Int,
     * so 1234.9 becomes 1234.
     */
    override fun startDifferentialMotionFling(velocity: Float): Boolean {
        if (velocity == 0.0f) {
            return false
        }
        stopDifferentialMotionFling()
        (value as NestedScrollView).fling(velocity.toInt())
        return true
    }

    /**
     * Feeds the key bytes, then the frame as 8 bytes, into the digest. The shared buffer is
     * rewound to 0 under its own lock, so concurrent calls cannot interleave their writes.
     * ByteBuffer is big-endian by default, so frame 1 adds seven zero bytes followed by 0x01.
     */
    override fun update(keyBytes: ByteArray, optionValue: Any?, digest: MessageDigest) {
        val frame = optionValue as Long
        digest.update(keyBytes)
        synchronized(value as ByteBuffer) {
            (value as Buffer).position(0)
            digest.update((value as ByteBuffer).putLong(frame).array())
        }
    }

    override fun stopDifferentialMotionFling() {
        (value as NestedScrollView).mScroller.abortAnimation()
    }

    /**
     * Builds an OMID state object whose only field set here is noOutputDevice. Only mode type 4
     * reads the current output-device status; any other mode, or a missing UiModeManager, uses 2.
     * The flag is true only when the switch map gives 1 for that status's ordinal.
     */
    fun getState(view: View?): JSONObject {
        var noOutputDevice = false
        val state = OmidJson.create(0, 0, 0, 0)
        val uiModeManager: UiModeManager? = UiModeState.uiModeManager
        val modeType = uiModeManager?.currentModeType
        val status = if (modeType != null && modeType != 1 && modeType == 4) {
            OutputDeviceState.current
        } else {
            2
        }
        when (SwitchMaps.outputDeviceStatus[EnumSupport.ordinal(status)]) {
            1 -> noOutputDevice = true
            else -> {}
        }
        // A JSONException from put is only logged, and the same state object is returned in both
        // paths.
        try {
            state.put("noOutputDevice", noOutputDevice)
            return state
        } catch (e: JSONException) {
            Log.e("OMIDLIB", "Error with setting output device status", e)
            return state
        }
    }

    /**
     * The index is ignored: every position returns the single item held in value.
     */
    override fun get(index: Int): LookupItem {
        return value as LookupItem
    }

    /**
     * Returns the holder itself rather than a separate result object.
     */
    override fun getResult(): Any {
        return this
    }


    /**
     * value must be the type-21 map that putAll filled. The Data is passed to
     * DataSerializer.serialize before it is returned.
     */
    fun build(): Data {
        val data = Data(value as LinkedHashMap<String, Any?>)
        DataSerializer.serialize(data)
        return data
    }

    /**
     * If the load state already equals 1, a fixed true state is returned. Otherwise a mutable
     * false state is returned and handed to a FontLoadCallback registered with EmojiCompat,
     * together with this holder.
     */
    fun getFontLoadState(): State<Boolean> {
        val emojiCompat = EmojiCompat.get()
        if (emojiCompat.getLoadState() == 1) {
            return ImmutableBool(true)
        }
        val loaded = mutableStateOf(false)
        emojiCompat.registerInitCallback(FontLoadCallback(loaded, this))
        return loaded
    }

    override fun onApplyWindowInsets(view: View?, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (type) {
            // The AppBarLayout keeps the insets only when it fits system windows, and stores null
            // otherwise. Redraw and relayout happen only when that stored value changes. Drawing
            // is enabled only with a status-bar foreground and a positive top inset. The insets
            // are passed on unconsumed.
            4 -> {
                val appBarLayout = value as AppBarLayout
                val newInsets: WindowInsetsCompat? = if (appBarLayout.fitsSystemWindows) {
                    insets
                } else {
                    null
                }
                if (!Objects.equals(appBarLayout.lastInsets, newInsets)) {
                    appBarLayout.lastInsets = newInsets
                    appBarLayout.setWillNotDraw(
                        !(appBarLayout.statusBarForeground != null && appBarLayout.getTopInset() > 0)
                    )
                    appBarLayout.requestLayout()
                }
                return insets
            }
            else -> {
                // The frame layout's rect is created on first use and then overwritten with the
                // four system window insets. Drawing is skipped when there are no insets or no
                // foreground. Unlike the type-4 path, the system window insets are consumed here.
                val layout = value as ScrimInsetsFrameLayout
                if (layout.insets == null) {
                    layout.insets = Rect()
                }
                val rect = layout.insets
                val left = insets.getSystemWindowInsetLeft()
                val impl = insets.impl
                rect.set(
                    left, insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(),
                    insets.getSystemWindowInsetBottom()
                )
                layout.onInsetsChanged(insets)
                layout.setWillNotDraw(impl.getSystemWindowInsets() == Insets.NONE || layout.insetForeground == null)
                layout.postInvalidateOnAnimation()
                return impl.consumeSystemWindowInsets()
            }
        }
    }

    override fun m(): ByteArray {
        return ((value as com.dallevex.mtp.hyns.lorvavel.f).e.b as SignalPacket).payload
    }

    fun postResponse(
        request: Request,
        response: com.google.android.gms.internal.measurement.f4_2?,
        runnable: io.bidmachine.internal.f0?
    ) {
        // The delivered flag and the marker are set before the runnable is queued, so they are
        // already in place when the executor thread runs it.
        request.responseDelivered = true
        request.addMarker("post-response")
        (value as Executor).execute(DispatchRunnable(27, request, response, runnable, false))
    }

    /**
     * Forwards the rendering error unchanged to the object held in value.
     */
    override fun onError(error: io.bidmachine.rendering.model.Error) {
        (value as io.bidmachine.rendering.internal.adform.html.a_2).a(error)
    }

    override fun onSuccess(result: Any?) {
        // For type 11 the result is treated as an HTML string and passed to the holder's target.
        // Any other type treats it as AppSetIdInfo and stores the id only when the scope is 2.
        // Other scopes are ignored.
        when (type) {
            11 -> {
                val html = result as String
                io.bidmachine.rendering.internal.adform.html.a_2.a(
                    value as io.bidmachine.rendering.internal.adform.html.a_2,
                    html
                )
            }
            else -> {
                val info = result as AppSetIdInfo
                if (info.scope == 2) {
                    (value as io.bidmachine.b2_2).b = info.id
                }
            }
        }
    }

    fun putAll(values: HashMap<*, *>) {
        // Keys must be Strings, or the cast throws. A null value is stored as null. Accepted
        // classes are kept as they are, and primitive arrays are copied into boxed arrays, so
        // IntArray [1, 2] becomes Array<Int> [1, 2]. Any other class, Short or Char for example,
        // throws. Entries already put by then stay in the map.
        for ((entryKey, entryValue) in values) {
            val key = entryKey as String
            val map = this.value as LinkedHashMap<String, Any?>
            val stored: Any? = if (entryValue == null) {
                null
            } else {
                val valueType = entryValue::class
                when (valueType) {
                    Boolean::class, Byte::class, Int::class, Long::class, Float::class, Double::class,
                    String::class, Array<Boolean>::class, Array<Byte>::class, Array<Int>::class,
                    Array<Long>::class, Array<Float>::class, Array<Double>::class, Array<String>::class -> entryValue
                    // Primitive arrays are stored as boxed arrays.
                    BooleanArray::class -> {
                        val array = entryValue as BooleanArray
                        Array(array.size) { array[it] }
                    }
                    ByteArray::class -> {
                        val array = entryValue as ByteArray
                        Array(array.size) { array[it] }
                    }
                    IntArray::class -> {
                        val array = entryValue as IntArray
                        Array(array.size) { array[it] }
                    }
                    LongArray::class -> {
                        val array = entryValue as LongArray
                        Array(array.size) { array[it] }
                    }
                    FloatArray::class -> {
                        val array = entryValue as FloatArray
                        Array(array.size) { array[it] }
                    }
                    DoubleArray::class -> {
                        val array = entryValue as DoubleArray
                        Array(array.size) { array[it] }
                    }
                    else -> throw IllegalArgumentException("Key $key has invalid type $valueType")
                }
            }
            map.put(key, stored)
        }
    }

    fun copyEntryBytes(): ByteArray {
        // Only key 1 is read. If it is missing, an IllegalArgumentException is thrown whose
        // message ends in "1".
        val record = (value as ConcurrentHashMap<Int, ByteRecord>)[1]
            ?: throw IllegalArgumentException(StringFog.decrypt("", "") + "1")
        val stored = record.bytes
        // The bytes are copied into a fresh array before being returned, so the caller can change
        // the result without touching the stored record.
        val copy = Arrays.copyOf(stored, stored.size)
        val result = ByteArray(copy.size)
        System.arraycopy(copy, 0, result, 0, copy.size)
        return result
    }
}
