/*
 * Implements several unrelated interfaces in one class and uses mode to choose the behaviour where
 * an interface method has more than one. Session events are encoded to UTF-8 bytes, track groups
 * are mapped into frozen lists, ID3 frame ids are matched, and Matroska extractors are supplied.
 * Static helpers cast platform services for the Topics and text classifier paths.
 */
package app.topics

import analytics.AnalyticsParam
import android.adservices.topics.TopicsManager
import android.graphics.ColorSpace
import android.net.Uri
import android.view.textclassifier.TextClassifier
import codec.WrappedImplementation
import collect.FrozenList
import collect.ListViews
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import components.ComponentCreator
import consumers.ValueSink
import app.ipc.CueSerializer
import frames.FrameFilter
import io.bidmachine.media3.extractor.Extractor
import io.bidmachine.media3.extractor.ExtractorsFactory
import io.bidmachine.media3.extractor.j
import io.bidmachine.media3.extractor.mkv.MatroskaExtractor
import io.bidmachine.media3.extractor.text.SubtitleParser
import mapping.Mapper
import motion.FloatTransform
import playback.PlaybackEvent
import playback.TrackSource
import shared.SessionEventFactory
import shared.SessionEventRecord
import shared.SessionEventType
import shared.SessionsComponent
import tracks.TrackEntry

class CompositeAdapter(
    val mode: Int,
) :
    Mapper,
    CueSerializer,
    ValueSink,
    ComponentCreator,
    ExtractorsFactory,
    FrameFilter,
    FloatTransform {

    /**
     * Ignores the component and fixes mode 15. That mode sends dispatchRegistration to
     * FirebaseSessionsRegistrar.a and apply to its encoding branch.
     */
    constructor(component: SessionsComponent) : this(15)

    override fun dispatchRegistration(b: AnalyticsParam): Any = when (mode) {
        // Only mode 17 uses b; every other mode uses a.
        17 -> FirebaseSessionsRegistrar.b(b)
        else -> FirebaseSessionsRegistrar.a(b)
    }

    override fun accept(p1: Any?) {
        (p1 as PlaybackEvent).payload.javaClass
    }

    /**
     * Mode 4 gives the wrapped implementation's simple class name, and mode 7 gives a track
     * entry's value. Mode 5 copies the source's track groups into a frozen list, each one mapped
     * through a mode-7 adapter.
     */
    override fun apply(p1: Any?): Any = when (mode) {
        4 -> (p1 as WrappedImplementation).getUnderlyingImplementation().javaClass.simpleName
        7 -> (p1 as TrackEntry).value
        5 -> FrozenList.copyOf(ListViews.transform((p1 as TrackSource).trackGroups.groups, CompositeAdapter(mode = 7)))
        else -> {
            val record = p1 as SessionEventRecord
            // Any mode other than 4, 5 or 7 treats p1 as a session event record and returns its
            // encoding as UTF-8 bytes.
            val encoded = SessionEventFactory.encoder.encode(record)
            val eventType = SessionEventType.SESSION_START
            encoded.toByteArray(Charsets.UTF_8)
        }
    }

    override fun transform(value: Float) = value

    // Matches the ID3 frame ids "COMM" and "MLLT" (any fourth character for major version 2).
    override fun evaluate(i: Int, i1: Int, i2: Int, i3: Int, i4: Int) =
        i1 == 67 && i2 == 79 && i3 == 77 && (i4 == 77 || i == 2) ||
            i1 == 77 && i2 == 76 && i3 == 76 && (i4 == 84 || i == 2)

    /**
     * The remaining ExtractorsFactory methods delegate to the j helpers and pass this as the
     * factory.
     */
    override fun createExtractors(): Array<Extractor> = MatroskaExtractor.b()

    override fun createExtractors(uri: Uri, map: Map<String, List<String>>) = j.a(this, uri, map)

    override fun experimentalSetCodecsToParseWithinGopSampleDependencies(i: Int) = j.b(this, i)

    override fun experimentalSetTextTrackTranscodingEnabled(z: Boolean) = j.c(this, z)

    override fun setSubtitleParserFactory(factory: SubtitleParser.Factory) = j.d(this, factory)

    companion object {
        const val DEFAULT_MODE = 0

        @JvmStatic
        fun asTopicsManager(value: Any?) = value as TopicsManager

        @JvmStatic
        fun topicsManagerClass() = TopicsManager::class.java

        @JvmStatic
        fun displayP3ColorSpace() = ColorSpace.Named.DISPLAY_P3

        @JvmStatic
        fun srgbColorSpace() = ColorSpace.Named.SRGB

        @JvmStatic
        fun asTextClassifier(value: Any?) = value as TextClassifier
    }
}
