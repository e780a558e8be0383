/*
 * Implements many unrelated callback, factory and mapping interfaces in one class, with the
 * integer type fixed at construction selecting which branch several methods take. apply,
 * createExtractors, execute and getConstructor each switch on type, so one instance answers
 * differently depending on its number, and any number without its own branch falls through to the
 * else case. The other overrides ignore type and do the same work on every instance. type is the
 * only state, and it never changes after construction, so no call order is needed.
 */
package io.bidmachine.media3.exoplayer.trackselection

import android.database.sqlite.SQLiteDatabase
import android.media.Spatializer
import android.media.metrics.LogSessionId
import android.media.metrics.MediaMetricsManager
import android.net.Uri
import android.util.Base64
import android.view.View

import androidx.media3.common.PlaybackException
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoTimeoutException

import com.tencent.qmsp.sdk.base.IVendorCallback
import com.renrinex.android.asdk.core.ASDKManager

import d8.EventFlags
import d8.PlayerEvents
import d8.PlayerListener

import io.bidmachine.Executable
import io.bidmachine.ImageDataImpl
import io.bidmachine.media3.common.text.Cue
import io.bidmachine.media3.common.util.Consumer
import io.bidmachine.media3.extractor.DefaultExtractorsFactory
import io.bidmachine.media3.extractor.DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier
import io.bidmachine.media3.extractor.Extractor
import io.bidmachine.media3.extractor.ExtractorsFactory
import io.bidmachine.media3.extractor.j
import io.bidmachine.media3.extractor.text.CuesWithTiming
import io.bidmachine.media3.extractor.text.CuesWithTimingSubtitle
import io.bidmachine.media3.extractor.text.SubtitleParser
import io.bidmachine.media3.extractor.ts.Ac3Extractor
import io.bidmachine.media3.extractor.ts.Ac4Extractor
import io.bidmachine.media3.extractor.ts.AdtsExtractor
import io.bidmachine.media3.extractor.ts.PsExtractor
import io.bidmachine.media3.extractor.ts.TsExtractor
import io.bidmachine.nativead.NativeNetworkAdapter
import io.bidmachine.rendering.internal.controller.b_2
import io.bidmachine.rendering.internal.controller.e
import io.bidmachine.rendering.internal.view.f

import java.lang.reflect.Constructor
import java.util.concurrent.ExecutorService

import k8.TabRegistry

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.OnApplyWindowInsetsListener as WindowInsetsListener

import androidx.core.graphics.Insets as Insets2
import uk.AdRevenueListener
import telemetry.TransportContext
import mh.PriorityMapping
import jh.Mapper
import jm.Event
import jm.EventListener
import jp.Handler
import app.ipc.IterationEvent
import app.ipc.ListenerEvent
import app.ipc.Source
import app.dispatch6.SourceWrapper
import app.beacon.BeaconApi
import app.beacon.AlsaraManager
import app.channel.AppUtils
import logging.LogManager
import analytics.DeviceInfoReporter

