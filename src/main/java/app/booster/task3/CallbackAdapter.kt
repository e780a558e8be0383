// Roles of CallbackAdapter that nothing builds or calls, set aside unchanged (out of the build).
package app.booster.task3

import XrayCore.LogCallback
import app.adreport.MaxAdRevenueReporter
import ads.AdRevenueListener
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.net.http.HttpEngine
import android.os.Bundle
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.util.Log
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.seldenia.booster.utils.BoosterGlobals
import com.seldenia.booster.xray.model.IBurstObserverListener
import com.seldenia.booster.xray.model.IObservatoryListener
import com.vungle.ads.internal.util.m
import com.vungle.ads.internal.util.n
import app.ipc2.Flushable
import config.ExtractorOptions
import io.bidmachine.media3.extractor.Extractor
import io.bidmachine.media3.extractor.ExtractorsFactory
import io.bidmachine.media3.extractor.j
import io.bidmachine.media3.extractor.ogg.OggExtractor
import io.bidmachine.media3.extractor.text.SubtitleParser
import app.ipc.CueSerializer
import app.ipc.CueUtils
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.ObjectInputStream
import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import probe.ProbeTimeHolder
import app.reward.MaxRewardEngine
import subtitle.ColorSpan
import subtitle.EmphasisSpan
import subtitle.FontSpan
import subtitle.SpanBundler
import subtitle.SubtitleCue
import subtitle.UrlSpan
import booster.request.XrayLifecycleManager

/**
 * Shared callback implementation; [kind] selects the behaviour of [apply] and [onProbeResult].
 */
