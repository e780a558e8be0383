/*
 * Carries out one step of the upload pipeline for a single task, chosen by mode. The start step
 * packs the task's files and uploads the result. The delete step drops the task from the manager's
 * pendingTasks map and passes it to RoundingUtil.delete. Any other mode adds the task: it is
 * registered in pendingTasks, which is also how duplicates are detected, and then either moves on
 * to the rate-limit check or is saved for a retry. Progress reaches the task's listener through
 * callbacks posted on the manager's main handler. Outcomes go to manager.onSuccess or
 * manager.onFail with a numeric code.
 */
package diag.report

import android.os.SystemClock
import android.util.Log
import com.bumptech.glide.e_2
import com.bumptech.glide.h_2
import com.tencent.tddiag.protocol.LoggerAdapter
import com.tencent.tddiag.upload.UploadTask
import java.io.File
import java.io.IOException
import fn.JsonUtils
import xo.RoundingUtil

/**
 * The branch in run is chosen by mode: MODE_START_TASK (1) starts the upload, MODE_DELETE_TASK (0)
 * deletes the task, and any other value adds it.
 */
public class UploadRunnable(private val manager: UploadManager, private val task: UploadTask, private val mode: Int
) : Runnable {

  override fun run() {
    when (mode) {

      /* 操作开始上传任务开始 */
      MODE_START_TASK -> try {
        devPrintLog("startUpload id=" + task.taskKey)
        // Callback code 3 is posted to the main handler, so the listener is invoked there and not
        // on the thread running this runnable.
        task.listener?.let { (manager.getMainHandler().post(
            UploadCallbackTask(it, 3))) }
        //如果已经存在url，直接上传成功
        if (!task.url.isNullOrEmpty()) {
          devPrintLog("url exist, already uploaded")
          manager.onSuccess(task)
          return
        }
        task.packStartTime = SystemClock.elapsedRealtime()
        var uploadFile: File?
        try {
          // Packing failures map to fail codes: an IOException gives 3 and an
          // IllegalStateException gives 2. A null result means there was nothing to pack and gives
          // code 5 further down.
          uploadFile = UploadManager.packFiles(manager, task)
        } catch (e: IOException) {
          manager.onFail(task, 3, e.message.toString())
          return
        } catch (e: IllegalStateException) {
          manager.onFail(task, 2, e.message.toString())
          return
        }
        if (uploadFile != null) {
          DiagReporter.reportPackResult(true, task, 0, "")
          // Any stored value is rejected with a ClassCastException.
          if (RoundingUtil.needsSecret(task, manager.settings)) {
            if (manager.cosSecretStore.value != null) {
              throw ClassCastException()
            }
            if (JsonUtils.isMobileNetwork(
                    manager.context) && manager.pendingStore.value != null) {
              throw ClassCastException()
            }
          } else {
            if (manager.cosSecretStore.value != null) {
              throw ClassCastException()
            }
            if (JsonUtils.isMobileNetwork(
                    manager.context) && manager.pendingStore.value != null) {
              throw ClassCastException()
            }
          }
          /*
           * start upload
           */ task.uploadStartTime = SystemClock.elapsedRealtime()
          // When startUpload returns false the run ends here without a fail call, so this runnable
          // reports nothing more for the task.
          val hook = UploadManager.startUpload(manager, task)
          if (!hook) {
            return
          }
          try {
            // An IOException from the upload is reported as code 4, with the exception's full
            // toString text rather than only its message.
            UploadManager.uploadFile(manager, task, uploadFile)
          } catch (e: IOException) {
            manager.onFail(
                task, 4, e.toString())
          }
        } else {
          manager.onFail(task, 5, "no log")
        }
      } catch (t: Throwable) {
        // Rethrown unless the debug flag is explicitly off.
        if (e_2.a != false) {
          throw t
        } else {
          t.printStackTrace()
        }
      }
      /* 操作开始上传任务结束 */

      /* 删除任务开始 */
      MODE_DELETE_TASK -> try {
        //删除pending任务
        manager.pendingTasks.remove(task.taskKey)
        // The map entry is removed before RoundingUtil.delete runs, so the task is gone from
        // pendingTasks even if that call throws.
        RoundingUtil.delete(task, manager.context)
      } catch (t: Throwable) {
        if (e_2.a != false) {
          throw t
        } else {
          t.printStackTrace()
        }
      }

      /* 操作添加任务开始 */
      else -> {
        try {
          RoundingUtil.prepare(task)
          // Duplicates are matched by taskKey. The existing entry is kept, the listener gets code
          // 4, and the new task is not stored.
          if (manager.pendingTasks.containsKey(task.taskKey)) {
            devPrintLog("skip exist upload task id=" + task.taskKey)
            task.listener?.let { (manager.getMainHandler().post(
                UploadCallbackTask(it, 4))) }
            return
          }
          // taskKey is asserted non-null here. A null key throws a NullPointerException, which is
          // handled by the catch below.
          manager.pendingTasks[task.taskKey!!] = task

          //判断是否可以上传
          if (JsonUtils.isNetworkAvailable(manager.context)) {
            /*
             * 开始走上传流程
             */
            task.retryCount = 1
            // retryCount is reset to 1 before the task is saved, and checkRateLimit then continues
            // the upload.
            RoundingUtil.saveTask(task, manager.context, false)
            UploadManager.checkRateLimit(manager, task)
          } else {
            devPrintLog("can not upload due to no network")
            task.listener?.let { (manager.getMainHandler().post(
                UploadCallbackTask(it, 5))) }
            // A task added with no network is saved for a later retry only while retryCount is
            // below 3 and async retry is enabled. It stays in pendingTasks in either case.
            if (task.retryCount < 3 && !task.disableAsyncRetry) {
              devPrintLog("save for retry")
              RoundingUtil.saveTask(task, manager.context, false)
            }
          }
        } catch (t: Throwable) {
          if (e_2.a != false) {
            throw t
          } else {
            t.printStackTrace()
          }
        }
      }
      /* 操作添加任务结束 */
    }
  }

  companion object {
    private const val MODE_DELETE_TASK = 0
    private const val MODE_START_TASK = 1

    /**
     * Logs to the DiagCore logger adapter when one is set, and otherwise to Logcat under the same
     * tag.
     */
    private fun devPrintLog(msg: String) {
      val logger: LoggerAdapter? = DiagCore.loggerAdapter
      if (logger != null) {
        logger.printDiagnoseLog("tddiag.upMgr", msg, null)
      } else {
        Log.i("tddiag.upMgr", msg)
      }
    }
  }
}