@UnstableApi
public class g public constructor(
    @JvmField val type: Int
): ConstructorSupplier, ExtractorsFactory, AdRevenueListener, Executable<Any>,
    io.bidmachine.util.Executable<Any>, Consumer<Any>, Mapper, IVendorCallback, EventListener,
    WindowInsetsListener, Handler, ListenerEvent, IterationEvent {

    /**
     * The registry argument is unused; the type is fixed at 27, which has no branch of its own, so
     * apply wraps a Source, createExtractors uses TsExtractor and execute calls f() on an e.
     */
    public constructor(registry: TabRegistry) : this(27)

    /**
     * These helpers are unchecked casts, so passing any other type throws ClassCastException.
     */
    companion object {
        @JvmStatic
        fun asMediaMetricsManager(obj: Any): MediaMetricsManager = (obj as MediaMetricsManager)
        @JvmStatic
        fun getNONE(): LogSessionId = (LogSessionId.LOG_SESSION_ID_NONE)
        @JvmStatic
        fun asSpatializer(obj: Any): Spatializer {return obj as Spatializer}
    }

    /**
     * Events are received and dropped.
     */
    override fun onEvent(event: Event) {
    }

    /**
     * A new LinkedHashMap is built on each read, so entries added to publicParams later show up on
     * the next read, and adding or removing entries in the returned map leaves the source map
     * unchanged.
     */
    override val defaultMap: LinkedHashMap<Any?, Any?>
        get() {
            val map = LinkedHashMap<Any?, Any?>()
            map.putAll(DeviceInfoReporter.publicParams)
            return map
        }

    /**
     * shutdown() stops new submissions but lets queued tasks finish and does not wait for them.
     */
    override fun accept(obj: Any) {
        (obj as ExecutorService).shutdown()
    }

    /**
     * Only types 4, 5 and 20 have their own branch; any other type, for example 27, casts the
     * input to Source, and a different input throws ClassCastException.
     */
    override fun apply(input: Any): Any? {
        when (type) {
            4 -> return (input as Cue).toSerializableBundle()
            5 -> return CuesWithTimingSubtitle.a((input as CuesWithTiming))
            20 -> {
                val db = input as SQLiteDatabase
                // DISTINCT over the join returns each transport context once if it has at least
                // one event; contexts with no events are skipped.
                val results = db.rawQuery(
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    arrayOf()
                )
                val transportContexts = ArrayList<Any?>()
                try {
                    while (results.moveToNext()) {
                        val builder = TransportContext.builder()
                        // Column indices follow the SELECT list, so 1 is backend_name, 2 is
                        // priority and 3 is extras; _id at index 0 is not read.
                        builder.setBackendName(results.getString(1))
                        builder.priority = PriorityMapping.valueOf(results.getInt(2))
                        val extras = results.getString(3)
                        // A null extras column stays null instead of being decoded; flag 0 is
                        // Base64.DEFAULT.
                        builder.extras = if (extras == null) null else Base64.decode(extras, 0)
                        transportContexts.add(builder.build())
                    }
                } finally {
                    // The cursor is closed in finally, so a failing row still releases it.
                    results.close()
                }
                return transportContexts
            }
            else -> return SourceWrapper(input as Source)
        }
    }

    /**
     * Types 3 to 9 each pick a helper; every other type, including 0, 1 and 27, gets
     * TsExtractor.a().
     */
    override fun createExtractors(): Array<Extractor> =
        when (type) {
            3 -> j.e()
            6 -> Ac3Extractor.a()
            7 -> Ac4Extractor.a()
            8 -> AdtsExtractor.a()
            9 -> PsExtractor.a()
            else -> TsExtractor.a()
        }


    /**
     * Types 11 to 16 have their own branch; every other type casts to e and calls f(), so a
     * mismatched object throws ClassCastException.
     */
    override fun execute(obj: Any) {
        when (type) {
            16 -> b_2.l(obj as e)
            15 -> (obj as f).b()
            14 -> (obj as e).destroy()
            13 -> (obj as e).d()
            12 -> (obj as NativeNetworkAdapter).destroy()
            11 -> (obj as ImageDataImpl).destroy()
            else -> (obj as e).f()
        }
    }

    override fun executeSafely(`object`: Any): Boolean =
        io.bidmachine.util.a_2.a(this, `object`)


    /**
     * These overrides pass this instance and the argument to static helpers on j and return what
     * they return.
     */
    override fun experimentalSetCodecsToParseWithinGopSampleDependencies(isEnabled: Int): ExtractorsFactory =
        j.b(this, isEnabled)


    override fun experimentalSetTextTrackTranscodingEnabled(isEnabled: Boolean): ExtractorsFactory =
        j.c(this, isEnabled)

    override fun setSubtitleParserFactory(factory: SubtitleParser.Factory): ExtractorsFactory =
        j.d(this, factory)

    override fun createExtractors(uri: Uri, response: Map<String, List<String>>): Array<Extractor> =
        j.a(this, uri, response)

    /**
     * Only type 1 selects b(); type 0 and every other type get a().
     */
    override fun getConstructor(): Constructor<out Extractor>? =
        when(type){
            0 -> DefaultExtractorsFactory.a()
            1 -> DefaultExtractorsFactory.b()
            else -> DefaultExtractorsFactory.a()
    }

    /**
     * Each listener gets a newly built timeout error that carries ERROR_CODE_TIMEOUT.
     */
    override fun invoke(listener: Any) {
        (listener as PlayerListener).onPlayerError(
            ExoPlaybackException.createForUnexpected(
                ExoTimeoutException("Player release timed out."),
                PlaybackException.ERROR_CODE_TIMEOUT
            )
        )
    }

    /**
     * The iteration's flags are wrapped in PlayerEvents for each listener.
     */
    override fun onIterationFinished(listener: Any, flags: EventFlags) {
        (listener as PlayerListener).onEvents(PlayerEvents(flags))
    }


    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Type mask 2 selects the navigation bars; their height becomes the bottom padding.
        val bars: Insets2 = insets.getInsets(2)
        // Left, top and right padding are kept, and only the bottom is replaced; the insets are
        // returned unconsumed, so child views still receive them.
        v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bars.bottom)
        return insets
    }


    /**
     * The OAID goes through debug logging, the saved string under "key_oaid_cache", a second log
     * entry and then DeviceInfoReporter.
     */
    override fun onResult(isEnable: Boolean, aaid: String?, oaid: String?) {
        BeaconApi.LOG.debug("getOAID: isEnable: {}, aaid: {}, oaid: {}", isEnable, aaid, oaid)

        // Cache the OAID locally
        AlsaraManager.getInstance()
        AppUtils.saveString(ASDKManager.app, "key_oaid_cache", oaid)

        LogManager.log("向 Setting 中存入 oaid: {}", oaid)

        val logger = DeviceInfoReporter.LOGGER
        // A null oaid is replaced by an empty string before it is passed on.
        DeviceInfoReporter.putPublicParam(oaid?: "", "oaid")

    }

}
