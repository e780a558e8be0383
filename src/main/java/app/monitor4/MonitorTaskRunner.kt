// Roles of MonitorTaskRunner that nothing builds or calls, set aside unchanged (out of the build).
package app.monitor4

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.util.Log
import androidx.constraintlayout.helper.widget.Carousel
import app.core.SerialExecutor
import text.font.ProcessUtil
import com.bumptech.glide.c_2
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.ads.xa0_2
import com.google.android.gms.internal.measurement.e5_2
import com.google.android.gms.internal.play_billing.s1_2
import com.google.android.gms.measurement.internal.zzw
import com.google.android.play.core.splitcompat.SplitCompat
import com.dallevex.lorvavel.packet.PacketCaptureDetector
import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler
import com.tencent.rmonitor.looper.MonitorInfo
import d10.ConfigManager
import d10.ConfigProxy
import app.booster.BackgroundEvent
import fileinfo.ReportData
import zennenix.BaseInfo
import zennenix.LagData
import app.adview.events.LaunchSafetyChecker
import ui.sheet.handle.LaunchHacker
import h10.ListenerManager
import i10.ReportSwitch
import io.bidmachine.internal.f0
import app.report4.ReportTask
import app.report4.Reporter
import java.io.File
import java.io.IOException
import java.util.ArrayDeque
import java.util.Locale
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.random.Random
import app.monitor2.FileUtil
import app.process.ActivityLaunchWatcher
import n10.LogLevel
import logging.Logger2 as Logger
import n4.TrackerHolder
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import app.util2.FileUtilProvider
import app.credentials.SignalLog
import app.core2.BatchReporter
import sr.HostTask
import sr.QueuedTask
import app.monitor5.ActivityRecord
import app.monitor5.BaseConfig
import app.monitor5.BillingState
import app.monitor5.ColdLaunchInfo
import app.monitor5.ConsumeChecker
import app.monitor5.CrashRecordStore
import app.monitor5.CrashStageHolder
import app.monitor5.CustomEventCollector
import app.monitor5.DbCallback
import app.monitor5.ErrorCode
import app.monitor5.ErrorCodeCollector
import app.monitor5.EventSwitch
import app.monitor5.ExtraCrashManager
import app.monitor5.GameAgentHolder
import app.monitor5.GcInfoHolder
import app.monitor5.GcStats
import app.monitor5.HeapDumper
import app.monitor5.LaunchMonitor
import app.monitor5.LeakEntry
import app.monitor5.LeakInspector
import app.monitor5.LeakQueue
import app.monitor5.LeakReporter
import app.monitor5.LooperConfig
import app.monitor5.NetQualityConfig
import app.monitor5.NetQualityRecord
import app.monitor5.RuntimeInfo
import app.monitor5.SdkInfo
import app.monitor5.StageTracker
import t10.LooperReportCache
import ui.ClientTask
import ui.ConnectionTask
import ui.DelayedRunnable
import ui.EventServiceTask
import ui.Flags
import ui.MeasurementDatabase
import ui.MeasurementRuntime
import ui.ServiceCallTask
import ui.ServiceConnection
import ui.SessionTracker
import ui.StartupParams
import ui.UploadController
import ui.UploadDispatcher
import ui.UploadPrefs
import ui.UploadQueue
import ui.UploadRetrier
import ui.UploadStore
import ui.UploadTracker
import un.CertificateCheck
import ads.bridge.GcInfoStatHelper
import ads.bridge.TaskDispatcher
import ads.bridge.TaskExecutor
import v10.MagnifierReporter
import app.util4.ReportCacheHelper
import vo.ResultCallback
import app.ipc2.ReportUtils
import y10.PageLaunchInfo
import app.util6.StorageFiles
import z10.EventRecord

/**
 * Runs one of many unrelated jobs from a single Runnable, picking the job by type in run(); each
 * branch casts target to the object that job works on, so type and target must be set as a
 * matching pair before run() is called.
 */
public class MonitorTaskRunnerRoles : Runnable {


  /**
   * Branch selector read by run() and fixed at construction: the no-argument constructor picks 4,
   * the UploadRetrier constructor 19 and the UploadController constructor 23.
   */
  @JvmField
  val type: Int

  /**
   * Object the chosen branch works on, cast to a different type in each branch; it is public and
   * mutable, so callers of the no-argument constructor set it after construction, and a mismatched
   * type makes run() throw ClassCastException.
   */
  @JvmField
  var target: Any? = null

  constructor() {
    type = 4
  }

