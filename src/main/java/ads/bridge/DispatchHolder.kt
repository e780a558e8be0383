// Roles of DispatchHolder that nothing builds or calls, set aside unchanged (out of the build).
package ads.bridge

import android.app.ActivityManager
import android.app.KeyguardManager
import android.app.NotificationManager
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.location.LocationManager
import android.net.Uri
import android.os.Debug
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.PersistableBundle
import android.os.SystemClock
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.util.Base64
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.LifecycleService
import auth.TokenClient
import base.Supplier
import base.VisitContext
import callback.MultiCallback
import clock.ClockService
import collection.MapDefaults
import collection.ObjectMap
import collection.ScatterTable
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.internal.ads.nw1
import com.google.android.gms.internal.ads.qz_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.firebase.messaging.FirebaseMessagingService
import com.dallevex.lorvavel.core.LorvaVelClient
import com.dallevex.lorvavel.jce.WSTimeSyncReq
import com.dallevex.lorvavel.jce.WSTimeSyncRsp
import com.dallevex.mtp.data.exception.DataException
import com.tencent.mars.stn.StnLogic
import com.tencent.mars.xlog.Log
import com.tencent.qqlive.module.videoreport.reportdata.DataBuilderFactory
import com.tencent.qqlive.module.videoreport.reportdata.PathData
import com.tencent.qqlive.module.videoreport.reportdata.PathDataUtils
import common.CommonUtils
import config.ConfigManager
import core.CommonConfig
import core.Defaults
import core.DispatchRunnable
import core.FieldSearch
import core.GcInfo
import core.MonitorState
import core.SequenceCallback
import core.SystemInfo
import data.DataCallback
import data.DataListener
import device.DeviceIds
import download.DownloadTask
import element.ElementData
import element.ElementInfo
import emoji.DefaultGlyphChecker
import emoji.EmojiCallback
import emoji.EmojiMetadata
import emoji.EmojiNode
import emoji.EmojiSpan
import emoji.GlyphChecker
import emoji.ViewSize
import env.ReportContext
import event.EventType
import exposure.ExposureContext
import exposure.ExposureItem
import exposure.ExposureRecord
import exposure.ExposureState
import extractor.ExtractorOutput
import extractor.TrackOutput
import fab.SizeAnchor
import files.FileTask
import gc.GcStatTask
import graphics.PaintCompatHelper
import handler.SessionHandler
import handler.SessionListener
import inject.Provider
import io.bidmachine.rendering.utils.UrlHandler
import io.bidmachine.util.ProcessUrlResult
import io.bidmachine.util.TopActivityHolder
import io.bidmachine.util.UiUtils
import io.bidmachine.util.network.NetworkRequest
import io.bidmachine.util.network.ResponseMetadata
import io.bidmachine.util.parseUriSafely
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.net.MalformedURLException
import java.net.URL
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.zip.Adler32
import java.util.zip.ZipFile
import logging.LogUtils
import mapping.PriorityMapping
import message.NotificationParams
import messaging.EmojiRepo
import messaging.ImageDownload
import messaging.NotificationFactory
import monitor.MonitorLog
import netlog.NetLog
import notification.BigPictureStyle
import notification.NotificationCompatBuilder
import org.json.JSONArray
import org.json.JSONObject
import packet.RequestPacker
import packet.ResponseParser
import page.PageFinder
import page.PageManager
import reader.SectionReader
import record.ExposureRecords
import report.ElementHelper
import request.RequestInfo
import result.DataResult
import sampling.SampleConfig
import sampling.SampleManager
import sampling.SampleStat
import scheduling.ConfigValue
import scheduling.Flag
import scheduling.SchedulerConfig
import session.Session
import settings.EmojiConfig
import shared.FormatBuilder
import shared.MimeTypes
import shared.ReportResults
import app.netrequest.RequestBuilder
import size.SizeSpec
import stage.CacheStage
import stage.NetworkStage
import stage.Stage
import state.StateEntry
import store.EventStore
import store.SQLiteEventStore
import text.Strings
import timing.Checks
import timing.MediaUtils
import timing.ParsableBytes
import timing.TimestampAdjuster
import telemetry.TransportContext
import traversal.ElementVisitor
import traversal.VisitScope
import zip.ZipProcessor
import zip.ZipScanner
import zip.ZipSource

/**
 * Holds one of many unrelated roles, chosen by kind, in three untyped slots, first, second and
 * third. Each constructor fills the slots for one role, and each method casts them to the types
 * its role expects. Calling a method on an instance built by a constructor for another role fails
 * with a ClassCastException or a NullPointerException.
 */
