package app.monitor4

import text.font.ThreadUtil
import com.bumptech.glide.c_2
import com.google.android.gms.internal.measurement.e5_2
import com.google.android.gms.internal.play_billing.s1_2
import com.tencent.rmonitor.looper.MonitorInfo
import d10.ConfigManager
import d10.ConfigProxy
import fileinfo.ReportData
import zennenix.BaseInfo
import zennenix.LagData
import h10.ListenerManager
import i10.ReportSwitch
import app.report4.ReportTask
import app.report4.Reporter
import java.io.File
import java.io.IOException
import kotlin.random.Random
import app.monitor2.FileUtil
import logging.Logger2 as Logger
import org.json.JSONObject
import app.util2.FileUtilProvider
import app.monitor5.BaseConfig
import app.monitor5.DbCallback
import app.monitor5.EventSwitch
import app.monitor5.GcInfoHolder
import app.monitor5.LooperConfig
import app.monitor5.RuntimeInfo
import t10.LooperReportCache
import app.util4.ReportCacheHelper
import app.ipc2.ReportUtils
import z10.EventRecord

/**
 * One Runnable that does a different job per `type`. `target` must be the object its branch casts
 * it to, or run() throws ClassCastException. The program builds type 12 (LooperMonitor: one
 * looper-stack report); the other types are set aside in MonitorTaskRunnerRoles.
 */
public class MonitorTaskRunner : Runnable {

  @JvmField
  val type: Int

  @JvmField
  var target: Any? = null

  constructor(target: Any?, type: Int) {
    this.type = type
    this.target = target
  }

  override fun run() {
    when (type) {
      12 -> reportLooperStack()
    }
  }