  /**
   * Pairs an UploadRetrier with branch 19, which processes its controller's queue.
   */
  constructor(target: UploadRetrier, flag: Boolean) {
    type = 19
    this.target = target
  }

  /**
   * Pairs an UploadController with branch 23, which builds and starts its upload components.
   */
  constructor(target: UploadController, params: StartupParams) {
    type = 23
    this.target = target
  }

  override fun run() {
    when (type) {
      0 -> {
        // Enqueues a HostTask on the host's serial executor and calls scheduleNext only when
        // active is null; while another task is active the new one just waits in the queue.
        val host = (target as PendingWork).host
        val executor = host.executor as SerialExecutor
        val task: QueuedTask = HostTask(host)
        task.executor = executor
        (executor.queue as ArrayDeque<QueuedTask>).add(task)
        if (executor.active == null) {
          executor.scheduleNext()
        }
      }

      1 -> {
        try {
          // Cleanup failures are logged and swallowed so they do not escape run().
          SplitCompat.zza(target as SplitCompat).b()
        } catch (e: Exception) {
          Log.e(
            "SplitCompat",
            "Failed to cleanup splitcompat storage",
            e,
          )
        }
      }

      2 -> {
        val monitor = target as LaunchMonitor
        val logger = Logger.instance
        logger.d("VelleVel_launch_Monitor", "checkAppLaunchStage")
        // The cold launch is handled at most once: reported is set at the end of both the report
        // path and the invalid path, so later runs skip this block.
        val cold = monitor.coldLaunch
        if (cold != null) {
          val owner = cold.monitor
          if (!cold.reported) {
            val tags = owner.tags
            // Type 2 is tagged as a normal launch and, when no cost is measured yet, given launch
            // state 5; other types get tag_pre_launch plus the lowercased type name, e.g. 3 adds
            // app_launch_by_service.
            if (cold.launchType == 2) {
              if (cold.costInMs == 0L) {
                cold.markLaunchState(5)
              }
              tags.addTag("tag_normal_launch")
            } else {
              tags.addTag("tag_pre_launch")
              val typeName =
                when (cold.launchType) {
                  1 -> "UNKNOWN"
                  2 -> "APP_LAUNCH_BY_ACTIVITY"
                  3 -> "APP_LAUNCH_BY_SERVICE"
                  4 -> "APP_LAUNCH_BY_BROADCAST"
                  5 -> "APP_LAUNCH_BY_CONTENT_PROVIDER"
                  6 -> "APP_LAUNCH_BY_OTHER"
                  else -> throw NullPointerException()
                }
              tags.addTag(typeName.lowercase(Locale.getDefault()))
            }
            val coldCost = cold.costInMs
            // Only costs strictly between 0 and 180000 ms are reported. Stage time is shifted by
            // the gap between start and process start: startTime 1000, processStartTime 800 and
            // stageTime 50 give 250; equal times leave 50.
            if (coldCost < 180000L && coldCost > 0L) {
              val startTime = cold.getStartTime()
              val cost = cold.costInMs
              val stageTime = cold.stageTime
              val processStartTime = cold.processStartTime
              owner.reportLaunch(
                "cold_launch",
                startTime,
                cost,
                if (startTime != processStartTime) stageTime + startTime - processStartTime else stageTime,
              )
            } else {
              // Out-of-range costs become error codes: 180000 or more gives 300201, negative gives
              // 300200; a cost of exactly 0 gets no code but is still logged as invalid.
              val code =
                if (coldCost >= 180000L) {
                  "300201"
                } else if (coldCost < 0L) {
                  "300200"
                } else {
                  null
                }
              if (code != null) {
                val detail = coldCost.toString()
                val collector = ErrorCodeCollector.getInstance()
                val codes = collector.codes as CopyOnWriteArrayList<Any?>
                val errorCode = ErrorCode()
                errorCode.code = code
                errorCode.detail = detail
                codes.add(errorCode)
                // The code is appended to the collector's shared list before the whole collector
                // is reported.
                Reporter.reportErrorCodes(collector)
              }
              logger.e(
                "VelleVel_launch_cold",
                "reportColdCost has invalid data of launchType[",
                "cold_launch",
                "], coldCostInMs[",
                cold.costInMs.toString(),
                "]",
              )
            }
            cold.reported = true
          }
        }
        val warm = monitor.warmLaunch
        if (warm != null) {
          val coldInfo = monitor.coldLaunch
          // The warm launch waits until the cold launch has been reported, so warm is never
          // reported ahead of cold.
          if (coldInfo != null && coldInfo.reported) {
            val pending = warm.pending
            val owner = warm.monitor
            if (pending) {
              val ownerCold = owner.coldLaunch
              val coldType = if (ownerCold != null) ownerCold.launchType else 1
              // A warm launch with mode 1 is skipped while the cold launch came from an activity
              // (type 2); pending then stays true. Missing cold info counts as type 1 here.
              if (warm.launchMode != 1 || coldType != 2) {
                val warmCost = warm.costInMs
                // Warm costs must be strictly between 0 and 60000 ms; 60000 or more gives code
                // 300401, negative gives 300400, and 0 only logs.
                if (warmCost < 60000L && warmCost > 0L) {
                  owner.reportLaunch("warm_launch", warm.startTime, warmCost, warm.stageTime)
                } else {
                  val code =
                    if (warmCost >= 60000L) {
                      "300401"
                    } else if (warmCost < 0L) {
                      "300400"
                    } else {
                      null
                    }
                  if (code != null) {
                    val detail = warmCost.toString()
                    val collector = ErrorCodeCollector.getInstance()
                    val codes = collector.codes as CopyOnWriteArrayList<Any?>
                    val errorCode = ErrorCode()
                    errorCode.code = code
                    errorCode.detail = detail
                    codes.add(errorCode)
                    Reporter.reportErrorCodes(collector)
                  }
                  logger.e(
                    "VelleVel_launch_warm",
                    "reportWarmCost has invalid data of launchType[",
                    "warm_launch",
                    "], warmCostInMs[",
                    warm.costInMs.toString(),
                    "]",
                  )
                }
                warm.pending = false
              }
            }
          }
        }
        val coldAfterReport = monitor.coldLaunch
        // Tracing stops once the cold cost is known (nonzero) or no cold info exists: the original
        // callback is restored, and the tracing flag and callback are cleared even if restoring
        // throws.
        if (coldAfterReport == null || coldAfterReport.costInMs != 0L) {
          val hacker = monitor.hacker
          if (hacker != null && hacker.isTracing) {
            logger.w("VelleVel_launch_Hacker", "stopTrace")
            try {
              hacker.setCallback(LaunchHacker.getOriginalCallback())
            } catch (t: Throwable) {
              Logger.instance.error("VelleVel_launch_Hacker", "stopTrace fail.", t)
            }
            hacker.isTracing = false
            hacker.callback = null
          }
        }
        val coldLast = monitor.coldLaunch
        // The monitor stops only when the cold cost is settled and no warm launch is still
        // running; otherwise it stays up for a later run.
        if (coldLast == null || coldLast.costInMs != 0L) {
          val warmLast = monitor.warmLaunch
          if (warmLast == null || !warmLast.isRunning) {
            monitor.stopMonitor()
          }
        }
      }

      3 -> {
        val dealer = target as xa0_2
        val config = dealer.c as NetQualityConfig
        val maxBatch = config.maxBatchSize
        val minBatch = config.minBatchSize
        val cache = dealer.d as ReportCacheHelper
        val pending = dealer.b as ConcurrentLinkedQueue<*>
        // Works only with a valid size window (maxBatch above 0, minBatch from 0 to maxBatch) and
        // queued records; otherwise it only clears dealer.f.
        if (maxBatch > 0 && minBatch >= 0 && maxBatch >= minBatch && !pending.isEmpty()) {
          val unfinished = dealer.e_3 as ReportData?
          if (unfinished != null) {
            val remaining = maxBatch - dealer.a
            if (remaining >= 0) {
              val list = ArrayList<Any?>()
              dealer.c(list, remaining)
              xa0_2.d(list, unfinished.params)
              val count = dealer.a
              dealer.a = list.size + count
            }
            // Still below minBatch, the held report goes back to the cache and the run ends; at or
            // above it, the report is deleted from the cache, passed to xa0_2.a and the held state
            // reset.
            if (dealer.a < minBatch) {
              cache.cacheReport(unfinished)
              dealer.f = null
              return
            }
            ReportCacheHelper.deleteReport(unfinished)
            xa0_2.a(unfinished)
            dealer.e_3 = null
            dealer.a = 0
          }
          val batch = ArrayList<Any?>()
          // One round more than full batches fit in the queue, e.g. 25 records with maxBatch 10
          // give 3 rounds; the loop also stops on an empty queue or an empty batch.
          val rounds = pending.size / maxBatch + 1
          var finished = false
          for (round in 0 until rounds) {
            if (finished || pending.isEmpty()) {
              break
            }
            dealer.c(batch, maxBatch)
            if (batch.isEmpty()) {
              finished = true
            } else {
              val size = batch.size
              val userMeta = BaseInfo.userMeta
              val report: ReportData?
              if (!batch.isEmpty() && userMeta != null) {
                val params = ReportUtils.makeParam(s1_2.j(), "resource", "net_quality", userMeta)
                if (params != null) {
                  try {
                    var translated = false
                    // translate_type becomes translate if any record in the batch is translated,
                    // else none.
                    for (record in batch) {
                      translated = translated or (record as NetQualityRecord).translated
                    }
                    params.put("translate_type", if (translated) "translate" else "none")
                    val attributes = ReportUtils.newAttributes(ReportUtils.NETWORK_ATTRIBUTES)
                    e5_2.b(attributes)
                    val stage = StageTracker.instance.currentStage()
                    e5_2.d(true, "net_quality", stage, attributes)
                    params.put("Attributes", attributes)
                    // A failure while filling attributes is only logged; the report is still built
                    // with whatever params already hold.
                    xa0_2.d(batch, params)
                  } catch (t: Throwable) {
                    Logger.instance.d(
                      "VelleVel_net_quality_dealer",
                      "makeReportData fail for ${t.message}",
                    )
                  }
                  val created = ReportData(userMeta.appId, "net_quality", params)
                  created.isRealTime = false
                  report = created
                } else {
                  Logger.instance.d("VelleVel_net_quality_dealer", "makeReportData fail for param is null.")
                  report = null
                }
              } else {
                report = null
              }
              // A batch of at least minBatch records is passed to xa0_2.a and the loop goes on; a
              // smaller one becomes the held report with dealer.a set to its size, is saved via
              // saveReport(report, 1) and ends the loop, as does a null report.
              if (report != null) {
                if (size >= minBatch) {
                  xa0_2.a(report)
                  finished = false
                  continue
                }
                dealer.e_3 = report
                dealer.a = size
                cache.saveReport(report, 1)
              }
              finished = true
            }
          }
        }
        // dealer.f is cleared on this path and on the early return above.
        dealer.f = null
      }

      4 -> {
        try {
          var dumpNow = false
          // Dump once more than five leaks are queued or one has waited longer than three minutes.
          synchronized(LeakQueue.lock) {
            val leaks = LeakQueue.pendingLeaks
            // An empty or missing queue ends the run with no dump and no further call.
            if (leaks == null || leaks.isEmpty()) {
              return
            }
            // Example: with 3 queued leaks, one queued at now - 200000 ms has passed the 180000 ms
            // limit, so dumpNow is true; 6 leaks set it true without checking times.
            var expired = true
            if (leaks.size <= 5) {
              val currentTimeMillis = System.currentTimeMillis()
              expired = false
              for (leak in leaks) {
                if (leak.time + 180000L < currentTimeMillis) {
                  expired = true
                  break
                }
              }
            }
            dumpNow = expired
          }
          if (dumpNow) {
            val leakMap = HashMap<String, String?>()
            val first: LeakEntry
            val leakKey: String
            // The queue is read again under the lock: the first leak names the dump, the rest go
            // into leakMap as uuid to class name, then the queue is emptied, so one dump covers
            // every queued leak.
            synchronized(LeakQueue.lock) {
              val leaks = LeakQueue.pendingLeaks
              first = leaks[0]
              leakKey = first.reference.toString()
              leaks.removeAt(0)
              for (leak in leaks) {
                val uuid = leak.reference.uuid
                leakMap[uuid!!] = leak.reference.className
              }
              LeakQueue.pendingLeaks.clear()
            }
            val dumpName = leakKey + "_leak"
            val inspector = target as LeakInspector
            val forkDump = inspector.isForkDump
            val dumpConfig = first.config
            val flags = inspector.dumpFlags
            // Bit 1 of dumpFlags is passed as a separate boolean alongside the full value; only a
            // successful dump is reported, with an empty id when the first leak has no uuid.
            val result = HeapDumper.dump(leakKey, dumpName, forkDump, dumpConfig, (flags and 1) != 0, flags)
            if (result.success) {
              val uuid = first.reference.uuid
              val leakId = uuid ?: ""
              LeakReporter.report(first.reference.className, leakId, result, leakMap)
            }
          } else {
            // When no dump is due yet, this runner and 30000 are passed to c_2.G.
            c_2.G(this, 30000L)
          }
        } catch (t: Throwable) {
          // Any failure in this branch, including in the dump, is logged and dropped.
          Logger.instance.exception("VelleVel_MemoryLeak_LeakInspector", t)
        }
      }

      5 -> {
        val holder = target as CrashStageHolder
        val instance = NativeCrashHandler.getInstance()
        if (instance != null) {
          // The stage reaches the native handler only when one exists, but isPending is cleared
          // either way.
          instance.setStage(holder.stage)
        }
        holder.isPending = false
      }

      6 -> {
        val watcher = target as ActivityLaunchWatcher
        val records = watcher.records as HashMap<*, *>
        // Activities already cleared from the weak reference are skipped; live ones are detached,
        // then every record is dropped.
        for (record in records.values) {
          record as ActivityRecord
          val activity = record.activityRef.get() as Activity?
          if (activity != null) {
            ActivityLaunchWatcher.detach(activity, record)
          }
        }
        records.clear()
        Logger.instance.d("VelleVel_launch_ActivityLaunchWatcher", "destroy end")
      }

      7 -> (target as ColdLaunchInfo).onLaunchEvent(6)

      8 -> recordGcInfo()

      9 -> {
        val stacks = target as List<*>
        try {
          MagnifierReporter.instance.initialize()
          // initialize is called before each report; a failure in either is only logged.
          MagnifierReporter.report("Magnifier", stacks)
        } catch (t: Throwable) {
          Log.e("VelleVel_Magnifier", "fail for $t")
        }
      }

      10 -> {
        val reporter = target as BatchReporter
        reporter.flush()
        (reporter.isRunning as AtomicBoolean).set(false)
      }

      11 -> {
        val manager = target as ExtraCrashManager
        s1_2.b("[ExtraCrashManager] Trying to notify Bugly agents.")
        try {
          // A null agent throws here and ends at the no game agent log.
          Objects.requireNonNull(manager.agent)
          GameAgentHolder.agent
          try {
            // Writes the static field sdkPackageName through reflection; a reflection failure is
            // ignored and the notified log still follows.
            val declaredField = SdkInfo::class.java.getDeclaredField("sdkPackageName")
            declaredField.isAccessible = true
            declaredField.set(null, "com.tencent.bugly")
          } catch (e: Exception) {
          }
          s1_2.d(LogLevel.DEBUG, "[ExtraCrashManager] Bugly game agent has been notified.")
        } catch (t: Throwable) {
          s1_2.d(LogLevel.INFO, "[ExtraCrashManager] no game agent")
        }
      }

      13 -> {
        val checker = target as ConsumeChecker
        // The consume request is posted to the listener's handler only when the checker is
        // enabled, connected and the client's storage file exists.
        if (checker.isEnabled && checker.isConnected) {
          val client = checker.client
          if (StorageFiles.fileFor(client.storage.path).exists()) {
            val listener = client.listener
            val state = BillingState.RequestConsuming
            listener.handler.post(f0(18, listener, state))
          }
        }
        val rescheduled = target as ConsumeChecker
        // Whatever happened above, a MonitorTaskRunner for type 13 is posted again after 21600000
        // ms (six hours) on the checker's handler.
        rescheduled.handler.postDelayed(MonitorTaskRunner(rescheduled, 13), 21600000L)
      }

      14 -> updateFrequentCrashFlag()

      15 -> {
        val pages = ArrayList<PageLaunchInfo?>()
        val launchInfos = target as ConcurrentHashMap<Int, PageLaunchInfo>
        // Entries with a missing info or zero cost are logged and left out; if none remain, the
        // branch only logs.
        for (key in launchInfos.keys) {
          val info = launchInfos[key]
          if (info == null || info.costInMs == 0L) {
            Logger.instance.i(
              "PageLaunchReporter",
              "pageLaunchInfo not valid," + info?.costInMs + "," + info?.pageName,
            )
            continue
          }
          pages.add(info)
        }
        try {
          if (pages.isEmpty()) {
            Logger.instance.i("PageLaunchReporter", "reportInternal with empty list")
          } else {
            // Nothing is sent when makeParam returns null; any exception while building or sending
            // is logged.
            val params = ReportUtils.makeParam(BaseInfo.app, "launch", "page_launch", BaseInfo.userMeta)
            if (params != null) {
              val attributes = ReportUtils.newAttributes(ReportUtils.COMMON_ATTRIBUTES)
              attributes.put("process_name", ProcessUtil.getProcessName())
              params.put("Attributes", attributes)
              val array = JSONArray()
              for (page in pages) {
                if (page != null) {
                  array.put(page.toJson())
                }
              }
              val body = JSONObject()
              body.put("pages", array)
              params.put("Body", body)
              val appId = BaseInfo.userMeta.appId
              val report = ReportData(appId, "page_launch", params)
              e5_2.c(true, report)
              Reporter.instance.report(report, null)
            }
          }
        } catch (t: Throwable) {
          Logger.instance.error("PageLaunchReporter", "realReport", t)
        }
      }

      16 -> {
        val preferences = (target as LaunchSafetyChecker).getPreferences()
        if (preferences != null) {
          // commit writes synchronously, so the flag is stored when the branch ends.
          preferences.edit().putBoolean("launcher_is_safe", true).commit()
        }
      }

      17 -> {
        val collector = target as CustomEventCollector
        try {
          val events = collector.cachedEvents
          val report = collector.report
          // Events are cached only when both the report and the event list exist; errors are
          // swallowed, and cacheTask is cleared in all cases.
          if (report != null && events != null) {
            Logger.instance.d("VelleVel_CustomEvent", "cacheEvents, cacheEvent: " + events.length())
            ReportCacheHelper(20).cacheReport(report)
          }
        } catch (t: Throwable) {
        }
        collector.cacheTask = null
      }

      18 -> {
        val carousel = target as Carousel
        carousel.q.setProgress(0.0f)
        val firstIndex = carousel.p
        throw NullPointerException()
      }

      19 ->
        (target as UploadRetrier)
          .controller.processQueue()

      20 -> {
        // Reports a disconnection for the measurement service component built from the runtime's
        // context.
        val client = (target as ServiceConnection).client
        val ctx = (client.runtime as MeasurementRuntime).context
        client
          .handleServiceDisconnected(
            ComponentName(
              ctx,
              "com.google.android.gms.measurement.AppMeasurementService",
            ),
          )
      }

      21 -> {
        val client = ((target as ConnectionTask).connection as ServiceConnection).client
        val scheduler = (client.runtime as MeasurementRuntime).scheduler
        // The scheduler must be initialized before ClientTask(client, 0) is posted to it.
        MeasurementRuntime.ensureInitialized(scheduler)
        scheduler.post(ClientTask(client, 0))
      }

      22 -> {
        val event = target as BackgroundEvent
        val tracker = (event.holder as TrackerHolder).tracker as SessionTracker
        // Marks the app as backgrounded: the flag is set in prefs and on the tracker before the
        // session timer is touched, and the timer work runs only when config is not disabled.
        tracker.assertOnWorker()
        val runtime = tracker.runtime as MeasurementRuntime
        val log = runtime.log
        val context = runtime.context
        MeasurementRuntime.ensureInitialized(log)
        log.debug.log("Application going to the background")
        val prefs = runtime.prefs
        MeasurementRuntime.ensureReady(prefs)
        prefs.inBackground.set(true)
        tracker.assertOnWorker()
        tracker.isBackground = true
        val config = runtime.config
        if (!config.isDisabled()) {
          val elapsedRealtime = event.elapsedRealtime
          val timer = tracker.sessionTimer
          // The timer gets the event's elapsed realtime, then its delayed runnable is cancelled.
          timer.d(elapsedRealtime, false, false)
          (timer.d as DelayedRunnable).cancel()
        }
        val timestampMillis = event.timestampMillis
        MeasurementRuntime.ensureInitialized(log)
        log.info.logWithValue(timestampMillis, "Application backgrounded at: timestamp_millis")
        val eventService = runtime.eventService
        MeasurementRuntime.ensureActive(eventService)
        eventService.assertOnWorker()
        val serviceRuntime = eventService.runtime as MeasurementRuntime
        eventService.assertInitialized()
        val client = serviceRuntime.getServiceClient()
        client.assertOnWorker()
        client.assertInitialized()
        // Metadata is sent unless the client uses the remote service with a service version below
        // 242600.
        var sendMetadata = true
        if (client.usesRemoteService()) {
          val utils = (client.runtime as MeasurementRuntime).utils
          MeasurementRuntime.ensureReady(utils)
          if (utils.getServiceVersion() < 242600) {
            sendMetadata = false
          }
        }
        if (sendMetadata) {
          val serviceClient = serviceRuntime.getServiceClient()
          serviceClient.assertOnWorker()
          serviceClient.assertInitialized()
          val metadata = serviceClient.buildAppMetadata(true)
          serviceClient.runWhenConnected(ServiceCallTask(serviceClient, metadata, 1))
        }
        // With sgtm uploads enabled, the upload is scheduled after 1000 ms when the package has an
        // override, else after the configured minimum delay.
        if (config.isEnabled(null, Flags.SGTM_UPLOAD_ENABLED)) {
          val utils = runtime.utils
          MeasurementRuntime.ensureReady(utils)
          val delay =
            if (utils.hasOverride(context.packageName, config.packageConfig)) {
              1000L
            } else {
              config.getLong(context.packageName, Flags.SGTM_UPLOAD_MIN_DELAY)
            }
          MeasurementRuntime.ensureInitialized(log)
          log.verbose.logWithValue(delay, "[sgtm] Scheduling batch upload with minimum latency in millis")
          MeasurementRuntime.ensureCreated(runtime.uploader)
          runtime.uploader.scheduleUpload(delay)
        }
      }

      23 -> {
        val controller = target as UploadController
        // Must run on the scheduler's worker. Components are built in a fixed order, each
        // initialized before it is stored on the controller, with the retrier last.
        controller.getScheduler().assertOnWorker()
        controller.dispatcher = UploadDispatcher(controller)
        val database = MeasurementDatabase(controller)
        database.initialize()
        controller.database = database
        val options = controller.options
        controller.getUploader().options = Preconditions.checkNotNull(options)
        val uploadPrefs = UploadPrefs(controller)
        uploadPrefs.initialize()
        controller.uploadPrefs = uploadPrefs
        val queue = UploadQueue(controller)
        queue.initialize()
        controller.queue = queue
        val store = UploadStore(controller, 1)
        store.initialize()
        controller.store = store
        val tracker = UploadTracker(controller)
        tracker.initialize()
        controller.tracker = tracker
        controller.retrier = UploadRetrier(controller)
        // A count mismatch is only logged; isInitialized is still set and setup continues.
        if (controller.componentCount != controller.initializedCount) {
          controller.getLog().error.logWithValues(
            controller.componentCount,
            controller.initializedCount,
            "Not all upload components initialized",
          )
        }
        controller.isInitialized.set(true)
        controller.getLog().verbose.log("UploadController is now fully initialized")
        controller.getScheduler().assertOnWorker()
        // After setup the database is pruned, then stale trigger URIs are deleted if the database
        // is ready.
        val currentDatabase = controller.database
        UploadController.checkComponent(currentDatabase)
        currentDatabase.prune()
        val triggerDatabase = controller.database
        UploadController.checkComponent(triggerDatabase)
        triggerDatabase.assertOnWorker()
        triggerDatabase.assertInitialized()
        if (triggerDatabase.isDatabaseReady()) {
          val maxAge = Flags.TRIGGER_URI_MAX_AGE
          // A max age of 0 turns deletion off. Rows more than maxAge ms from now on either side
          // go: now 10000 and maxAge 3000 delete a row stamped 6000 (gap 4000) but keep 8000.
          if ((maxAge.get(null) as Long) != 0L) {
            val sqlDatabase = triggerDatabase.getWritableDb()
            val runtime = triggerDatabase.runtime as MeasurementRuntime
            val args =
              arrayOf(
                runtime.clock.currentTimeMillis().toString(),
                maxAge.get(null).toString(),
              )
            val deleted =
              sqlDatabase.delete(
                "trigger_uris",
                "abs(timestamp_millis - ?) > cast(? as integer)",
                args,
              )
            if (deleted > 0) {
              val log = runtime.log
              MeasurementRuntime.ensureInitialized(log)
              log.verbose.logWithValue(deleted, "Deleted stale trigger uris. rowsDeleted")
            }
          }
        }
        // initTime is set only while it is still 0, so later runs keep the first value.
        if (controller.uploadPrefs.initTime.get() == 0L) {
          controller.uploadPrefs.initTime.set(controller.getClock().currentTimeMillis())
        }
        // The queue is processed last, once every component exists.
        controller.processQueue()
      }

      24 -> {
        val runtime = (target as zzw).a
        MeasurementRuntime.ensureCreated(runtime.uploader)
        // Schedules an upload after the configured SGTM_UPLOAD_DELAY.
        runtime.uploader.scheduleUpload(Flags.SGTM_UPLOAD_DELAY.get(null) as Long)
      }

      25 -> {
        val runtime = target as MeasurementRuntime
        val utils = runtime.utils
        val eventService = runtime.eventService
        MeasurementRuntime.ensureReady(utils)
        utils.assertOnWorker()
        // Only eligibility value 1 proceeds: any pending job is cancelled and
        // EventServiceTask(eventService, 3) runs on a new thread; otherwise a warning is logged.
        if (utils.getTriggerEligibility() == 1L) {
          MeasurementRuntime.ensureActive(eventService)
          eventService.assertOnWorker()
          val job = eventService.pendingJob
          if (job != null) {
            job.cancel()
          }
          MeasurementRuntime.ensureActive(eventService)
          val task = EventServiceTask(eventService, 3)
          Thread(task).start()
        } else {
          val log = runtime.log
          MeasurementRuntime.ensureInitialized(log)
          log.warning.log("registerTrigger called but app not eligible")
        }
      }

      26 -> {
        val detector = target as PacketCaptureDetector
        val url = detector.checkUrl
        // With no check URL nothing is requested, but the next check is still posted.
        if (url != null) {
          // The client is built once with a CertificateCheck on the detector and reused on later
          // runs.
          if (detector.client == null) {
            val clientBuilder = OkHttpClient.Builder()
            clientBuilder.a(CertificateCheck(detector))
            detector.client = OkHttpClient(clientBuilder)
          }
          val builder = Request.Builder()
          builder.k(url)
          builder.c()
          val request = Request(builder)
          try {
            // An IOException from the request is logged; the response is not read here.
            detector.client!!.newCall(request).execute()
          } catch (e: IOException) {
            SignalLog.error("NetworkPacketCaptureStatus", "isProxyCertificate request fail", e)
          }
        }
        // Reposts detector.checkTask after intervalMs on every run, so the check repeats.
        detector.handler.postDelayed(detector.checkTask, detector.intervalMs)
      }

      27 -> TaskDispatcher.execute(target as TaskExecutor)

      // Releases one count on the latch; waiters proceed once it reaches zero.
      28 -> (target as CountDownLatch).countDown()

      else ->
        (target as ResultCallback)
          .listener.onResult(null, true)
    }
  }