class DispatchHolderRoles : ElementVisitor, Provider, SectionReader, NetworkRequest.MetadataListener, DataCallback, SizeSpec,
	ZipProcessor {
	@JvmField
	val kind: Int

	/**
	 * The meaning of each slot depends on the constructor. For example, kind 17 keeps element
	 * stats in first, page stats in second and nested per-event stats in third.
	 */
	@JvmField var first: Any? = null
	@JvmField var second: Any? = null
	@JvmField var third: Any? = null

	constructor(
		a: Int,
		field1: Any?,
		field2: Any?,
		field3: Any?
	) {
		kind = a
		first = field1
		second = field2
		third = field3
	}

	/**
	 * Takes the same three values as the four-argument constructor but rotates them: field1 goes
	 * to third, field2 to first and field3 to second. The flag is ignored.
	 */
	constructor(
		a: Int,
		field1: Any?,
		field2: Any?,
		field3: Any?,
		flag: Boolean
	) {
		kind = a
		third = field1
		first = field2
		second = field3
	}

	/**
	 * Sets only kind. All three slots stay null until a method such as initialize or
	 * findFieldByType fills them.
	 */
	constructor(
		a: Int,
		flag: Boolean
	) {
		kind = a
	}

	/**
	 * Role for onReceived. first is the deeplink processor, second the listener, and third the
	 * application context, which onReceived falls back to when there is no top activity.
	 */
	constructor(
		context: Context,
		processor: io.bidmachine.rendering.internal.deeplinkprocessor.c_2,
		listener: io.bidmachine.rendering.internal.deeplinkprocessor.a_2.e
	) {
		kind = 18
		first = processor
		second = listener
		third = context.applicationContext
	}

	/**
	 * With kind 11, first gets a format whose sample MIME type is the normalized name; initialize
	 * and consume later use it. Any other kind stores name in first and puts one new object in
	 * both second and third, which toString walks for kind 6.
	 */
	constructor(name: String, a: Int) {
		kind = a
		when (a) {
			11 -> {
				val builder = FormatBuilder()
				builder.sampleMimeType = MimeTypes.normalize(name)
				first = androidx.media3.common.b_2(builder)
			}

			else -> {
				third = com.google.android.gms.internal.play_billing.m()
				second = third
				first = name
			}
		}
	}

	/**
	 * first wraps the service, and second is a Handler on the main looper. third starts null and
	 * later holds the last runnable posted by scheduleTask.
	 */
	constructor(lifecycleService: LifecycleService) {
		kind = 3
		first = androidx.lifecycle.b0(lifecycleService, true)
		second = Handler(Looper.getMainLooper())
	}

	/**
	 * Role for showNotification. It runs the image download on the executor, posts through the
	 * service, and reads flags and the image URL from params.
	 */
	constructor(
		service: FirebaseMessagingService,
		params: NotificationParams,
		executor: ExecutorService
	) {
		kind = 24
		first = executor
		second = service
		third = params
	}

	constructor(context: Context, locationManager: LocationManager) {
		kind = 1
		third = androidx.appcompat.app.r0()
		first = context
		second = locationManager
	}

	/**
	 * third starts as an empty list; the constructor adds nothing to it.
	 */
	constructor(client: TokenClient, token: String) {
		kind = 4
		val completions = ArrayList<Any?>()
		first = client
		second = token
		third = completions
	}

	/**
	 * Each element of codePointSets must be an IntArray of code points. It is turned into a String
	 * and scanned once by segmentText with at most one emoji and processAll true, so hasGlyph is
	 * never consulted. The SequenceCallback receives any match. second must hold the EmojiRepo
	 * before the loop runs, because segmentText reads its root.
	 */
	constructor(
		repo: EmojiRepo,
		emojiConfig: EmojiConfig,
		glyphChecker: DefaultGlyphChecker,
		codePointSets: Set<*>
	) {
		kind = 19
		first = emojiConfig
		second = repo
		third = glyphChecker

		if (!codePointSets.isEmpty()) {
			for (codePointsRaw in codePointSets) {
				val codePoints = codePointsRaw as IntArray
				val text = String(codePoints, 0, codePoints.size)
				val collector = SequenceCallback(text, 16)
				segmentText(text, 0, text.length, 1, true, collector)
			}
		}
	}

	constructor(session: Session, sessionHandler: SessionHandler, sessionListener: SessionListener) {
		kind = 20
		first = session
		second = sessionHandler
		third = sessionListener
	}

	/**
	 * third keeps a snapshot of entry.initialValue. isStale compares it by identity against the
	 * current value behind first.
	 */
	constructor(entry: StateEntry, parent: DispatchHolder?) {
		kind = 9
		first = entry
		second = parent
		third = entry.initialValue
	}

	/**
	 * Kind 7 keeps the monitored links in first and a map from link to latency result in second,
	 * both read by logLatency. Kind 17 creates the three sampling maps. Kind 28 keeps the started
	 * flag and a deque of at most 100 GcInfo entries for buildStats.
	 */
	constructor(a: Int) {
		kind = a
		when (a) {
			7 -> {
				first = CopyOnWriteArraySet<Any?>()
				second = ConcurrentHashMap<Any?, Any?>()
				val monitorState = MonitorState()
				HandlerThread("nsLatencyMon").priority = 10
				third = monitorState
				androidx.appcompat.app.n0(this, 15)
			}
			17 -> {
				first = ConcurrentHashMap<Any?, Any?>()
				second = ConcurrentHashMap<Any?, Any?>()
				third = ConcurrentHashMap<Any?, Any?>()
			}
			28 -> {
				first = AtomicBoolean(false)
				second = LinkedBlockingDeque<GcInfo>(100)
				third = null
			}
			29 -> {
				first = ""
				third = ArrayList<Any?>(20)
				second = Defaults.NONE
			}
			else -> {
				MapDefaults.emptyGroup
				// Every kind not listed above gets only a ScatterTable in first; second and third
				// stay null.
				first = ScatterTable()
			}
		}
	}

	/**
	 * Role for the exposure traversal. first is the set of views to visit, second the visible rect
	 * returned by getVisibleRect, and third the shared ExposureState.
	 */
	constructor(state: ExposureState, visibleRect: Rect, detectedViews: HashSet<*>) {
		kind = 10
		third = state
		first = detectedViews
		second = visibleRect
	}

	@Synchronized
	fun addValue(tag: String?, rate: Float, type: Int) {
		var stat: SampleStat? = null

		if (!TextUtils.isEmpty(tag)) {
			if (type != 1) {
				if (type == 2) {
					val first1 = first as ConcurrentHashMap<String?, SampleStat?>
					if (!TextUtils.isEmpty(tag)) {
						stat = first1[tag]
					}
					if (stat == null) {
						stat = SampleStat()
						first1[tag] = stat
					}
				}
			} else {
				if (!TextUtils.isEmpty(tag)) {
					stat = (second as ConcurrentHashMap<String?, SampleStat?>)[tag]
				}
				if (stat == null) {
					stat = SampleStat()
					(second as ConcurrentHashMap<String?, SampleStat?>)[tag] = stat
				}
			}
		}
		stat?.updateRate(rate)
	}

	/**
	 * Draws the sampled decision for obj through assignSample. Type 1 looks up the page stat by
	 * page id. Type 2 in sampling mode 2 redraws every per-event stat stored under the element id;
	 * in other modes it redraws the single element stat found through findStat. A null obj or any
	 * other type does nothing.
	 */
	fun checkStatistics(type: Int, obj: Any?) {
		if (obj != null) {
			var bucket: Map<String?, SampleStat?>? = null
			var stat: SampleStat? = null

			if (type != 1) {
				if (type == 2) {
					if (SampleConfig.mode == 2) {
						val elementId = ElementData.getElementId(obj)
						if (!TextUtils.isEmpty(elementId)) {
							bucket = (third as ConcurrentHashMap<String?, Any?>)[elementId] as Map<String?, SampleStat?>?
						}
						if (bucket != null && !bucket.isEmpty()) {
							for (value in bucket.values) {
								assignSample(value)
							}
						}
					} else {
						val found = findStat(ElementData.getElementId(obj), null)
						if (found != null) {
							assignSample(found)
							return
						}
					}
				}
			} else {
				val pageId = ElementData.getPageId(obj)
				if (!TextUtils.isEmpty(pageId)) {
					stat = (second as ConcurrentHashMap<String?, SampleStat?>)[pageId]
				}
				if (stat != null) {
					assignSample(stat)
				}
			}
		}
	}

	/**
	 * Uses the same lookup as checkStatistics but only clears the applied flag on the stats it
	 * finds. The sampled value is kept.
	 */
	fun resetStatistics(type: Int, obj: Any?) {
		if (obj != null) {
			var bucket: Map<String?, SampleStat?>? = null
			var stat: SampleStat? = null

			if (type != 1) {
				if (type == 2) {
					if (SampleConfig.mode == 2) {
						val elementId = ElementData.getElementId(obj)
						if (!TextUtils.isEmpty(elementId)) {
							bucket = (third as ConcurrentHashMap<String?, Any?>)[elementId] as Map<String?, SampleStat?>?
						}
						if (bucket != null && !bucket.isEmpty()) {
							for (value in bucket.values) {
								if (value != null) {
									value.applied = false
								}
							}
						}
					} else {
						val found = findStat(ElementData.getElementId(obj), null)
						if (found != null) {
							found.applied = false
							return
						}
					}
				}
			} else {
				val pageId = ElementData.getPageId(obj)
				if (!TextUtils.isEmpty(pageId)) {
					stat = (second as ConcurrentHashMap<String?, SampleStat?>)[pageId]
				}
				if (stat != null) {
					stat.applied = false
				}
			}
		}
	}

	/**
	 * Reuses one FieldFilter kept in second and overwrites its type on each call. The lock is
	 * needed because concurrent calls would otherwise change each other's filter. Returns the
	 * first field whose type matches targetType, or null.
	 */
	fun findFieldByType(startClass: Class<*>, targetType: Class<*>): Field? {
		synchronized(FieldFinder::class.java) {
			if (second as FieldFilter? == null) {
				second = FieldFilter()
			}

			val filter = second as FieldFilter
			filter.type = targetType

			return findField(startClass, filter)
		}
	}

	/**
	 * Clears and refills the shared list in third, then returns its first element. Only the match
	 * picked by the filter's skip count comes back. An empty result gives null.
	 */
	fun findField(searchClass: Class<*>, filter: FieldFilter): Field? {
		synchronized(FieldFinder::class.java) {
			if (third as ArrayList<Field>? == null) {
				third = ArrayList<Field>()
			}

			(third as ArrayList<Field>).clear()

			collectFieldsInto(searchClass, filter, third as ArrayList<Field>)

			if ((third as ArrayList<Field>).isEmpty()) {
				return null
			}

			return (third as ArrayList<Field>)[0]
		}
	}

	/**
	 * Copies filter.index into the search's skip counter. collectFields passes over that many
	 * matching fields and then adds every later match. For example, index 2 skips the first two
	 * matches, so findField returns the third.
	 */
	fun collectFieldsInto(searchClass: Class<*>, filter: FieldFilter, out: ArrayList<Field>) {
		synchronized(DispatchHolder::class.java) {
			if (first as FieldSearch? == null) {
				first = FieldSearch(19, '\u0000')
			}

			val search = first as FieldSearch
			search.filter = filter
			search.skip = filter.index

			collectFields(searchClass, search, out)
		}
	}

	/**
	 * Needs initialize to have set the adjuster in second and the track in third, and needs the
	 * kind 11 format in first. The sample time is the adjuster's last timestamp plus its offset,
	 * or the first timestamp when the last one is -9223372036854775807. Nothing is written if
	 * either the sample time or the offset equals that value. All remaining bytes are written as
	 * one sample with flags 1.
	 */
	override fun consume(data: ParsableBytes) {
		Checks.checkStateNotNull(second as TimestampAdjuster)
		MediaUtils.sdkInt
		val adjuster = second as TimestampAdjuster

		val sampleTimeUs: Long = synchronized(adjuster) {
			val lastTimestampUs = adjuster.lastTimestampUs
			if (lastTimestampUs != -9223372036854775807L) {
				lastTimestampUs + adjuster.offsetUs
			} else {
				adjuster.getFirstTimestampUs()
			}
		}

		val offsetUs = (second as TimestampAdjuster).getOffsetUs()

		if (sampleTimeUs != -9223372036854775807L && offsetUs != -9223372036854775807L) {
			val format = first as androidx.media3.common.b_2
			// When the adjuster's offset differs from the one stored in the current format, a
			// rebuilt format carrying the new subsampleOffsetUs replaces first. It is declared to
			// the track before the sample data, so the sample is written under the updated format.
			if (offsetUs != format.s_2) {
				val builder = format.a()
				builder.subsampleOffsetUs = offsetUs

				val updatedFormat = androidx.media3.common.b_2(builder)
				first = updatedFormat
				(third as TrackOutput).format(updatedFormat)
			}

			val size = data.bytesLeft()

			(third as TrackOutput).sampleData(size, data)

			(third as TrackOutput).sampleMetadata(sampleTimeUs, 1, size, 0, null)
		}
	}

	@Throws(IOException::class)
	override fun processZip(zipFile: ZipFile, entries: HashSet<*>) {
		val results = first as HashSet<Any?>
		val scanner = third as ZipScanner
		val source = second as ZipSource
		val collected = HashSet<Any?>()
		scanner.scan(source, entries, MultiCallback(28, collected, source, zipFile))

		results.addAll(collected)
	}

	/**
	 * Must run before consume. It keeps the adjuster in second, opens track type 5 under the
	 * generator's id, stores the track in third and declares the format from first at once.
	 */
	override fun initialize(adjuster: TimestampAdjuster, output: ExtractorOutput, idGenerator: com.google.android.gms.internal.ads.l9_2) {
		second = adjuster
		idGenerator.a()
		idGenerator.b()
		val track = output.track(idGenerator.d, 5)
		third = track

		track.format(first as androidx.media3.common.b_2)
	}

	/**
	 * Reaching the current page's root view sets second to null. A view's element_detection_enable
	 * param decides the answer when present. Otherwise only views in the first set are visited.
	 */
	override fun shouldVisit(view: View?, context: VisitContext): Boolean {
		val exposureContext = context as ExposureContext
		val state = third as ExposureState

		val currentPage = state.currentPage
		if (currentPage != null && view === currentPage.getPageView()) {
			second = null
		}

		val enabled = ElementData.getParam(view, "element_detection_enable") as Boolean?
		if (enabled != null) {
			return enabled
		}

		if ((first as HashSet<Any?>).contains(view)) {
			return true
		}
		return false
	}

	override fun onVisitEnd(context: VisitContext) {
		val exposureContext = context as ExposureContext
	}

	override fun getVisibleRect(): Rect {
		return second as Rect
	}

	override fun createContext(): VisitContext {
		return ExposureContext()
	}

	/**
	 * Builds a new kind 13 holder on every call. The context and event store come from the two
	 * instance sources, and the scheduler config comes from the supplier.
	 */
	override fun get(): Any {
		val context = (first as provider.InstanceSource).get() as Context
		val eventStore = (second as provider.InstanceSource).get() as EventStore
		val schedulerConfig = (third as Supplier).get() as SchedulerConfig
		return DispatchHolder(13, context, eventStore, schedulerConfig)
	}

	/**
	 * A t0 of -1 takes the height from the ViewSize in first. 0 or -2 fall back to the measured
	 * height of the anchor's button. Any other value, such as 48, is returned as is.
	 */
	override fun getHeight(): Int {
		val height = (third as ExtendedFloatingActionButton).t0
		if (height == -1) {
			return (first as ViewSize).height
		}

		if (height != 0 && height != -2) {
			return height
		}

		return ((second as SizeAnchor).button as ExtendedFloatingActionButton).measuredHeight
	}

	/**
	 * A width or height of 0 becomes -2, which ViewGroup.LayoutParams reads as WRAP_CONTENT. For
	 * example, s0 0 and t0 56 give WRAP_CONTENT by 56.
	 */
	override fun getLayoutParams(): ViewGroup.LayoutParams {
		val fab = third as ExtendedFloatingActionButton

		var width = fab.s0
		width = if (width == 0) -2 else width

		val height = fab.t0

		return ViewGroup.LayoutParams(width, if (height != 0) height else -2)
	}

	override fun getPaddingEnd(): Int {
		return (third as ExtendedFloatingActionButton).m0
	}

	override fun getPaddingStart(): Int {
		return (third as ExtendedFloatingActionButton).l0
	}

	/**
	 * Follows the same rules as getHeight. -1 uses the ViewSize width, 0 or -2 use the anchor's
	 * width, and other values pass through.
	 */
	override fun getWidth(): Int {
		val width = (third as ExtendedFloatingActionButton).s0
		if (width == -1) {
			return (first as ViewSize).width
		}

		if (width != 0 && width != -2) {
			return width
		}

		return (second as SizeAnchor).width
	}

	/**
	 * Handles one exposed view. The view needs element info with a non-empty id. The method draws
	 * sampling on the shared sampling holder, stamps the exposure time and resolves the view's
	 * path and page. It queues a report item while state still allows the unique id, then marks
	 * the id exposed and refreshes its ExposureRecord.
	 */
	override fun onVisit(view: View?, context: VisitContext, scope: VisitScope) {
		val exposureContext = context as ExposureContext
		val state = third as ExposureState

		val info = ElementData.getElementInfo(view)
		if (info == null) {
			return
		}

		val elementId = info.elementId
		if (TextUtils.isEmpty(elementId)) {
			return
		}

		SampleManager.holder.checkStatistics(2, view)
		ElementData.putParam(info, "element_exposure_time", SystemClock.uptimeMillis())

		val identifierRaw = ElementData.getParam(view, "element_identifier")
		val identifier: String? = if (identifierRaw is String) identifierRaw else null

		val uniqueId = ReportContext.getUniqueId(view)

		val pathData = findPathData(exposureContext, view, info)
		// Without a path the view is only logged. It is neither queued nor marked exposed, and no
		// record is touched.
		if (pathData == null) {
			com.google.android.gms.internal.measurement.y3_2.G(
				"ElementExposure.ElementExposureReporter",
				com.google.android.gms.internal.consent_sdk.k6_2.n(
					uniqueId,
					"onExposed(), not found owned page, ignore exposure, elementId = ", elementId, ", uniqueId = "
				).append(", identifier = ").append(identifier).toString()
			)
			return
		}

		// An item is queued even when the policy check refuses it. Its canReport flag is then
		// false, so whoever drains pending can tell the two cases apart.
		if (state.canReport(uniqueId)) {
			val item = ExposureItem()
			item.canReport = true
			item.viewRef = WeakReference<View?>(view)
			val reference = WeakReference<Any?>(pathData.getPage())
			item.pageRef = reference
			item.identifier = identifier
			item.uniqueId = uniqueId
			item.pathData = pathData

			val reason = ElementHelper.checkReportPolicy(view, reference.get(), identifier, false)
			val canReport = ReportResults.canReport(reason)

			if (!canReport) {
				val builder = StringBuilder("onExposed(), can't report Exposure, reason: ")
				// Reason codes 1 to 5 map to log text. Any other code throws, so a new code from
				// checkReportPolicy needs an entry here.
				val reasonText = when (reason) {
					1 -> "can report"
					2 -> "empty element id"
					3 -> "exposure policy is REPORT_NONE"
					4 -> "exposure policy is REPORT_FIRST and have reported"
					5 -> "unknown"
					else -> throw NullPointerException()
				}
				com.google.android.gms.internal.measurement.y3_2.G(
					"ElementExposure.ElementExposureReporter",
					builder.append(reasonText).append(", elementId = ").append(elementId).append(", uniqueId = ")
						.append(uniqueId).append(", identifier = ").append(identifier).toString()
				)
			}

			item.canReport = canReport
			// The impression payload is built from the path under key imp. Its event type comes
			// from the view's element_event_type data, which may be null.
			val finalData = DataBuilderFactory.obtain().build("imp", pathData)
			if (finalData != null) {
				finalData.setEventKey("imp")
				finalData.setEventType(
					ElementData.getDataParam(ElementData.getData(view, false), "element_event_type") as EventType?
				)
			}

			item.finalData = finalData

			state.pending.add(item)
		} else {
			com.google.android.gms.internal.measurement.y3_2.G(
				"ElementExposure.ElementExposureReporter",
				com.google.android.gms.internal.consent_sdk.k6_2.n(
					uniqueId,
					"onExposed(), exposure have reported, elementId = ", elementId, ", uniqueId = "
				).append(", identifier = ").append(identifier).toString()
			)
		}

		// Runs for both branches above, so a view that was refused or had already reported is
		// still marked exposed in this scope.
		state.tracker.markExposed(uniqueId, scope)

		var page: Any? = pathData.getPage()
		var record: ExposureRecord? = ExposureRecords.find(view, page, identifier, false)
		if (record == null) {
			record = ExposureRecord()
			// When the path has no page, the page is looked up from the view's root. If there is
			// still no page, the new record is not stored and only this local copy gets its start
			// time.
			if (page == null) {
				if (view != null) {
					page = PageManager.instance.findPageByRoot(view.rootView)
				} else {
					page = null
				}
			}
			if (page != null) {
				val key = ExposureRecords.keyFor(view, page, identifier, false)
				ExposureRecords.recordsOf(page).put(key, record)
			}
		}

		// An expired record is reset to unreported, so a later exposure of the same view can
		// report again.
		if (record.isExpired()) {
			record.reported = false
		}

		record.startTime = SystemClock.elapsedRealtime()
		state.identifiers.put(uniqueId, identifier)
	}

	/**
	 * Walks the deque from its tail backward and keeps at most 10 entries whose timestamp lies in
	 * [start, end]. Entries outside the range do not count toward the 10. For example, with start
	 * 100, end 200 and timestamps 50, 150, 180, 250 from head to tail, 180 becomes the statistic
	 * and detail is [180, 150]. start > end, an empty deque, no match or any exception gives an
	 * empty object.
	 */
	fun buildStats(start: Long, end: Long): JSONObject {
		if (start <= end && !(second as LinkedBlockingDeque<GcInfo>).isEmpty()) {
			val queue = second as LinkedBlockingDeque<GcInfo>
			return synchronized(queue) {
				try {
					val iterator = queue.descendingIterator()

					var statistic = JSONObject()
					val detail = JSONArray()
					var count = 0

					// at most the 10 newest records inside the range
					while (iterator.hasNext() && count < 10) {
						val info = iterator.next()
						val timeStamp = info.timeStamp

						if (timeStamp >= start && timeStamp <= end) {
							if (count == 0) {
								statistic = info.toJson()
							}

							detail.put(gcInfoToJson(info))

							count = count + 1
						}
					}

					val result = JSONObject()

					if (count > 0) {
						result.put("statistic", statistic)
						result.put("detail", detail)
					}
					result
				} catch (e: Throwable) {
					JSONObject()
				}
			}
		}
		return JSONObject()
	}

	/**
	 * Succeeds only on SDK 23 or higher, with a CommonConfig whose gcStatEnabled is true. After a
	 * success the started flag makes later calls return early. Failures are logged through
	 * MonitorLog and not thrown.
	 */
	fun startGcStat() {
		val started = first as AtomicBoolean

		try {
			val log = MonitorLog.instance
			log.info("GcInfoStatHelper", "try to start gc stat for looper_stack")

			if (started.get()) {
				log.info("GcInfoStatHelper", "sStartedStat is true")
				return
			}

			if (SystemInfo.instance.sdkInt() >= 23) {
				val rawConfig = ConfigManager.instance.getConfig("common")
				if (rawConfig !is CommonConfig) {
					log.info("GcInfoStatHelper", "it is not CommonConfig")
					return
				}

				if (!rawConfig.gcStatEnabled) {
					log.info("GcInfoStatHelper", "startGCStat fail for config")
					return
				}

				log.info("GcInfoStatHelper", "start gc stat success")
				started.compareAndSet(false, true)

				WeakReference(GcStatTask(this, 22))
				return
			}

			log.info("GcInfoStatHelper", "don't support gc stat below Android M")
		} catch (e: Throwable) {
			MonitorLog.instance.error("GcInfoStatHelper", e)
		}
	}

	/**
	 * In sampling mode 2 the stat is keyed by element id and then event key in the nested map in
	 * third; an empty event key gives null. Otherwise the element map in first is used. For an
	 * empty element id the lookup is skipped, so a fresh SampleStat is created on each call.
	 */
	fun getOrCreateStat(elementId: String?, eventKey: String?): SampleStat? {
		val nestedStats = third as ConcurrentHashMap<String?, Any?>

		if (SampleConfig.mode == 2) {
			if (TextUtils.isEmpty(eventKey)) {
				return null
			}

			var stat = findStat(elementId, eventKey)
			if (stat == null) {
				stat = SampleStat()

				// A missing bucket is created here and put back into the map together with the new
				// stat.
				var bucket = nestedStats[elementId] as MutableMap<String?, SampleStat?>?
				if (bucket == null) {
					bucket = HashMap()
				}

				bucket[eventKey] = stat
				nestedStats[elementId] = bucket
			}

			return stat
		}

		val cache = first as ConcurrentHashMap<String?, SampleStat?>
		var stat: SampleStat? = null

		if (!TextUtils.isEmpty(elementId)) {
			stat = cache[elementId]
		}

		if (stat == null) {
			val created = SampleStat()
			cache[elementId] = created
			return created
		}

		return stat
	}

	/**
	 * In mode 2 both keys must be non-empty. In other modes eventKey is ignored and only the
	 * element id is used.
	 */
	fun findStat(elementId: String?, eventKey: String?): SampleStat? {
		if (SampleConfig.mode == 2) {
			if (!TextUtils.isEmpty(elementId) && !TextUtils.isEmpty(eventKey)) {
				val bucket = (third as ConcurrentHashMap<String?, Any?>)[elementId] as Map<String?, SampleStat?>?
				if (bucket != null) {
					return bucket[eventKey]
				}
			}
			return null
		}

		if (TextUtils.isEmpty(elementId)) {
			return null
		}

		return (first as ConcurrentHashMap<String?, SampleStat?>)[elementId]
	}

	/**
	 * For kind 22 the incoming error is dropped and the cache stage moves on to the next listener,
	 * keeping the callback in first. Other kinds forward the exception and request info stored in
	 * first and second, not the arguments.
	 */
	override fun onError(error: DataException?, requestInfo: RequestInfo?) {
		when (kind) {
			22 -> {
				(third as CacheStage).proceed(second as DataListener, first as DataListener)
			}
			else -> {
				((third as MultiCallback).first as DataListener).onError(first as DataException, second as RequestInfo)
			}
		}
	}

	override fun onProducerEvent(event: Int) {
		when (kind) {
			22 -> {
				(first as DataListener).onProducerEvent(event)
			}
			else -> {
				((third as MultiCallback).first as DataListener).onProducerEvent(event)
			}
		}
	}

	/**
	 * Reports FAIL through UiUtils to the listener when metadata is null, when the status is
	 * neither 200 nor 204, or when the URL cannot become a URI. If processor.a(uri) returns true,
	 * the processor gets the top activity, or the stored application context when there is none.
	 * Otherwise UrlHandler opens the URI.
	 */
	override fun onReceived(metadata: ResponseMetadata?) {
		val context = third as Context
		val processor = first as io.bidmachine.rendering.internal.deeplinkprocessor.c_2
		val listener = second as io.bidmachine.rendering.internal.deeplinkprocessor.a_2.e

		if (metadata == null) {
			UiUtils.onUiThreadWithArgSafely(ProcessUrlResult.FAIL, listener)
			return
		}

		val statusCode = metadata.code
		if (statusCode != 200 && statusCode != 204) {
			UiUtils.onUiThreadWithArgSafely(ProcessUrlResult.FAIL, listener)
			return
		}

		val urlString = try {
			metadata.url.toURI().toString()
		} catch (e: java.net.URISyntaxException) {
			UiUtils.onUiThreadWithArgSafely(ProcessUrlResult.FAIL, listener)
			return
		}

		val uri: Uri? = parseUriSafely(urlString)

		if (uri == null) {
			UiUtils.onUiThreadWithArgSafely(ProcessUrlResult.FAIL, listener)
			return
		}

		if (processor.a(uri)) {
			val activity = TopActivityHolder.topActivity
			processor.a(activity ?: context, uri, listener)
			return
		}

		UrlHandler.openUrl(context, uri, listener)
	}

	override fun onRequestCancelled() {
		when (kind) {
			22 -> {
				(first as DataListener).onRequestCancelled()
			}
			else -> {
				((third as MultiCallback).first as DataListener).onRequestCancelled()
			}
		}
	}

	/**
	 * Kind 22 is the cache stage. A value goes to the callback, and only a final result moves on
	 * to the next stage, with no callback. An empty result moves on with the callback so the next
	 * stage can answer. Other kinds deliver a value and, on a final result, continue the
	 * MultiCallback's network stage; an empty result is reported as the stored error.
	 */
	override fun onResponse(response: Any?, requestInfo: RequestInfo?) {
		when (kind) {
			22 -> {
				val result = response as DataResult

				val next = second as DataListener
				val stage: Stage = third as CacheStage
				val callback = first as DataListener

				val value: Any? = if (result.isEmpty()) null else result.value
				if (value != null) {
					callback.onResponse(value, requestInfo)

					if (result.isFinal()) {
						stage.proceed(next, null)
					}
				} else {
					stage.proceed(next, callback)
				}
				return
			}
			else -> {
				val result = response as DataResult

				val holder = third as MultiCallback
				val callback = holder.first as DataListener

				val value: Any? = if (result.isEmpty()) null else result.value
				if (value != null) {
					callback.onResponse(value, requestInfo)

					if (result.isFinal()) {
						(holder.third as NetworkStage).proceed(holder.second as DataListener, null)
					}
				} else {
					callback.onError(first as DataException, second as RequestInfo)
				}
				return
			}
		}
	}

	/**
	 * Matches emoji by walking the repo's trie one code point at a time. The outer loop starts a
	 * segment at index, and the inner loop grows it. start must be a valid index, because
	 * codePointAt is read before any bounds check. The scan stops at end, after maxEmojis matches,
	 * or when the callback returns false.
	 */
	fun segmentText(
		sequence: CharSequence, start: Int, end: Int, maxEmojis: Int, processAll: Boolean, callback: EmojiCallback
	): Any? {
		val state = nw1((second as EmojiRepo).root as EmojiNode)

		var index = start
		var codePoint = Character.codePointAt(sequence, index)
		var emojiCount = 0
		var proceed = true

		outer@ while (true) {
			val segmentStart = index
			while (index < end && emojiCount < maxEmojis && proceed) {
				val children = (state.b as EmojiNode).children
				val node: EmojiNode? = if (children == null) null else children.get(codePoint) as EmojiNode?

				// 1: reset, 2: keep matching, 3: emoji found
				val action: Int
				// state.f counts the trie nodes matched in the current segment. A match of one
				// code point is accepted only when state.b() returns true, while longer matches
				// need only metadata on the current node.
				if (state.d != 2) {
					if (node == null) {
						state.a()
						action = 1
					} else {
						state.d = 2
						state.b = node
						state.f = 1
						action = 2
					}
				} else if (node != null) {
					state.b = node
					state.f++
					action = 2
				} else if (codePoint == 65038) {
					// text presentation selector (U+FE0E)
					state.a()
					action = 1
				} else if (codePoint != 65039) {
					val current = state.b as EmojiNode
					if (current.metadata != null) {
						if (state.f == 1) {
							if (!state.b()) {
								state.a()
								action = 1
							} else {
								state.c = state.b as EmojiNode
								state.a()
								action = 3
							}
						} else {
							state.c = current
							state.a()
							action = 3
						}
					} else {
						state.a()
						action = 1
					}
				} else {
					// emoji presentation selector (U+FE0F)
					action = 2
				}
				state.e = codePoint

				if (action != 1) {
					if (action != 2) {
						if (action != 3) {
							continue
						}
						// On a match the code point that ended it is not consumed, so it starts
						// the next segment. When processAll is false and the glyph already
						// renders, the segment is skipped without counting toward maxEmojis.
						if (!processAll && hasGlyph(sequence, segmentStart, index, (state.c as EmojiNode).metadata)) {
							continue@outer
						}
						proceed = callback.handleEmoji(sequence, segmentStart, index, (state.c as EmojiNode).metadata)
						emojiCount++
						continue@outer
					}
					index = Character.charCount(codePoint) + index
					if (index < end) {
						codePoint = Character.codePointAt(sequence, index)
					}
					continue
				}
				// On a reset the index goes back to one code point after segmentStart. Every start
				// position is then tried. For example, a failed match of a two-code-point prefix
				// at 0 resumes at 1, or at 2 for a surrogate pair.
				index = Character.charCount(Character.codePointAt(sequence, segmentStart)) + segmentStart
				if (index < end) {
					codePoint = Character.codePointAt(sequence, index)
				}
				continue@outer
			}

			// A match still open when the loop stops, for example an emoji at the very end of the
			// text, is reported here under the same rules as inside the loop.
			if (state.d == 2 && (state.b as EmojiNode).metadata != null && (state.f > 1 || state.b()) &&
				emojiCount < maxEmojis && proceed &&
				(processAll || !hasGlyph(sequence, segmentStart, index, (state.b as EmojiNode).metadata))
			) {
				callback.handleEmoji(sequence, segmentStart, index, (state.b as EmojiNode).metadata)
			}

			return callback.getResult()
		}
	}

	/**
	 * third must be a Context. A failing apply() is retried with commit(), which writes
	 * synchronously.
	 */
	fun saveString(key: String?, value: String?) {
		val editor = (third as Context).getSharedPreferences("datong_storage", 0).edit()

		editor.putString(key, value)

		if (StorageConfig.instance == null) {
			StorageConfig.instance = StorageConfig(4)
		}

		StorageConfig.instance!!.value

		try {
			editor.apply()
		} catch (t: AbstractMethodError) {
			// fall back to commit() where apply() is missing
			editor.commit()
		}
	}

	/**
	 * Schedules the upload job for a transport context. A call that is not forced returns early
	 * when a pending job with the same id already has an attempt number at least as high. For
	 * example, pending attempt 2 with new attempt 1 returns, while new attempt 3 reschedules and
	 * replaces it, since JobScheduler.schedule replaces a job with the same id.
	 */
	fun scheduleUpload(transportContext: TransportContext, attempt: Int, force: Boolean) {
		val schedulerConfig = third as SchedulerConfig
		val context = first as Context

		val component = ComponentName(context, JobInfoSchedulerService::class.java)
		val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler

		// job id is a checksum of package, backend, priority and extras
		val checksum = Adler32()
		checksum.update(context.packageName.toByteArray(Charset.forName("UTF-8")))
		val backendName = transportContext.backendName
		checksum.update(backendName.toByteArray(Charset.forName("UTF-8")))
		val buffer = ByteBuffer.allocate(4)
		val priority = transportContext.priority
		checksum.update(buffer.putInt(PriorityMapping.toInt(priority)).array())
		val extras = transportContext.extras
		if (extras != null) {
			checksum.update(extras)
		}
		// The Adler32 value fits in 32 bits, and toInt keeps those bits, so a job id may be
		// negative.
		val jobId = checksum.value.toInt()

		if (!force) {
			for (jobInfo in jobScheduler.allPendingJobs) {
				val attemptNumber = jobInfo.extras.getInt("attemptNumber")
				if (jobInfo.id == jobId) {
					if (attemptNumber >= attempt) {
						CommonUtils.logDebug("JobInfoScheduler", "Upload for context %s is already scheduled. Returning...", transportContext)
						return
					}
					break
				}
			}
		}

		val cursor = (second as SQLiteEventStore).getDb()
			.rawQuery(
				"SELECT next_request_ms FROM transport_contexts WHERE backend_name = ? and priority = ?",
				arrayOf(backendName, PriorityMapping.toInt(priority).toString())
			)
		// A missing transport_contexts row gives 0 for the backend's next request time, which goes
		// into the delay computation.
		val nextRequestMs: Long = try {
			if (cursor.moveToNext()) {
				cursor.getLong(0)
			} else {
				0L
			}
		} finally {
			cursor.close()
		}

		val builder = JobInfo.Builder(jobId, component)
		builder.setMinimumLatency(schedulerConfig.getScheduleDelay(priority, nextRequestMs, attempt))

		// The flags configured for the priority choose the constraints. Unmetered network is
		// required only with NETWORK_UNMETERED; otherwise any network is allowed. Charging and
		// idle are added only when their flags are set.
		val flags = (schedulerConfig.configs.get(priority) as ConfigValue).flags

		if (flags.contains(Flag.NETWORK_UNMETERED)) {
			builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED)
		} else {
			builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
		}

		if (flags.contains(Flag.DEVICE_CHARGING)) {
			builder.setRequiresCharging(true)
		}

		if (flags.contains(Flag.DEVICE_IDLE)) {
			builder.setRequiresDeviceIdle(true)
		}

		// The bundle carries the attempt number, backend, priority and Base64 extras. A later
		// non-forced call reads attemptNumber from it in the pending-job check above.
		val bundle = PersistableBundle()
		bundle.putInt("attemptNumber", attempt)
		bundle.putString("backendName", backendName)
		bundle.putInt("priority", PriorityMapping.toInt(priority))
		if (extras != null) {
			bundle.putString("extras", Base64.encodeToString(extras, Base64.DEFAULT))
		}
		builder.setExtras(bundle)

		val args = arrayOf<Any?>(
			transportContext,
			jobId,
			schedulerConfig.getScheduleDelay(priority, nextRequestMs, attempt),
			nextRequestMs,
			attempt
		)
		if (android.util.Log.isLoggable(CommonUtils.logTag("JobInfoScheduler"), android.util.Log.DEBUG)) {
			String.format(
				"Scheduling upload for context %s with jobId=%d in %dms(Backend next call timestamp %d). Attempt %d",
				*args
			)
		}

		jobScheduler.schedule(builder.build())
	}

	/**
	 * Returns true without showing anything when gcm.n.noui is set. Returns false when the screen
	 * is not locked and this process is in the foreground. Otherwise it posts the notification and
	 * returns true. On a locked screen the foreground check is skipped entirely.
	 */
	fun showNotification(): Boolean {
		val params = third as NotificationParams

		if (params.getBoolean("gcm.n.noui")) {
			return true
		}

		val service = second as FirebaseMessagingService

		val keyguardManager = service.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

		if (!keyguardManager.inKeyguardRestrictedInputMode()) {
			if (!PlatformVersion.isAtLeastLollipop()) {
				SystemClock.sleep(10L)
			}

			// no notification while the app is in the foreground
			val pid = android.os.Process.myPid()

			val activityManager = service.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

			val processes = activityManager.runningAppProcesses

			if (processes != null) {
				for (processInfo in processes) {
					if (processInfo.pid == pid) {
						if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
							return false
						}

						break
					}
				}
			}
		}

		// An empty image URL or a malformed one leaves download null, so the notification is built
		// without a picture.
		val imageUrl = params.getString("gcm.n.image")
		val download: ImageDownload?
		if (!TextUtils.isEmpty(imageUrl)) {
			download = try {
				ImageDownload(URL(imageUrl))
			} catch (e: MalformedURLException) {
				LogUtils.warn("Not downloading image, bad URL: ", imageUrl, "FirebaseMessaging")
				null
			}
		} else {
			download = null
		}

		if (download != null) {
			val executor = first as ExecutorService
			val completionSource = TaskCompletionSource<Any?>()
			download.future = executor.submit(DownloadTask(13, download, completionSource))
			download.task = completionSource.task
		}

		val notificationInfo = NotificationFactory.create(service, params)

		val builder = notificationInfo.builder as NotificationCompatBuilder
		if (download != null) {
			try {
				// Waits at most 5 seconds for the image. A failure, an interrupt or a timeout is
				// logged, and the notification is still shown without the image. An interrupt or a
				// timeout also closes the download, and an interrupt restores the thread's
				// interrupt flag.
				val bitmap = Tasks.await(Preconditions.checkNotNull(download.task), 5L, TimeUnit.SECONDS) as Bitmap?
				val largeIcon: IconCompat?
				if (bitmap == null) {
					largeIcon = null
				} else {
					val reduced = NotificationCompat.reduceLargeIconSize(builder.context, bitmap)
					IconCompat.k
					largeIcon = IconCompat(1)
					largeIcon.b = reduced!!
				}
				builder.largeIcon = largeIcon
				val bigPictureStyle = BigPictureStyle(15, false)
				val picture: IconCompat?
				if (bitmap == null) {
					picture = null
				} else {
					picture = IconCompat(1)
					picture.b = bitmap
				}
				bigPictureStyle.picture = picture
				bigPictureStyle.bigLargeIcon = null
				bigPictureStyle.bigLargeIconSet = true
				builder.setStyle(bigPictureStyle)
			} catch (failed: ExecutionException) {
				android.util.Log.w("FirebaseMessaging", "Failed to download image: " + failed.cause)
			} catch (interrupted: InterruptedException) {
				android.util.Log.w("FirebaseMessaging", "Interrupted while downloading image, showing notification without it")
				download.close()
				Thread.currentThread().interrupt()
			} catch (e: TimeoutException) {
				android.util.Log.w("FirebaseMessaging", "Failed to download image in time, showing notification without it")
				download.close()
			}
		}

		android.util.Log.isLoggable("FirebaseMessaging", android.util.Log.DEBUG)

		val notificationManager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

		// Posts with notification id 0 and the factory's tag. A later notification with the same
		// tag replaces this one.
		notificationManager.notify(
			notificationInfo.tag as String?,
			0,
			(notificationInfo.builder as NotificationCompatBuilder).build()
		)

		return true
	}

	/**
	 * A runnable still held from the previous call is run synchronously before being replaced.
	 * Events are then never dispatched out of order, even though each new runnable jumps to the
	 * front of the queue.
	 */
	fun scheduleTask(event: androidx.lifecycle.q) {
		val pending = third as DispatchRunnable?
		pending?.run()

		val runnable = DispatchRunnable(first as androidx.lifecycle.b0, event)
		third = runnable

		// post at the front of the handler's queue
		(second as Handler).postAtFrontOfQueue(runnable)
	}

	/**
	 * Bits 0 and 1 of metadata.flags cache the answer: 0 means not yet checked, 1 no glyph and 2
	 * has glyph. Bit 2 is kept. Only the first call per metadata runs Paint.hasGlyph on the text
	 * in [start, end), using a StringBuilder per thread. Later calls read the cached bits.
	 */
	fun hasGlyph(sequence: CharSequence, start: Int, end: Int, metadata: EmojiMetadata): Boolean {
		if ((metadata.flags and 3) == 0) {
			val glyphChecker = third as GlyphChecker
			val item = metadata.getMetadataItem()

			val offset = item.fieldOffset(8)
			if (offset != 0) {
				(item.buffer as ByteBuffer).getShort(offset + item.position)
			}

			val checker = glyphChecker as DefaultGlyphChecker
			val builders = DefaultGlyphChecker.builders as ThreadLocal<StringBuilder?>
			if (builders.get() == null) {
				builders.set(StringBuilder())
			}

			val builder = builders.get() as StringBuilder
			builder.setLength(0)

			var index = start
			while (index < end) {
				builder.append(sequence[index])
				index++
			}

			val paint = checker.paint
			val text = builder.toString()
			PaintCompatHelper.apiLevel
			val hasGlyph = paint.hasGlyph(text)
			val kept = metadata.flags and 4
			metadata.flags = if (hasGlyph) kept or 2 else kept or 1
		}

		return (metadata.flags and 3) == 2
	}

	/**
	 * Returns the stat's sampled flag for impression and click keys, looked up by element, and for
	 * page in and out keys, looked up by page. A null obj, an empty or unknown key, or a missing
	 * stat allows the event.
	 */
	fun isAllowed(obj: Any?, eventKey: String?): Boolean {
		if (obj != null && !TextUtils.isEmpty(eventKey)) {
			when (eventKey) {
				"imp", "clck", "imp_end" -> {
					val stat = findStat(ElementData.getElementId(obj), eventKey)
					if (stat != null) {
						return stat.sampled
					}
				}

				"pgin", "pgout" -> {
					val pageId = ElementData.getPageId(obj)
					val stat: SampleStat? = if (TextUtils.isEmpty(pageId)) {
						null
					} else {
						(second as ConcurrentHashMap<String?, SampleStat?>)[pageId]
					}
					if (stat != null) {
						return stat.sampled
					}
				}
			}
		}

		return true
	}

	/**
	 * Kind 6 prints the name and then every value along the chain, as in name{3, [1, 2]} for the
	 * value 3 followed by an IntArray. Wrapping an array in deepToString and dropping the outer
	 * brackets also prints nested arrays in full.
	 */
	override fun toString(): String {
		when (kind) {
			6 -> {
				val builder = StringBuilder(32)
				builder.append(first as String)
				builder.append('{')
				var current = (second as com.google.android.gms.internal.play_billing.m).b
				var separator = ""
				while (current != null) {
					val value = current.a
					builder.append(separator)
					if (value != null && value.javaClass.isArray) {
						val rendered = Arrays.deepToString(arrayOf<Any?>(value))
						builder.append(rendered, 1, rendered.length - 1)
					} else {
						builder.append(value)
					}
					current = current.b
					separator = ", "
				}
				return builder.append('}').toString()
			}
			else -> return super.toString()
		}
	}

	/**
	 * Returns false only when the value behind first is still the same object as the snapshot in
	 * third and the parent chain is not stale. The check recurses up to a null parent. A replaced
	 * value anywhere on the chain therefore makes every descendant stale.
	 */
	fun isStale(): Boolean {
		if ((first as androidx.compose.runtime.c3_2).value === third) {
			val parent = second as DispatchHolder?
			if (parent == null || !parent.isStale()) {
				return false
			}
		}
		return true
	}

	/**
	 * Kind 14 joins directory and name and posts a FileTask with the context to the main thread.
	 */
	fun saveFile() {
		when (kind) {
			14 -> {
				val file = File(first as File, second as String)
				val handler = Handler(Looper.getMainLooper())
				val context = third as Context
				handler.post(FileTask(13, file, context))
			}
			else -> {
				File((first as String) + File.separator + (second as String))
			}
		}
	}

	companion object {
		@JvmField
		var instance: DispatchHolder? = null

		/**
		 * Assigns a stable bucket value from 0 to 9999 to the device and marks the stat as sampled
		 * when that value is at most rate * 100. For example, rate 12.5 gives threshold 1250, so
		 * bucket 1234 is sampled and bucket 1300 is not. Without a context the value is 0. The
		 * bucket and device id are stored in preferences, so the same device keeps its decision
		 * across runs.
		 */
		@JvmStatic
		fun assignSample(stat: SampleStat?) {
			if (stat == null) {
				return
			}

			val context = ReportContext.getContext()
			val value: Int
			if (context != null) {
				var sample = CommonUtils.readPref("", context, null, "key_sample_random") as String?
				if (TextUtils.isEmpty(sample)) {
					var deviceId = CommonUtils.readPref("", context, null, "key_sample_device_id") as String?
					if (TextUtils.isEmpty(deviceId)) {
						val random: SecureRandom = try {
							SecureRandom.getInstance("SHA1PRNG")
						} catch (e: NoSuchAlgorithmException) {
							SecureRandom()
						}

						val bytes = ByteArray(8)
						random.nextBytes(bytes)

						// hex form of the random bytes
						val chars = CharArray(16)
						var position = 0
						for (index in 0 until 8) {
							val b = bytes[index].toInt()
							val digits = SampleConfig.hexDigits
							chars[position] = digits[(b ushr 4) and 0xf]
							chars[position + 1] = digits[b and 0xf]
							position += 2
						}

						// The device id is 16 hex characters from 8 random bytes, followed by the
						// current millis and 0.
						deviceId = Strings.concat(String(chars), System.currentTimeMillis().toString(), "0")
						CommonUtils.writePref(deviceId, context, null, "key_sample_device_id")
					}

					// stable bucket in [0, 10000) derived from the device id
					var hash = 0L
					if (!TextUtils.isEmpty(deviceId)) {
						val id = deviceId!!
						for (i in 0 until id.length) {
							// Overflow of the Long during the hash wraps silently. Masking to 31
							// bits keeps the result non-negative, so the remainder below is from 0
							// to 9999.
							hash = hash * 1313L + id[i].code.toLong()
						}
						hash = hash and 0x7fffffffL
					}

					sample = (hash % 10000L).toString()
					CommonUtils.writePref(sample, context, null, "key_sample_random")
				}

				// A stored value that does not parse as a number counts as 0.
				value = try {
					Integer.parseInt(sample)
				} catch (e: NumberFormatException) {
					0
				}
			} else {
				value = 0
			}

			stat.sampled = value <= (stat.rate * 100.0f).toInt()
			stat.applied = true
		}

		/**
		 * A field is added only when it has every required modifier, none of the excluded ones and
		 * a type that is not excluded. It must also match the filter type exactly or be assignable
		 * to it. The skip counter passes over the first matches. Added fields are made accessible.
		 * If declaredFields throws an Error, only public fields are searched.
		 */
		@JvmStatic
		fun collectFields(targetClass: Class<*>, search: FieldSearch, out: ArrayList<Field>) {
			val filter = search.filter as FieldFilter?

			val fields: Array<Field>
			if (filter != null && filter.searchSuper) {
				fields = getFieldsWithSuper(targetClass, filter.searchSuper, filter.superDepth, null)
			} else {
				fields = try {
					targetClass.declaredFields
				} catch (e: Error) {
					targetClass.fields
				}
			}

			val len = fields.size
			var i = 0
			while (i < len) {
				val field = fields[i]
				var addField = false

				if (search.filter as FieldFilter? != null) {
					val modifiers = field.modifiers
					val required = (search.filter as FieldFilter).requiredModifiers
					if ((modifiers and required) == required) {
						val keyInfo = search.filter as FieldFilter
						if ((field.modifiers and keyInfo.excludedModifiers) == 0 && !keyInfo.excludedTypes.contains(field.type)) {
							val keyInfo2 = search.filter as FieldFilter
							val typeMatch = if (keyInfo2.exactType) {
								field.type == (search.filter as FieldFilter).type
							} else {
								keyInfo2.type.isAssignableFrom(field.type)
							}

							if (typeMatch) {
								var skip = search.skip
								if (skip == 0) {
									addField = true
								} else {
									skip = skip - 1
									search.skip = skip
								}
							}
						}
					}
				}

				if (addField) {
					field.isAccessible = true
					out.add(field)
				}

				i = i + 1
			}
		}

		/**
		 * Climbs from clazz until ClassMatcher matches the stop list, and returns an empty array
		 * if no class matches. From that class it joins declared and public fields, then, when
		 * includeSuper is set, those of up to depth superclasses. A negative depth never equals
		 * level, so the walk goes on to the root. Fields can repeat, because getFields also
		 * returns inherited public fields.
		 */
		@JvmStatic
		fun getFieldsWithSuper(
			clazz: Class<*>?,
			includeSuper: Boolean,
			depth: Int,
			stopClasses: List<*>?
		): Array<Field> {
			var targetClass = clazz

			while (targetClass != null && !ClassMatcher.matches(targetClass, stopClasses)) {
				targetClass = targetClass.superclass
			}

			val empty: Array<Field> = emptyArray()

			if (targetClass != null) {
				var declared: Array<Field> = emptyArray()
				var publicFields: Array<Field> = emptyArray()

				try {
					declared = targetClass.declaredFields
				} catch (e: Error) {
				}

				try {
					publicFields = targetClass.fields
				} catch (e: Error) {
				}

				ClassMatcher.tag

				var fields: Array<Field> = declared + publicFields

				if (!includeSuper) {
					return fields
				}

				var superclass = targetClass.superclass
				var level = 0
				while (superclass != null && level != depth) {
					try {
						fields = fields + superclass.declaredFields
					} catch (e: Error) {
					}

					try {
						fields = fields + superclass.fields
					} catch (e: Error) {
					}

					superclass = superclass.superclass
					level = level + 1
				}

				return fields
			}

			return empty
		}

		/**
		 * Measures one link's latency with a time sync call and stores the result under the link
		 * in second. A link no longer in first is skipped. A disconnected link stores a result
		 * with -1 legs and c false. Only a successful call computes the legs. For example, start
		 * 1000, server 1040 and end 1100 give rtt 100, up 40 and down 60.
		 */
		@JvmStatic
		fun logLatency(holder: DispatchHolder, link: com.dallevex.mtp.hyns.b_2) {
			synchronized(holder.first as CopyOnWriteArraySet<Any?>) {
				if (!(holder.first as CopyOnWriteArraySet<Any?>).contains(link)) {
					NetLog.instance.info("NSLatencyMon", "link: %s has remove, skip", link.b)
					return
				}
			}

			val latency = qz_2()
			latency.a = -1L
			latency.b = -1L
			latency.c = false

			if (!LorvaVelClient.getInstance().isLongLinkConnected(link)) {
				(holder.second as ConcurrentHashMap<Any?, Any?>)[link] = latency
				return
			}

			ClockService.getInstance()
			val startTime = StnLogic.getEpochTime()

			latency.c = true

			val timeSyncReq = WSTimeSyncReq()
			timeSyncReq.sGuid = DeviceIds.get().guid

			val packer = RequestPacker(0)
			val packet = packer.packet

			packet.sServantName = "launch"
			packet.sFuncName = "wsTimeSync"
			packer.put("tReq", timeSyncReq)

			val builder = RequestBuilder()
			builder.cmdType = 3
			builder.path = "/launch/wsTimeSync"
			builder.longLink = true
			builder.body = packer.encode()
			builder.link = link.c
			val request = builder.build()

			// 0: ok, 1: empty response, 2: error status, 3: failed, other: transport code
			var resultCode = 3
			var serverTime = 0L

			try {
				val response: CallResult = LorvaVelClient.getInstance().newCall(request).execute()
				// A non-zero transport status is kept as the result code, and the body is not
				// parsed.
				resultCode = (response.status as com.google.android.gms.internal.ads.d3_2).b
				if (resultCode != 0) {
					serverTime = 0L
				} else {
					val parser = ResponseParser()
					parser.prepare()
					parser.decode(response.body as ByteArray)

					if (parser.getCode() != 0) {
						val errCode = parser.getCode()
						var errDesc = parser.packet.status["STATUS_RESULT_DESC"]
						if (errDesc == null) {
							errDesc = ""
						}

						try {
							Log.d("NSLatencyMon", "rsp status: %d, desc: %s", errCode, errDesc)
						} catch (e: UnsatisfiedLinkError) {
						}
						parser.getCode()
						resultCode = 2
						serverTime = 0L
					} else {
						val timeSyncRsp = parser.get(WSTimeSyncRsp(), "tRsp") as WSTimeSyncRsp?
						if (timeSyncRsp == null) {
							serverTime = 0L
							resultCode = 1
						} else {
							serverTime = timeSyncRsp.lServerTime
							resultCode = 0
						}
					}
				}
			} catch (e: Exception) {
				val message = androidx.lifecycle.f1_2.k(e, StringBuilder("get rsp failed "))
				try {
					Log.e("NSLatencyMon", message)
				} catch (e2: UnsatisfiedLinkError) {
				}
				resultCode = 3
				serverTime = 0L
			}

			ClockService.getInstance()
			val endTime = StnLogic.getEpochTime()
			val connected = latency.c

			if (resultCode != 0) {
				(holder.second as ConcurrentHashMap<Any?, Any?>)[link] = latency
			} else {
				val rttMs = endTime - startTime
				val upMs = serverTime - startTime
				val downMs = endTime - serverTime

				// The legs are kept only when both are positive. A server time outside the
				// start-to-end window, for example 990 with start 1000, leaves both at -1.
				if (connected && upMs > 0L && downMs > 0L) {
					latency.a = upMs
					latency.b = downMs
				}

				NetLog.instance.debug("NSLatencyMon", "result, link:%s, rtt:%d, up:%d, down:%d", link, rttMs, latency.a, latency.b)
				(holder.second as ConcurrentHashMap<Any?, Any?>)[link] = latency
			}
		}

		/**
		 * Sizes are in KiB, truncated. For example, 5242880 bytes allocated and 1048576 freed give
		 * size 4096. Any failure gives an empty object.
		 */
		@JvmStatic
		fun gcInfoToJson(info: GcInfo): JSONObject {
			try {
				val jsonObject = JSONObject()
				jsonObject.put("is_block", info.blockFlag)
				jsonObject.put("time", info.duration)
				jsonObject.put("size", (info.bytesAllocated - info.bytesFreed) / 1024L)
				jsonObject.put("max_size", info.maxSize / 1024L)
				jsonObject.put("time_stamp", info.timeStamp)
				return jsonObject
			} catch (e: Throwable) {
				MonitorLog.instance.error("GcInfoStatHelper", e)

				return JSONObject()
			}
		}

		/**
		 * Debug.getRuntimeStats exists from API 23 on, the same level startGcStat checks. Counters
		 * missing from the stats stay at -1, and blockFlag starts at 2. A value that does not
		 * parse makes the whole read return null instead of a partial result.
		 */
		@JvmStatic
		fun readGcStats(): GcInfo? {
			try {
				val runtimeStats = Debug.getRuntimeStats()
				val info = GcInfo()
				info.gcCount = -1L
				info.gcTime = -1L
				info.blockingGcCount = -1L
				info.blockingGcTime = -1L
				info.bytesAllocated = -1L
				info.bytesFreed = -1L
				info.gcCountRateHistogram = ""
				info.blockingGcCountRateHistogram = ""
				info.timeStamp = -1L
				info.maxSize = -1L
				info.blockFlag = 2L
				info.duration = -1L
				info.timeStamp = System.currentTimeMillis()
				info.maxSize = Runtime.getRuntime().totalMemory()

				for ((key, value) in runtimeStats) {
					when (key) {
						"art.gc.gc-count" -> info.gcCount = java.lang.Long.parseLong(value)
						"art.gc.blocking-gc-count" -> info.blockingGcCount = java.lang.Long.parseLong(value)
						"art.gc.bytes-freed" -> info.bytesFreed = java.lang.Long.parseLong(value)
						"art.gc.gc-count-rate-histogram" -> info.gcCountRateHistogram = value
						"art.gc.blocking-gc-time" -> info.blockingGcTime = java.lang.Long.parseLong(value)
						"art.gc.gc-time" -> info.gcTime = java.lang.Long.parseLong(value)
						"art.gc.blocking-gc-count-rate-histogram" -> info.blockingGcCountRateHistogram = value
						"art.gc.bytes-allocated" -> info.bytesAllocated = java.lang.Long.parseLong(value)
						else -> MonitorLog.instance.info("GcInfoStatHelper", "$key is not parsed, and it's value is $value")
					}
				}

				return info
			} catch (e: Throwable) {
				return null
			}
		}

		/**
		 * Acts only without modifier keys and with a collapsed caret. With backspace it deletes a
		 * span that starts at the caret; without it, a span that ends there. In either case a span
		 * with the caret strictly inside is deleted. The first matching span is removed whole, and
		 * the method returns true.
		 */
		@JvmStatic
		fun deleteSpan(editable: Editable, event: KeyEvent, backspace: Boolean): Boolean {
			if (KeyEvent.metaStateHasNoModifiers(event.metaState)) {
				val selStart = Selection.getSelectionStart(editable)
				val selEnd = Selection.getSelectionEnd(editable)

				if (selStart != -1 && selEnd != -1 && selStart == selEnd) {
					val spans = editable.getSpans(selStart, selEnd, EmojiSpan::class.java)

					if (spans != null && spans.size > 0) {
						for (span in spans) {
							val spanStart = editable.getSpanStart(span)
							val spanEnd = editable.getSpanEnd(span)

							if ((backspace && spanStart == selStart) ||
								(!backspace && spanEnd == selStart) ||
								(selStart > spanStart && selStart < spanEnd)
							) {
								editable.delete(spanStart, spanEnd)
								return true
							}
						}
					}
				}
			}

			return false
		}

		/**
		 * Results are cached per context, including null ones, so each view is resolved once per
		 * traversal. A view with its own page gets a new path holding only itself. Otherwise the
		 * walk climbs to the nearest ancestor that is collectable or has a page, copies that
		 * ancestor's path and prepends the view. Without such an ancestor the path has the view
		 * alone and no page.
		 */
		@JvmStatic
		fun findPathData(context: ExposureContext, currentView: View?, info: ElementInfo?): PathData? {
			val pathCache: ObjectMap = context.pathCache

			if (pathCache.containsKey(currentView)) {
				return pathCache.get(currentView) as PathData?
			}

			val pageInfo = PageFinder.findPage(currentView)

			if (pageInfo != null) {
				val pathData = PathData()
				pathData.setPage(pageInfo.pageRef.get())
				if (PathDataUtils.canCollect(info)) {
					pathData.addFirst(info)
				}
				pathCache.put(currentView, pathData)
				return pathData
			}

			var parent: View? = currentView
			var parentInfo: ElementInfo? = info
			var result: PathData?
			do {
				parent = ElementHelper.findParent(parent, parentInfo)
				result = null

				if (parent == null) {
					break
				}

				parentInfo = ElementData.getElementInfo(parent)
			} while (!PathDataUtils.canCollect(parentInfo) && PageFinder.findPage(parent) == null)

			if (parent == null) {
				val pathData = PathData()
				pathData.addFirst(info)
				pathCache.put(currentView, pathData)
				return pathData
			}

			val parentPath = findPathData(context, parent, ElementData.getElementInfo(parent))
			if (parentPath != null) {
				result = parentPath.copy()
				result.addFirst(info)
			}

			pathCache.put(currentView, result)
			return result
		}
	}
}