  /**
   * Builds and routes one looper-stack report. Without a full stack, only the event record at the
   * end is produced.
   */
  private fun reportLooperStack() {
    val info = target as MonitorInfo
    if (info.fullStack != null) {
      val attributes = ReportUtils.newAttributes(ReportUtils.COMMON_ATTRIBUTES)
      attributes.put("process_name", ThreadUtil.getProcessName())
      attributes.put("time_cost", info.duration)
      attributes.put("stage", info.scene)
      attributes.put("stack_interval", info.lagParam.c)
      attributes.put("start_time", info.lastStackRequestTime)
      attributes.put("monitored_thread_name", info.threadName)
      attributes.put("app_in_foreground", info.isAppInForeground)
      attributes.put("detect_strategy", info.lagParam.e)
      e5_2.d(false, "looper_stack", info.scene, attributes)
      e5_2.b(attributes)
      var bizExtendInfo: JSONObject? =
        if (attributes.has("biz_extend_info")) {
          attributes.getJSONObject("biz_extend_info")
        } else {
          null
        }
      if (bizExtendInfo == null) {
        bizExtendInfo = JSONObject()
      }
      bizExtendInfo.put("detect_strategy", info.lagParam.e)
      attributes.put("biz_extend_info", bizExtendInfo)
      val gcHelper = GcInfoHolder.helper
      val requestTime = info.lastStackRequestTime
      attributes.put(
        "gc_info",
        gcHelper.getGcInfo(requestTime - 1000L, info.duration + info.lastStackRequestTime),
      )
      val app = BaseInfo.app
      val userMeta = BaseInfo.userMeta
      val eventParams = ReportUtils.makeParam(app, "looper", "looper_stack", userMeta)
      eventParams.put("Attributes", attributes)
      val eventTimeInMs = info.lastStackRequestTime + info.duration
      // Whole seconds, truncated. 5999 ms gives 5.
      val eventTime = eventTimeInMs / 1000L
      eventParams.put("event_time_in_ms", eventTimeInMs)
      eventParams.put("event_time", eventTime)
      val report = ReportData(userMeta.appId, "Looper single", eventParams)
      report.isRealTime = true
      if (info.checkUseFileToTransStacks()) {
        val fileName =
          "vellevel_trace_" + System.currentTimeMillis() + "_" + Random.nextInt(0, 1000) + ".json"
        val rootPath = FileUtil.getRootPath()
        val separator = File.separator
        // This avoids a doubled separator when the root path already ends with one.
        val dirPath =
          if (rootPath.endsWith(separator, false)) {
            "${rootPath}temp$separator"
          } else {
            "$rootPath${separator}temp$separator"
          }
        val file = File(dirPath, fileName)
        val content = info.fullStack.toString()
        val absolutePath = file.absolutePath
        val fileUtil = FileUtilProvider.fileUtil
        val bytes = content.toByteArray(Charsets.UTF_8)
        // Writes are serialized on the shared file util. A failed write is only logged, and the
        // file is still attached below.
        synchronized(fileUtil) {
          try {
            fileUtil.openOutputStream(absolutePath)?.use { stream ->
              stream.write(bytes)
            }
          } catch (e: IOException) {
            Logger.instance.error("VelleVel_common_FileUtil", "write file $absolutePath error. ", e)
          }
        }
        report.addFile(file.absolutePath, true)
        val body = JSONObject()
        body.put("file_stacks", fileName)
        eventParams.put("Body", body)
      } else {
        eventParams.put("Body", info.fullStack)
      }
      val pendingLongLags = LooperReportCache.pendingLongLags
      // An ongoing long lag is parked under its request time. At 20 parked reports the whole cache
      // is cleared before adding.
      if (info.isDetectedLongLag) {
        if (pendingLongLags.size >= 20) {
          pendingLongLags.clear()
        }
        pendingLongLags.put(info.lastStackRequestTime, report)
        report.strategy.uploadStrategy = 3
        if (Logger.isDebug) {
          val clientIdentify = report.params.optString("client_identify")
          Logger.instance.v(
            "VelleVel_lag_report",
            "record unfinished long lag clientIdentify, duration: " + info.duration +
              ", requestTime: " + info.lastStackRequestTime + ", clientIdentify: " + clientIdentify,
          )
        }
      } else if (info.duration >= 5000L) {
        val finishedReport = pendingLongLags.remove(info.lastStackRequestTime) as ReportData?
        if (finishedReport != null) {
          val delay = if (finishedReport.dbId != 0) 200L else 1000L
          c_2.H(ReportTask(finishedReport, 1), delay)
        }
        if (Logger.isDebug) {
          val clientIdentify = report.params.optString("client_identify")
          Logger.instance.v(
            "VelleVel_lag_report",
            "deal finished long lag clientIdentify, duration: " + info.duration +
              ", requestTime: " + info.lastStackRequestTime + ", clientIdentify: " + clientIdentify,
          )
        }
      }
      var baseConfig: BaseConfig? = null
      try {
        baseConfig = ConfigManager.instance.getConfig("looper_stack")
      } catch (t: Throwable) {
      }
      val looperConfig = baseConfig as? LooperConfig
      val isValidSample: Boolean
      // Only checked when the looper config asks for it. A missing or other config counts every
      // sample as valid.
      if (looperConfig != null && looperConfig.checkSample) {
        val duration = info.duration
        if (duration > looperConfig.maxCost) {
          Logger.instance.i(
            "VelleVel_lag_report",
            "not valid sample for $duration exceed ${looperConfig.maxCost}",
          )
          isValidSample = false
        } else {
          val sliceCount = info.collectStackMsgCount
          val stackInterval = info.lagParam.c
          // For example, interval 50, 4 slices, duration 600 gives delay 400 and limit 20*4+50 =
          // 130 with delayPerSlice 20. With minSliceCount 5, 4 < 5 and 400 > 130, so the sample is
          // invalid.
          val delay = duration - stackInterval * sliceCount.toLong()
          val delayLimit = looperConfig.delayPerSlice * sliceCount.toLong() + stackInterval
          isValidSample = !(sliceCount < looperConfig.minSliceCount && delay > delayLimit)
          if (!isValidSample) {
            Logger.instance.i(
              "VelleVel_lag_report",
              "not valid sample for {totalCost: $duration, sliceCount: $sliceCount, stackInterval: " +
                "$stackInterval, delay: $delay, delayLimit: $delayLimit}",
            )
          }
        }
      } else {
        isValidSample = true
      }
      if (isValidSample) {
        try {
          val params = report.params
          LagData(info.threadId, info.threadName, params)
          val listeners = ListenerManager.looperListener.getListeners().iterator()
          if (listeners.hasNext()) {
            if (listeners.next() == null) {
              throw NullPointerException()
            }
            throw ClassCastException()
          }
          val shouldReport: Boolean
          if (ReportSwitch.canCollect("looper_stack")) {
            val pluginConfig = ConfigProxy.instance.getPluginConfig("looper_stack")
            // Without a plugin config the ratio is 0, and Math.random() is never below it, so
            // nothing is reported.
            val sampleRatio = if (pluginConfig != null) pluginConfig.config.sampleRatio else 0.0f
            shouldReport = Math.random() < sampleRatio
          } else {
            shouldReport = false
          }
          if (shouldReport) {
            Reporter.instance.report(report, null)
          } else if (Logger.isDebug) {
            Logger.instance.v(
              "VelleVel_lag_report",
              "miss report for sampling. [ThreadName: " + info.threadName + ", CostInMs: " +
                info.duration + ", Scene: " + info.scene + ", Foreground: " +
                info.isAppInForeground + "]",
            )
          }
        } catch (t: Throwable) {
          Logger.instance.w("VelleVel_lag_report", "looper data may be error, ${t.message}")
        }
      } else {
        // Invalid samples are stored with status 2 instead of being reported. Ids -1 and -2 are
        // not kept as dbId.
        val callback = DbCallback(1)
        val dbHolder = BaseInfo.dbHolder
        val reportDao = dbHolder?.reportDao
        if (reportDao != null) {
          val entity = ReportCacheHelper.toEntity(report)
          entity.status = 2
          val id = reportDao.insert(entity, callback)
          if (id != -1 && id != -2) {
            report.dbId = id
          }
        }
      }
    }
    // Runs whether or not a stack was captured.
    if (EventSwitch.instance.isEnabled("RMLooperStackCollectStack")) {
      val record = EventRecord("RMLooperStackCollectStack")
      val avgCollectCost = info.avgCollectStackMsgCost
      record.avgCollectCost = avgCollectCost.toString()
      val avgCollectDelay = info.avgCollectStackMsgDelay
      record.avgCollectDelay = avgCollectDelay.toString()
      record.collectCount = info.collectStackMsgCount.toString()
      record.duration = info.duration.toString()
      record.costInMs = info.duration.toInt()
      record.hasStack = if (info.fullStack == null) "0" else "1"
      val runtimeInfo = RuntimeInfo.instance
      record.appState = runtimeInfo.getAppState()
      record.sceneName = runtimeInfo.getSceneName()
      record.sessionId = runtimeInfo.getSessionId()
      record.quickTraceFlag = info.quickTraceFlag.toString()
      // For example, cost 5000 and delay 16 gives 5 + 16 = 21, which is over 20, so the result is
      // 0.
      record.resultCode = if (avgCollectCost / 1000 + avgCollectDelay > 20.0) 0 else 1
      s1_2.t().a(record)
    }
  }
}