class CallbackAdapterRoles(@JvmField val kind: Int) :
    CueSerializer,
    ExtractorsFactory,
    IObservatoryListener,
    IBurstObserverListener,
    LogCallback,
    MaxAdRevenueListener,
    AdRevenueListener,
    Flushable,
    m {

    /**
     * Ignores the options and fixes kind at 12, so apply takes its ProbeTimeHolder branch and
     * onProbeResult uses the "Burst Observer" prefix.
     */
    constructor(options: ExtractorOptions) : this(12)

    override fun consume(t: Any?) {
        throw ClassCastException()
    }

    /**
     * kind 9: rebuilds a [SubtitleCue] from a [Bundle];
     * kind 10: writes a [SubtitleCue] into a [Bundle];
     * otherwise: reads the [ProbeTimeHolder] value, mapping the unset marker to 0.
     */
    override fun apply(t: Any?): Any? {
        // Kinds 9 and 10 are the two directions of one Bundle layout: 10 writes the keys and type
        // codes that 9 reads. A key or span code changed in one branch has to change in the other,
        // or cues stop surviving a round trip. Any kind other than 9 and 10, including the 12 set
        // by the secondary constructor, falls to the ProbeTimeHolder branch.
        return when (kind) {
            9 -> {
                // The cast throws ClassCastException when t is not a Bundle, and nothing here
                // catches it.
                val bundle = t as Bundle
                val charSequence = bundle.getCharSequence(SubtitleCue.KEY_TEXT)
                // When the text key is absent, text stays null and the span list is never read,
                // even if it is present.
                val text = charSequence?.let {
                    val spans = bundle.getParcelableArrayList<Bundle>(SubtitleCue.KEY_SPANS)
                    // With no span list, the CharSequence read from the bundle is returned as it
                    // is, without being copied into a SpannableString.
                    if (spans != null) {
                        val spannable = SpannableString.valueOf(charSequence)
                        for (spanBundle in spans) {
                            val start = spanBundle.getInt(SpanBundler.KEY_START)
                            val end = spanBundle.getInt(SpanBundler.KEY_END)
                            val flags = spanBundle.getInt(SpanBundler.KEY_FLAGS)
                            // The type defaults to -1 when the key is missing, so that entry
                            // matches no branch below and is skipped, as is any unknown code.
                            // Codes 1 to 4 must equal those that kind 10 passes to
                            // SpanBundler.bundleSpan.
                            val type = spanBundle.getInt(SpanBundler.KEY_TYPE, -1)
                            val spanData = spanBundle.getBundle(SpanBundler.KEY_SPAN_DATA)
                            when (type) {
                                // spanData!! throws NullPointerException when a font, color or URL
                                // entry has no data bundle, and requireNonNull throws when the
                                // string inside it is missing. Emphasis (3) reads no data, which
                                // matches kind 10 passing null for it.
                                1 -> spannable.setSpan(
                                    FontSpan(
                                        Objects.requireNonNull<String>(spanData!!.getString(FontSpan.KEY_FAMILY)),
                                        spanData.getInt(FontSpan.KEY_SIZE)
                                    ),
                                    start, end, flags
                                )
                                2 -> spannable.setSpan(
                                    ColorSpan(
                                        spanData!!.getInt(ColorSpan.KEY_RED),
                                        spanData.getInt(ColorSpan.KEY_GREEN),
                                        spanData.getInt(ColorSpan.KEY_BLUE)
                                    ),
                                    start, end, flags
                                )
                                3 -> spannable.setSpan(EmphasisSpan(), start, end, flags)
                                4 -> spannable.setSpan(
                                    UrlSpan(Objects.requireNonNull<String>(spanData!!.getString(UrlSpan.KEY_URL))),
                                    start, end, flags
                                )
                            }
                        }
                        spannable
                    } else {
                        charSequence
                    }
                }
                // A missing key gives null here, and the cast is to a nullable type, so absent
                // alignments stay null instead of throwing.
                val alignment = bundle.getSerializable(SubtitleCue.KEY_ALIGNMENT) as Layout.Alignment?
                val lineAnchor = bundle.getSerializable(SubtitleCue.KEY_LINE_ANCHOR) as Layout.Alignment?
                var bitmap = bundle.getParcelable<Bitmap>(SubtitleCue.KEY_BITMAP)
                // A Parcelable bitmap wins when present. The byte array is the PNG form that kind
                // 10 writes. decodeByteArray returns null for bytes it cannot decode, which leaves
                // bitmap null.
                if (bitmap == null) {
                    val bytes = bundle.getByteArray(SubtitleCue.KEY_BITMAP_BYTES)
                    if (bytes != null) {
                        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    }
                }
                // These are declared without initial values. Each if/else below assigns each of
                // them exactly once, so the compiler rejects any path that leaves one unset.
                val lineAnchorFloat: Float
                val lineAnchorType: Int
                val lineAnchorInt: Int
                val positionFloat: Float
                val positionAnchor: Int
                val textSizeFloat: Float
                val textSizeType: Int
                val cellSizeFloat: Float
                val cellPaddingFloat: Float
                val windowColorInt: Int
                val windowColorEnabled: Boolean
                val backgroundColorInt: Int
                val windowSpacingFloat: Float

                // Line and line type are read only as a pair. If either key is missing, both take
                // the defaults, so a bundle holding only KEY_LINE loses its line value.
                if (bundle.containsKey(SubtitleCue.KEY_LINE) &&
                    bundle.containsKey(SubtitleCue.KEY_LINE_TYPE)
                ) {
                    lineAnchorFloat = bundle.getFloat(SubtitleCue.KEY_LINE)
                    lineAnchorType = bundle.getInt(SubtitleCue.KEY_LINE_TYPE)
                } else {
                    lineAnchorFloat = -3.4028235E38f
                    lineAnchorType = Int.MIN_VALUE
                }
                // The value stored under KEY_POSITION becomes lineAnchorInt, the seventh
                // constructor argument. Kind 10 fills this key from cue.anchorType, and the two
                // ends must keep that pairing.
                lineAnchorInt = if (bundle.containsKey(SubtitleCue.KEY_POSITION)) {
                    bundle.getInt(SubtitleCue.KEY_POSITION)
                } else {
                    Int.MIN_VALUE
                }
                positionFloat = if (bundle.containsKey(SubtitleCue.KEY_TEXT_POSITION)) {
                    bundle.getFloat(SubtitleCue.KEY_TEXT_POSITION)
                } else {
                    -3.4028235E38f
                }
                positionAnchor = if (bundle.containsKey(SubtitleCue.KEY_POSITION_ANCHOR)) {
                    bundle.getInt(SubtitleCue.KEY_POSITION_ANCHOR)
                } else {
                    Int.MIN_VALUE
                }
                // Same pair rule as the line: text size and its type are both read or both
                // defaulted.
                if (bundle.containsKey(SubtitleCue.KEY_TEXT_SIZE) &&
                    bundle.containsKey(SubtitleCue.KEY_TEXT_SIZE_TYPE)
                ) {
                    textSizeFloat = bundle.getFloat(SubtitleCue.KEY_TEXT_SIZE)
                    textSizeType = bundle.getInt(SubtitleCue.KEY_TEXT_SIZE_TYPE)
                } else {
                    textSizeFloat = -3.4028235E38f
                    textSizeType = Int.MIN_VALUE
                }
                cellSizeFloat = if (bundle.containsKey(SubtitleCue.KEY_CELL_SIZE)) {
                    bundle.getFloat(SubtitleCue.KEY_CELL_SIZE)
                } else {
                    -3.4028235E38f
                }
                cellPaddingFloat = if (bundle.containsKey(SubtitleCue.KEY_CELL_PADDING)) {
                    bundle.getFloat(SubtitleCue.KEY_CELL_PADDING)
                } else {
                    -3.4028235E38f
                }
                // Here windowColorEnabled only records that a color key exists, and black is the
                // color used when it does not.
                if (bundle.containsKey(SubtitleCue.KEY_WINDOW_COLOR)) {
                    windowColorInt = bundle.getInt(SubtitleCue.KEY_WINDOW_COLOR)
                    windowColorEnabled = true
                } else {
                    windowColorInt = Color.BLACK
                    windowColorEnabled = false
                }
                val hasWindowColorFlag = bundle.getBoolean(SubtitleCue.KEY_HAS_WINDOW_COLOR, false)
                // The window color counts as enabled only when the stored flag is true and a color
                // was stored. For example, flag true with no color key gives false and
                // Color.BLACK; flag false with color 0xFF00FF00 keeps that color but disabled.
                val finalWindowColorEnabled = hasWindowColorFlag && windowColorEnabled
                backgroundColorInt = if (bundle.containsKey(SubtitleCue.KEY_BACKGROUND_COLOR)) {
                    bundle.getInt(SubtitleCue.KEY_BACKGROUND_COLOR)
                } else {
                    Int.MIN_VALUE
                }
                // Window spacing is the only float here that defaults to 0.0f instead of the large
                // negative default used above.
                windowSpacingFloat = if (bundle.containsKey(SubtitleCue.KEY_WINDOW_SPACING)) {
                    bundle.getFloat(SubtitleCue.KEY_WINDOW_SPACING)
                } else {
                    0.0f
                }
                // textSizeType comes before textSizeFloat in this call, the reverse of the order
                // they were read, so this argument list must follow SubtitleCue's constructor
                // order.
                SubtitleCue(
                    text, alignment, lineAnchor, bitmap,
                    lineAnchorFloat, lineAnchorType, lineAnchorInt,
                    positionFloat, positionAnchor, textSizeType, textSizeFloat,
                    cellSizeFloat, cellPaddingFloat, finalWindowColorEnabled,
                    windowColorInt, backgroundColorInt, windowSpacingFloat
                )
            }
            // Every scalar field is written whether it is set or not. Reading the bundle back in
            // kind 9 therefore takes the "key present" path for each field, and default values
            // come back as stored values.
            10 -> {
                val cue = t as SubtitleCue
                val bitmap = cue.bitmap
                val bundle = Bundle()
                val text = cue.text
                if (text != null) {
                    bundle.putCharSequence(SubtitleCue.KEY_TEXT, text)
                    // Only Spanned text produces span entries; a plain CharSequence is stored
                    // alone.
                    if (text is Spanned) {
                        val spanned: Spanned = text
                        val spanBundles = ArrayList<Bundle>()
                        // Entries are grouped by span class in the order font, color, emphasis,
                        // URL, not by position in the text. Span classes other than these four are
                        // not written.
                        for (fontSpan in spanned.getSpans(0, spanned.length, FontSpan::class.java)) {
                            val spanData = Bundle()
                            spanData.putString(FontSpan.KEY_FAMILY, fontSpan.family)
                            spanData.putInt(FontSpan.KEY_SIZE, fontSpan.size)
                            spanBundles.add(
                                SpanBundler.bundleSpan(spanned, fontSpan, 1, spanData)
                            )
                        }
                        for (colorSpan in spanned.getSpans(0, spanned.length, ColorSpan::class.java)) {
                            val spanData = Bundle()
                            spanData.putInt(ColorSpan.KEY_RED, colorSpan.red)
                            spanData.putInt(ColorSpan.KEY_GREEN, colorSpan.green)
                            spanData.putInt(ColorSpan.KEY_BLUE, colorSpan.blue)
                            spanBundles.add(
                                SpanBundler.bundleSpan(spanned, colorSpan, 2, spanData)
                            )
                        }
                        for (emphasisSpan in spanned.getSpans(0, spanned.length, EmphasisSpan::class.java)) {
                            spanBundles.add(
                                SpanBundler.bundleSpan(spanned, emphasisSpan, 3, null)
                            )
                        }
                        for (urlSpan in spanned.getSpans(0, spanned.length, UrlSpan::class.java)) {
                            val spanData = Bundle()
                            spanData.putString(UrlSpan.KEY_URL, urlSpan.url)
                            spanBundles.add(
                                SpanBundler.bundleSpan(spanned, urlSpan, 4, spanData)
                            )
                        }
                        // KEY_SPANS is written only when at least one span was found, so kind 9
                        // then takes its no-span path.
                        if (spanBundles.isNotEmpty()) {
                            bundle.putParcelableArrayList(SubtitleCue.KEY_SPANS, spanBundles)
                        }
                    }
                }
                // putSerializable accepts null alignments, and kind 9 reads them back as null.
                bundle.putSerializable(SubtitleCue.KEY_ALIGNMENT, cue.alignment)
                bundle.putSerializable(SubtitleCue.KEY_LINE_ANCHOR, cue.lineAnchor)
                bundle.putFloat(SubtitleCue.KEY_LINE, cue.line)
                bundle.putInt(SubtitleCue.KEY_LINE_TYPE, cue.lineType)
                bundle.putInt(SubtitleCue.KEY_POSITION, cue.anchorType)
                bundle.putFloat(SubtitleCue.KEY_TEXT_POSITION, cue.position)
                bundle.putInt(SubtitleCue.KEY_POSITION_ANCHOR, cue.positionAnchor)
                bundle.putInt(SubtitleCue.KEY_TEXT_SIZE_TYPE, cue.textSizeType)
                bundle.putFloat(SubtitleCue.KEY_TEXT_SIZE, cue.textSize)
                bundle.putFloat(SubtitleCue.KEY_CELL_SIZE, cue.cellSize)
                bundle.putFloat(SubtitleCue.KEY_CELL_PADDING, cue.cellPadding)
                bundle.putBoolean(SubtitleCue.KEY_HAS_WINDOW_COLOR, cue.windowColorEnabled)
                bundle.putInt(SubtitleCue.KEY_WINDOW_COLOR, cue.windowColor)
                bundle.putInt(SubtitleCue.KEY_BACKGROUND_COLOR, cue.backgroundColor)
                bundle.putFloat(SubtitleCue.KEY_WINDOW_SPACING, cue.windowSpacing)
                // The bitmap is stored as PNG bytes rather than as a Parcelable. PNG is lossless,
                // so the quality argument 0 is ignored. The Boolean result of compress is passed
                // to CueUtils.checkState before the bytes are stored.
                if (bitmap != null) {
                    val stream = ByteArrayOutputStream()
                    CueUtils.checkState(bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream))
                    bundle.putByteArray(SubtitleCue.KEY_BITMAP_BYTES, stream.toByteArray())
                }
                bundle
            }
            else -> {
                // Only the unset marker named in the KDoc is turned into 0L; every other value,
                // negatives included, passes through. For example, 1500 gives 1500, and the marker
                // gives 0. The result is returned as a boxed Long.
                val bundleResult = t as ProbeTimeHolder
                val result = bundleResult.serializationPassthrough
                if (result == -9223372036854775807L) 0L else result
            }
        }
    }

    override fun a(`is`: InputStream): ObjectInputStream = n.a(`is`)

    /**
     * shutdown lets tasks already submitted finish but rejects new ones, and it returns without
     * waiting for them to end.
     */
    override fun accept(value: Any) {
        (value as ExecutorService).shutdown()
    }

    /**
     * An unchecked cast exposed statically: it throws ClassCastException for any object that is
     * not an HttpEngine.
     */
    companion object {
        @JvmStatic
        fun asHttpEngine(`object`: Any): HttpEngine = `object` as HttpEngine
    }

    override fun createExtractors(): Array<Extractor> = OggExtractor.a()

    /**
     * Each of these ExtractorsFactory overrides hands this instance and its argument to a static
     * helper and returns that helper's result. This object itself holds no state besides kind.
     */
    override fun experimentalSetCodecsToParseWithinGopSampleDependencies(
        codecsToParseWithinGopSampleDependencies: Int
    ): ExtractorsFactory =
        j.b(this, codecsToParseWithinGopSampleDependencies)

    override fun experimentalSetTextTrackTranscodingEnabled(
        enabled: Boolean
    ): ExtractorsFactory =
        j.c(this, enabled)

    override fun onProbeResult(
        probeURL: String,
        outboundTag: String,
        alive: Boolean,
        delayMs: Long,
        errorReason: String
    ) {
        // Only kind 3 gets the "Observer" prefix, and every other kind gets "Burst Observer". For
        // example, kind 3 with url u, tag t, alive true, delay 120 and error "x" gives "Observer
        // Result: url=u, tag=t, alive=true, delay=120ms, error=x".
        val prefix = if (kind == 3) "Observer Result: url=" else "Burst Observer Result: url="
        val message = buildString {
            append(prefix)
            append(probeURL)
            append(", tag=")
            append(outboundTag)
            append(", alive=")
            append(alive)
            append(", delay=")
            append(delayMs)
            append("ms, error=")
            append(errorReason)
        }
        // The message goes to both sinks independently, each at debug level with the same tag. A
        // null sink is skipped, so zero, one or both may receive it.
        BoosterGlobals.logCallback
            ?.invoke(Log.DEBUG, "ServiceLifecycleManager", message)
        // The global is read once into a local so that the null check and the call use the same
        // value, which also lets the smart cast apply.
        val logger = BoosterGlobals.logger
        if (logger != null) {
            logger.d("ServiceLifecycleManager", message)
        }
    }

    override fun setSubtitleParserFactory(
        subtitleParserFactory: SubtitleParser.Factory
    ): ExtractorsFactory =
        j.d(this, subtitleParserFactory)

    /**
     * The URI-aware overload forwards this instance, the URI and the response headers unchanged
     * and returns the resulting array, whose elements may be null.
     */
    override fun createExtractors(uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor?> =
        j.a(this, uri, responseHeaders)
}