  /**
   * Keeps the last GC reading on the helper and pushes each new one into a bounded queue; nothing
   * happens when readGcStats returns null.
   */
  private fun recordGcInfo() {
    try {
      val helper = target as GcInfoStatHelper
      val gcStats = GcInfoStatHelper.readGcStats()
      if (gcStats != null) {
        val prevGcStats = helper.lastGcStats as GcStats?
        if (prevGcStats != null) {
          // Example: previous maxCount 3 and new 4 give gcChanged 1 and timeDelta = new maxTime -
          // old maxTime; equal counts give 0 and the difference of time. The first reading has no
          // previous one and is stored unchanged.
          val gcChanged =
            if (gcStats.maxCount > prevGcStats.maxCount) {
              1L
            } else {
              0L
            }
          gcStats.gcChanged = gcChanged
          gcStats.timeDelta =
            if (gcChanged == 1L) {
              gcStats.maxTime - prevGcStats.maxTime
            } else {
              gcStats.time - prevGcStats.time
            }
        }
        helper.lastGcStats = gcStats
        val queue = helper.queue as LinkedBlockingDeque<Any?>
        synchronized(queue) {
          // A failed offer means the queue is full: the oldest entry is dropped and the new one
          // added, under the queue's lock so both steps stay together.
          if (!queue.offer(gcStats)) {
            queue.poll()
            queue.offer(gcStats)
          }
        }
      }
    } catch (t: Throwable) {
      // Any failure is logged and that reading is lost.
      Logger.instance.exception(
        "GcInfoStatHelper",
        t,
      )
    }
  }

  @SuppressLint("ApplySharedPref")
  private fun updateFrequentCrashFlag() {
    val store = target as CrashRecordStore
    var isFrequentCrash = false
    synchronized(store) {
      try {
        val crashList = store.loadRecords()
        if (crashList != null) {
          System.currentTimeMillis()
          val crashes = ArrayList<Long>()
          val recentCrashes = ArrayList<Any?>()
          // Any stored record aborts the check here; the exception is caught below.
          val iterator = crashList.iterator()
          if (iterator.hasNext()) {
            if (iterator.next() == null) {
              throw NullPointerException()
            }
            throw ClassCastException()
          }
          crashes.sort()
          // With no records, crashes stays empty, so the record list is saved back unchanged.
          if (crashes.size < 2) {
            crashList.removeAll(recentCrashes)
            store.saveRecords(crashList)
          } else {
            if (crashes.size > 0) {
              if (crashes[crashes.size - 1] == null) {
                throw NullPointerException()
              }
              throw ClassCastException()
            }
            isFrequentCrash = true
          }
        }
      } catch (e: Exception) {
        // Any failure leaves isFrequentCrash false.
        s1_2.f("isFrequentCrash failed")
      }
    }
    val prefs = store.preferences
    // The stored value is inverted (true means not frequent), kept under 0_ plus storeKey and
    // committed synchronously.
    val key = "0_${store.storeKey}"
    val isNotFrequent = !isFrequentCrash
    prefs.edit().putBoolean(key, isNotFrequent).commit()
  }
}
