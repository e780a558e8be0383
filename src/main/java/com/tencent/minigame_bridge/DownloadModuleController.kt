/*
 * Runs on-demand download and install of one feature module through Play Core SplitInstall, with
 * the state of a single task held in volatile fields of a singleton. Callers enter through
 * downloadModule. A global switch check runs first. Then startModuleDownload either reports the
 * module as installed, attaches to the running task, opens DownloadLoadingActivity or starts a
 * silent install through startDownload. InstallStateListener turns session updates into progress
 * posts, reports and one terminal handler. Callers' InitResultListeners wait in
 * pendingInitListeners until a terminal path resolves them, usually after WxaApiManager.createApi
 * answers. A cancel can arrive at any stage; cancelRequested, preparingCount and installSessionId
 * let each stage notice it and end the task through finishCanceled.
 */
package com.tencent.minigame_bridge

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.play.core.splitcompat.SplitCompat
import com.google.android.play.core.splitinstall.SplitInstallException
import com.google.android.play.core.splitinstall.SplitInstallHelper
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus
import com.tencent.minigame.wrapper.extendcommon.InitResultListener
import com.tencent.minigame.wrapper.extendcommon.MiniGameToast
import com.tencent.minigame.wrapper.extendcommon.switcher.MiniGameSwitchKey
import com.tencent.minigame.wrapper.extendcommon.switcher.MiniGameSwitchManager
import java.util.Collections

object DownloadModuleController {
    private const val TAG = "DFMDownloadController"

    /**
     * Set when the loading page is opened or startDownload registers its listener, and cleared by
     * every terminal handler. While it is true, new callers attach to the running task instead of
     * starting another.
     */
    @Volatile
    var isDownloading = false

    @Volatile
    var downloadUiListener: DownloadUiListener? = null

    /**
     * True while a download runs without the loading page. The first caller that wants UI clears
     * it and opens the page with extra_attach_in_progress, so a second caller does not open
     * another page.
     */
    @Volatile
    var isSilentDownloading = false

    /**
     * Last percentage from DOWNLOADING updates, clamped to 0..100. It is -1 after a failure or
     * cancel and 100 after install. Cancel messages reuse it so the bar stays where it was.
     */
    @Volatile
    var cachedDownloadProgress = 0

    /**
     * Passed into every report. finishInstall reads it to decide the completion toast, and the
     * terminal paths reset it to false.
     */
    @Volatile
    var isLoadingShowed = false

    /**
     * -1 means no Play session id is known yet. It is filled from the startInstall success
     * callback or from the first state update with a positive id. cancelDownloadModule needs it to
     * cancel a session through Play.
     */
    @Volatile
    private var installSessionId: Int = -1
    /**
     * Set only by cancelDownloadModule. Each later stage checks it: the switch callbacks,
     * startDownload, both startInstall callbacks and InstallStateListener. The terminal handlers
     * clear it, and prepareDownloadWithSwitch clears it when no task is active.
     */
    @Volatile
    private var cancelRequested = false
    /**
     * Callers waiting for the current task. Each terminal path takes a snapshot and clears the
     * list before invoking the entries.
     */
    private val pendingInitListeners = Collections.synchronizedList(mutableListOf<PendingListener>())

    /**
     * Number of switch checks still outstanding. A cancel arriving during that window is finished
     * by whichever check returns last.
     */
    @Volatile
    private var preparingCount = 0

    private val handler by lazy {
        Handler(Looper.getMainLooper())
    }

    // The handler's lazy initializer, as IndexedSupplier (its Java form) calls it.
    @JvmStatic
    fun createMainHandler(): Handler = Handler(Looper.getMainLooper())

    /**
     * isLaunch marks entries added by the game-launch path, so failLaunchListeners can fail them
     * while download-only callers stay queued.
     */
    data class PendingListener(val listener: InitResultListener, val isLaunch: Boolean)

    /** Whether [listener] was added by a game launch (PendingListenerFunction, the Java form of `{ it.isLaunch }`). */
    @JvmStatic
    fun isLaunchListener(listener: PendingListener): Boolean = listener.isLaunch

    /**
     * startDownload's startInstall success listener in call form (BridgeLaunchHandler case 0): the
     * session id is kept; a cancel asked for before the id was known is issued now.
     */
    @JvmStatic
    fun onInstallSessionStarted(context: Context, startSessionId: Int?) {
        // A null id returns without storing anything, so installSessionId stays -1.
        val sessionId = startSessionId ?: return
        installSessionId = sessionId
        if (cancelRequested) {
            Log.i(TAG, "startInstall success after cancel requested, cancel sessionId=$sessionId")
            SplitInstallManagerProvider.cancelInstall(context, sessionId)
        } else {
            postProgress(0, "Waiting for download...")
        }
    }

    /**
     * onDownloadCompleted and onCanceled have empty defaults. While an instance is set, the
     * install-success path only calls onInstalled and does not resolve pending listeners itself.
     */
    interface DownloadUiListener {
        fun onProgress(progress: Int, statusText: String?)
        fun onDownloadCompleted() {}
        fun onInstalled()
        fun onLaunched(success: Boolean)
        fun onCanceled() {}
    }

    /**
     * Returns false only when no download is active, which tells the caller to start one itself. A
     * true result means the listener was either queued or already failed because a cancel is
     * underway.
     */
    fun appendLaunchListenerIfDownloading(context: Context, listener: InitResultListener): Boolean {
        if (!isDownloading) return false
        if (cancelRequested) {
            Log.i(TAG, "openMiniGame: download is canceling, reject listener")
            listener.onResult(false, "Module download is canceling")
            return true
        }
        Log.i(TAG, "openMiniGame: download in progress, append listener, isSilentDownloading=$isSilentDownloading")
        pendingInitListeners.add(PendingListener(listener, true))

        // A silent download becomes visible here. The flag is cleared before the activity starts,
        // so a later launch does not open a second page.
        if (isSilentDownloading) {
            isSilentDownloading = false
            val intent = Intent(context, DownloadLoadingActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("extra_attach_in_progress", true)
            }
            context.startActivity(intent)
        }
        return true
    }

    /**
     * Returns false only when nothing is active: no download flag, no session id, no queued
     * listener and no pending switch check. In every other case the cancel is marked and one of
     * the branches below finishes it.
     */
    fun cancelDownloadModule(context: Context): Boolean {
        if (!isDownloading && installSessionId == -1
            && pendingInitListeners.isEmpty() && preparingCount <= 0) {
            Log.i(TAG, "cancelDownloadModule: no active download task")
            return false
        }
        cancelRequested = true
        val sessionId = installSessionId
        Log.i(TAG, "cancelDownloadModule: request cancel, sessionId=$sessionId, preparingCount=$preparingCount")
        PluginDownloadLoadingReport(
            action = PluginDownloadLoadingReport.Action.HOST_CANCEL_DOWNLOAD,
            sessionId = sessionId,
            isLoadingShowed = isLoadingShowed
        ).report()
        // The cached value is clamped, so a stale -1 left by an earlier failure shows as 0.
        postProgress(cachedDownloadProgress.coerceIn(0, 100), "Canceling download...")

        // With a known session, Play is asked to cancel, and the task ends once
        // InstallStateListener sees CANCELED or FAILED.
        if (sessionId != -1) {
            SplitInstallManagerProvider.cancelInstall(context, sessionId)
                .addOnSuccessListener {
                    Log.i(TAG, "cancelInstall requested: sessionId=$sessionId")
                }
                .addOnFailureListener { e ->
                    Log.e(TAG, "cancelInstall failed: sessionId=$sessionId", e)
                }
            return true
        }
        // The switch callback that brings preparingCount to 0 calls finishCanceled.
        if (preparingCount > 0) {
            Log.i(TAG, "cancelDownloadModule: mark cancel while preparing, defer to switch callback")
            return true
        }
        // If isDownloading is still true with no session id, the startInstall callbacks or
        // startDownload's own cancel check end the task. Only an idle state finishes here.
        if (!isDownloading) {
            finishCanceled("Module download canceled")
        }
        return true
    }

    /**
     * Requests made through this entry are queued with isLaunch false, so closing the page does
     * not fail them.
     */
    fun downloadModule(context: Context, showLoading: Boolean = true, listener: InitResultListener? = null) {
        prepareDownloadWithSwitch(
            listener = listener,
            isLaunch = false,
            onAllowed = { startModuleDownload(context, showLoading, listener) },
            onBlocked = { errMsg -> showDisabledSwitch(context, listener, errMsg) }
        )
    }

    /**
     * The allowed branch of prepareDownloadWithSwitch's switch answer in call form: the prepare ends,
     * and [onAllowed] runs unless a cancel came in meanwhile (then [listener] is queued so the cancel
     * reports to it, and the last prepare to end finishes the cancel).
     */
    @JvmStatic
    fun onPrepareAllowed(listener: InitResultListener?, isLaunch: Boolean, onAllowed: (() -> Any?)?): Any? {
        // The count is clamped at zero, so a callback left over after finishCanceled reset it
        // cannot make it negative.
        preparingCount = (preparingCount - 1).coerceAtLeast(0)
        val remaining = preparingCount
        if (cancelRequested) {
            Log.i(TAG, "prepareDownloadWithSwitch: canceled during preparing, skip start (remaining=$remaining)")
            listener?.let { pendingInitListeners.add(PendingListener(it, isLaunch)) }
            // Only the last prepare to end resets state. For example, with two prepares pending
            // and a cancel issued, the first callback (remaining=1) only queues its listener, and
            // the second (remaining=0) finishes both.
            if (remaining == 0) {
                finishCanceled("Module download canceled")
            }
            return Unit
        }
        onAllowed?.invoke()
        return Unit
    }

    /** startModuleDownload in call form (for the Java-style callers). */
    @JvmStatic
    fun startModuleDownloadStatic(context: Context, showLoading: Boolean, listener: InitResultListener?): Any? {
        startModuleDownload(context, showLoading, listener)
        return Unit
    }

    /**
     * Posted to the main thread. Only launch entries are removed and failed.
     */
    fun failAndRemoveLaunchListeners(reason: String = "User closed the download page") {
        handler.post {
            failLaunchListeners(reason)
        }
    }

    /**
     * On success the result comes from createApi through NotifyCloseListener; on failure every
     * queued listener gets false.
     */
    fun notifyDownloadFinishedOnClose(success: Boolean, errMsg: String? = null) {
        handler.post {
            finishPendingListeners(success, errMsg)
        }
    }

    fun notifyLaunch(success: Boolean) {
        handler.post {
            notifyUiLaunched(success)
        }
    }

    /**
     * Marks the task as downloading before the page starts, so callers arriving meanwhile attach
     * to it. This method does not call startDownload.
     */
    fun openDownloadActivity(context: Context, listener: InitResultListener?, isLaunch: Boolean) {
        listener?.let { pendingInitListeners.add(PendingListener(it, isLaunch)) }
        isDownloading = true
        val intent = Intent(context, DownloadLoadingActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    internal fun prepareDownloadWithSwitch(
        listener: InitResultListener?,
        isLaunch: Boolean,
        onAllowed: () -> Unit,
        onBlocked: (String) -> Unit,
    ) {
        // The stale flag is cleared only when nothing is active, so a newer request cannot wipe a
        // cancel aimed at a running task.
        if (preparingCount <= 0 && !isDownloading && installSessionId == -1
            && pendingInitListeners.isEmpty()) {
            if (cancelRequested) {
                Log.w(TAG, "prepareDownloadWithSwitch: reset stale cancelRequested before new task")
            }
            cancelRequested = false
        }
        // The count rises before the asynchronous check, so cancelDownloadModule sees a task in
        // preparation.
        preparingCount += 1
        MiniGameSwitchManager.refreshWithCallback(MiniGameSwitchKey.MINI_GAME_GLOBAL, force = true) { result ->
            if (result.isEnabled) {
                preparingCount = (preparingCount - 1).coerceAtLeast(0)
                val remaining = preparingCount
                if (cancelRequested) {
                    Log.i(TAG, "prepareDownloadWithSwitch: canceled during preparing, skip start (remaining=$remaining)")
                    listener?.let { pendingInitListeners.add(PendingListener(it, isLaunch)) }
                    if (remaining == 0) {
                        finishCanceled("Module download canceled")
                    }
                    return@refreshWithCallback
                }
                onAllowed.invoke()
            } else {
                // In the blocked branch a pending cancel still takes precedence: the caller gets
                // the cancel result instead of the disabled toast.
                val errMsg = "mini game feature switch disabled"
                Log.w(TAG, "global feature switch disabled, error=${result.errorMsg}")
                preparingCount = (preparingCount - 1).coerceAtLeast(0)
                val remaining = preparingCount
                if (cancelRequested) {
                    Log.i(TAG, "prepareDownloadWithSwitch: canceled during preparing but switch blocked, finish canceled (remaining=$remaining)")
                    listener?.let { pendingInitListeners.add(PendingListener(it, isLaunch)) }
                    if (remaining == 0) {
                        finishCanceled("Module download canceled")
                    }
                    return@refreshWithCallback
                }
                onBlocked.invoke(errMsg)
            }
        }
    }

    private fun showDisabledSwitch(context: Context, listener: InitResultListener?, errMsg: String) {
        // The init context is preferred, and the caller's application context is the fallback.
        val toastContext = WxaApiManager.getInitContext() ?: context.applicationContext
        MiniGameSwitchManager.showDisabledToast(toastContext)
        listener?.onResult(false, errMsg)
    }

    private fun startModuleDownload(context: Context, showLoading: Boolean, listener: InitResultListener?) {
        val moduleName = MiniGameBridgeConfig.getPluginModuleName(context)
        // Already installed: the listener is queued and resolved by createApi through
        // StartModuleListener. No page or install session is used.
        if (SplitInstallManagerProvider.isModuleInstalled(context, moduleName)) {
            isLoadingShowed = false
            listener?.let { pendingInitListeners.add(PendingListener(it, false)) }
            handler.post { notifyAlreadyInstalled(moduleName) }
            return
        }
        // A task is running: during a cancel the caller is rejected at once; otherwise it joins
        // the queue and may promote a silent download to the page.
        if (isDownloading) {
            if (cancelRequested) {
                Log.i(TAG, "startModuleDownload: download is canceling, reject listener")
                listener?.onResult(false, "Module download is canceling")
                return
            }
            Log.i(TAG, "startModuleDownload already in progress showLoading=$showLoading, isSilentDownloading=$isSilentDownloading")
            listener?.let { pendingInitListeners.add(PendingListener(it, false)) }
            if (showLoading && isSilentDownloading) {
                isSilentDownloading = false
                val intent = Intent(context, DownloadLoadingActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra("extra_attach_in_progress", true)
                }
                context.startActivity(intent)
            }
            return
        }
        if (showLoading) {
            openDownloadActivity(context, listener, false)
        } else {
            Log.i(TAG, "startModuleDownload: silent download, no UI")
            listener?.let { pendingInitListeners.add(PendingListener(it, false)) }
            if (isDownloading) {
                Log.w(TAG, "startSilentDownload: already downloading, skip")
                return
            }
            isSilentDownloading = true
            // A new silent task starts its progress at 0 so cancel messages do not show the
            // previous task's value.
            cachedDownloadProgress = 0
            startDownload(context)
        }
    }

    fun startDownload(context: Context) {
        val moduleName = MiniGameBridgeConfig.getPluginModuleName(context)
        val manager = SplitInstallManagerProvider.get(context)
        // The module is present already, so every in-progress flag is reset, the UI is told it
        // is installed and the waiting callers are resolved through createApi.
        if (manager.installedModules.contains(moduleName)) {
            isDownloading = false
            isSilentDownloading = false
            installSessionId = -1
            cancelRequested = false
            postProgress(100, "$moduleName module already installed")
            notifyUiInstalled()
            handler.post { WxaApiManager.createApi(StartModuleListener()) }
            return
        }
        // A cancel that arrives before startInstall ends the task without any request to Play.
        if (cancelRequested) {
            finishCanceled("Module download canceled")
            return
        }
        val request = SplitInstallRequest.newBuilder().addModule(moduleName).build()
        // The lambda captures this variable, so the listener sees the time set after registration.
        // elapsedMs stays 0 until the time is set.
        var startTimeMs = 0L

        // The listener is registered before startInstall, so no early state update is missed.
        val listener = InstallStateListener({ startTimeMs }, context)

        isDownloading = true
        // Resets the id so the id of this start is the one stored.
        installSessionId = -1
        manager.registerListener(listener)
        startTimeMs = System.currentTimeMillis()
        PluginDownloadLoadingReport(
            action = PluginDownloadLoadingReport.Action.DOWNLOAD_START,
            isLoadingShowed = isLoadingShowed
        ).report()
        manager.startInstall(request)
            .addOnSuccessListener { startSessionId ->
                installSessionId = startSessionId
                if (cancelRequested) {
                    Log.i(TAG, "startInstall success after cancel requested, cancel sessionId=$startSessionId")
                    SplitInstallManagerProvider.cancelInstall(context, startSessionId)
                } else {
                    postProgress(0, "Waiting for download...")
                }
            }
            .addOnFailureListener { e ->
                if (cancelRequested) {
                    Log.i(TAG, "startInstall failed after cancel requested, treat as canceled", e)
                    finishCanceled("Module download canceled")
                    SplitInstallManagerProvider.unregisterListener(context, listener)
                    return@addOnFailureListener
                }
                isDownloading = false
                isSilentDownloading = false
                installSessionId = -1
                cancelRequested = false
                cachedDownloadProgress = -1
                val errorMsg = e.message ?: "Unknown error"
                // -9999 marks a failure that is not a SplitInstallException and so carries no Play
                // error code.
                val errorCode = if (e is SplitInstallException) e.errorCode else -9999
                PluginDownloadLoadingReport(
                    action = PluginDownloadLoadingReport.Action.START_INSTALL_FAIL,
                    errorCode = errorCode,
                    isLoadingShowed = isLoadingShowed,
                    errorMsg = errorMsg
                ).report()
                isLoadingShowed = false
                postProgress(-1, "Failed to start download: $errorMsg")
                Log.e(TAG, "Download failed", e)
                handler.post {
                    notifyStartInstallFailed(errorMsg)
                }
                SplitInstallManagerProvider.unregisterListener(context, listener)
            }
    }

    /**
     * Receives every Play session update for this task. It unregisters itself on the terminal
     * statuses INSTALLED, FAILED and CANCELED, and on FAILED while a cancel is pending.
     */
    private class InstallStateListener(
        private val startTimeProvider: () -> Long,
        private val context: Context
    ) : SplitInstallStateUpdatedListener {
        override fun onStateUpdate(state: SplitInstallSessionState) {
            Log.i(TAG, "SplitInstall onStateUpdate: $state")
            val elapsedMs = if (startTimeProvider() > 0) System.currentTimeMillis() - startTimeProvider() else 0L
            // The first positive id is adopted, which covers an update that arrives before the
            // startInstall success callback.
            if (state.sessionId() > 0 && installSessionId == -1) {
                installSessionId = state.sessionId()
            }
            // While a cancel is pending, intermediate statuses only repeat the canceling progress,
            // and FAILED counts as canceled. CANCELED falls through to handleCanceled. INSTALLED
            // falls through to finishInstall with canceled=true, which fails launch listeners and
            // keeps the install.
            if (cancelRequested && state.status() != SplitInstallSessionStatus.CANCELED && state.status() != SplitInstallSessionStatus.INSTALLED) {
                when (state.status()) {
                    SplitInstallSessionStatus.CANCELING -> {
                        postProgress(cachedDownloadProgress.coerceIn(0, 100), "Canceling download...")
                    }

                    SplitInstallSessionStatus.FAILED -> {
                        finishCanceled("Module download canceled")
                        SplitInstallManagerProvider.unregisterListener(context, this)
                    }

                    else -> {
                        postProgress(cachedDownloadProgress.coerceIn(0, 100), "Canceling download...")
                    }
                }
                return
            }
            when (state.status()) {
                SplitInstallSessionStatus.PENDING -> {
                    postProgress(0, "Pending download...")
                }
                SplitInstallSessionStatus.DOWNLOADING -> updateSplitInstall(state)
                SplitInstallSessionStatus.DOWNLOADED -> {
                    postDownloadCompleted()
                }
                SplitInstallSessionStatus.INSTALLING -> {
                    PluginDownloadLoadingReport(
                        action = PluginDownloadLoadingReport.Action.DOWNLOAD_COMPLETE,
                        costTime = elapsedMs,
                        sessionId = state.sessionId(),
                        isLoadingShowed = isLoadingShowed
                    ).report()
                    postProgress(100, "Installing...")
                }
                SplitInstallSessionStatus.INSTALLED -> {
                    finishInstall(context, state, elapsedMs, cancelRequested)
                    SplitInstallManagerProvider.unregisterListener(context, this)
                }
                SplitInstallSessionStatus.FAILED -> {
                    handleFailed(state, elapsedMs)
                    SplitInstallManagerProvider.unregisterListener(context, this)
                }
                SplitInstallSessionStatus.CANCELED -> {
                    handleCanceled(state, elapsedMs)
                    SplitInstallManagerProvider.unregisterListener(context, this)
                }
                SplitInstallSessionStatus.REQUIRES_USER_CONFIRMATION -> {
                    handleRequiresConfirmation(state)
                }
                else -> {}
            }
        }
    }

    /**
     * Updates with a total of 0 are skipped, which also avoids division by zero. Example: 3145728
     * of 10485760 bytes gives 3145728*100/10485760 = 30, shown as "Downloading: 3072KB/10240KB".
     */
    private fun updateSplitInstall(state: SplitInstallSessionState) {
        if (state.totalBytesToDownload() > 0) {
            val progress = (state.bytesDownloaded() * 100 / state.totalBytesToDownload()).toInt()
            val downloadedKb = (state.bytesDownloaded() / 1024).toInt()
            val totalKb = (state.totalBytesToDownload() / 1024).toInt()
            cachedDownloadProgress = progress.coerceIn(0, 100)
            postProgress(
                progress.coerceIn(0, 100),
                "Downloading: ${downloadedKb}KB/${totalKb}KB"
            )
        }
    }

    /**
     * Task state is cleared first, so new requests see an idle controller. The canceled argument
     * carries the cancel flag read before this reset.
     */
    private fun finishInstall(context: Context, state: SplitInstallSessionState, elapsedMs: Long, canceled: Boolean) {
        isDownloading = false
        isSilentDownloading = false
        installSessionId = -1
        cancelRequested = false
        cachedDownloadProgress = 100
        if (canceled) {
            failAndRemoveLaunchListeners("Module download canceled")
        }
        DFMPreDownloadController.cancel(context)
        handler.post {
            // Posted to the main thread. Per Play Core, these calls make the newly installed
            // split's code and resources available to this context.
            SplitInstallHelper.updateAppInfo(context)
            SplitCompat.install(context)
        }
        PluginDownloadLoadingReport(
            action = PluginDownloadLoadingReport.Action.INSTALL_COMPLETE,
            costTime = elapsedMs,
            sessionId = state.sessionId(),
            isLoadingShowed = isLoadingShowed
        ).report()

        // 首次安装成功只上报一次
        val appContext = context.applicationContext
        val prefs = appContext.getSharedPreferences("plugin_download_report", Context.MODE_PRIVATE)
        // The key includes the module name, so each module reports its first success once. apply()
        // writes asynchronously.
        val firstSuccessKey = "check_first_success_reported_${MiniGameBridgeConfig.getPluginModuleName(context)}"
        if (!prefs.getBoolean(firstSuccessKey, false)) {
            prefs.edit().putBoolean(firstSuccessKey, true).apply()
            PluginDownloadLoadingReport(
                action = PluginDownloadLoadingReport.Action.CHECK_FIRST_SUCCESS,
                isLoadingShowed = isLoadingShowed
            ).report()
        }

        // The value is captured before the reset and later decides whether HandleInstalledListener
        // shows the toast.
        val useResourcePath = isLoadingShowed
        isLoadingShowed = false
        postProgress(100, "Installation complete")

        // With a UI listener, the queued callers are not resolved on this path; otherwise
        // createApi resolves them.
        if (downloadUiListener != null) {
            notifyUiInstalled()
        } else {
            handler.post {
                handleInstalled(useResourcePath, context)
            }
        }
    }

    private fun handleInstalled(loadingShowed: Boolean, context: Context) {
        notifyListenerInstallCompleted()
        WxaApiManager.createApi(HandleInstalledListener(loadingShowed, context))
    }

    /**
     * The error code is taken before posting, and progress -1 marks the failure for UI and
     * listener.
     */
    private fun handleFailed(state: SplitInstallSessionState, elapsedMs: Long) {
        isDownloading = false
        isSilentDownloading = false
        installSessionId = -1
        cancelRequested = false
        cachedDownloadProgress = -1
        PluginDownloadLoadingReport(
            action = PluginDownloadLoadingReport.Action.DOWNLOAD_FAIL,
            costTime = elapsedMs,
            errorCode = state.errorCode(),
            sessionId = state.sessionId(),
            isLoadingShowed = isLoadingShowed
        ).report()
        isLoadingShowed = false
        val errorCode = state.errorCode()
        handler.post {
            notifyDownloadFailed()
            // Without a UI listener, pending callers learn about the failure directly.
            if (downloadUiListener == null) {
                finishPendingListeners(false, "Download failed: $errorCode")
            }
        }
        postProgress(-1, "Download failed: $errorCode")
    }

    /**
     * Sends the cancel report with the elapsed time; finishCanceled then resets state and informs
     * callers.
     */
    private fun handleCanceled(state: SplitInstallSessionState, elapsedMs: Long) {
        PluginDownloadLoadingReport(
            action = PluginDownloadLoadingReport.Action.DFM_CANCEL,
            costTime = elapsedMs,
            sessionId = state.sessionId(),
            isLoadingShowed = isLoadingShowed
        ).report()
        finishCanceled("Module download canceled")
    }

    /**
     * Only reports the state and shows progress 0. No confirmation flow is started from here.
     */
    private fun handleRequiresConfirmation(state: SplitInstallSessionState) {
        PluginDownloadLoadingReport(
            action = PluginDownloadLoadingReport.Action.GP_CONFIRM_DIALOG_SHOW,
            sessionId = state.sessionId(),
            isLoadingShowed = isLoadingShowed
        ).report()
        postProgress(0, "Requires user confirmation")
    }

    @JvmStatic fun notifyListenerDownloadCompleted() {
        WxaApiManager.downloadListener?.onStateChanged(WxaApiManager.DownloadState.DOWNLOAD_COMPLETED)
    }

    private fun notifyListenerInstallCompleted() {
        WxaApiManager.downloadListener?.onStateChanged(WxaApiManager.DownloadState.INSTALL_COMPLETED)
    }
    /**
     * Takes a snapshot and clears the list before invoking entries, so a listener that queues a
     * new request is neither cleared nor called twice.
     */
    private class HandleInstalledListener(private val showToast: Boolean, private val context: Context) : InitResultListener {
        override fun onResult(apiSuccess: Boolean, apiErrMsg: String?) {
            val listeners = pendingInitListeners.toList()
            pendingInitListeners.clear()
            listeners.forEach { it.listener.onResult(apiSuccess, apiErrMsg) }
            if (showToast) {
                handler.post {
                    showInstalledToast(context)
                }
            }
        }

        private fun showInstalledToast(context: Context) {
            val appContext = WxaApiManager.getInitContext() ?: context.applicationContext
            MiniGameToast.show(
                appContext,
                appContext.getString(R.string.download_loading_toast_completed)
            )
        }
    }

    /**
     * Resolves every queued caller with the createApi result.
     */
    private class StartModuleListener : InitResultListener {
        override fun onResult(apiSuccess: Boolean, apiErrMsg: String?) {
            pendingInitListeners.toList().also { pendingInitListeners.clear() }
                .forEach { it.listener.onResult(apiSuccess, apiErrMsg) }
        }
    }

    private class NotifyCloseListener : InitResultListener {
        override fun onResult(apiSuccess: Boolean, apiErrMsg: String?) {
            val listeners = pendingInitListeners.toList().also { pendingInitListeners.clear() }
            listeners.forEach { it.listener.onResult(apiSuccess, apiErrMsg) }
            // If a launch caller was waiting, the UI is left for notifyLaunch; otherwise it is
            // told the download completed.
            if (listeners.none { it.isLaunch }) {
                notifyDownloadCompleted()
            }
        }
    }

    private fun failLaunchListeners(errMsg: String) {
        val launchListeners = pendingInitListeners.filter { it.isLaunch }
        pendingInitListeners.removeAll { it.isLaunch }
        launchListeners.forEach { it.listener.onResult(false, errMsg) }
    }

    /**
     * On success, callers are answered only after createApi finishes, through NotifyCloseListener.
     */
    private fun finishPendingListeners(success: Boolean, errMsg: String?) {
        if (success) {
            WxaApiManager.createApi(NotifyCloseListener())
        } else {
            val pending = pendingInitListeners.toList()
            pendingInitListeners.clear()
            pending.forEach { it.listener.onResult(false, errMsg ?: "Module download failed") }
        }
    }

    /**
     * State reset and snapshot happen under the list's lock, so a concurrent add lands either in
     * this snapshot or in a list already reset for the next task. Callbacks run later on the main
     * thread.
     */
    private fun finishCanceled(errMsg: String) {
        var listeners: List<PendingListener> = emptyList()
        synchronized(pendingInitListeners) {
            isDownloading = false
            isSilentDownloading = false
            installSessionId = -1
            cancelRequested = false
            preparingCount = 0
            cachedDownloadProgress = -1
            isLoadingShowed = false
            listeners = pendingInitListeners.toList()
            pendingInitListeners.clear()
        }
        handler.post {
            listeners.forEach { it.listener.onResult(false, errMsg) }
            downloadUiListener?.onCanceled()
            WxaApiManager.downloadListener?.onProgressChanged(-1, errMsg)
            WxaApiManager.downloadListener?.onStateChanged(WxaApiManager.DownloadState.CANCELED)
        }
    }

    /**
     * All progress reaches the UI and the download listener on the main thread, in post order.
     */
    private fun postProgress(progress: Int, statusText: String) {
        handler.post {
            notifyProgress(progress, statusText)
        }
    }

    private fun notifyProgress(progress: Int, statusText: String) {
        downloadUiListener?.onProgress(progress, statusText)
        WxaApiManager.downloadListener?.onProgressChanged(progress, statusText)
    }

    private fun notifyDownloadCompleted() {
        handler.post { notifyUiDownloadCompleted() }
    }

    @JvmStatic fun notifyUiDownloadCompleted() {
        downloadUiListener?.onDownloadCompleted()
    }

    /**
     * Posted, so onInstalled comes after any progress posted before it.
     */
    @JvmStatic fun notifyUiInstalled() {
        handler.post { downloadUiListener?.onInstalled() }
    }

    private fun notifyUiLaunched(success: Boolean) {
        downloadUiListener?.onLaunched(success)
    }

    @JvmStatic fun notifyDownloadFailed() {
        WxaApiManager.downloadListener?.onStateChanged(WxaApiManager.DownloadState.FAILED)
    }

    // Without a UI listener, pending callers learn about the start failure directly
    private fun notifyStartInstallFailed(errorMsg: String) {
        notifyDownloadFailed()
        if (downloadUiListener == null && pendingInitListeners.isNotEmpty()) {
            val pending = pendingInitListeners.toList()
            pendingInitListeners.clear()
            pending.forEach { it.listener.onResult(false, "Failed to start download: $errorMsg") }
        }
    }

    /**
     * Runs as a post from startModuleDownload, after the caller's listener was queued, so
     * createApi resolves it.
     */
    private fun notifyAlreadyInstalled(moduleName: String) {
        WxaApiManager.downloadListener?.onProgressChanged(100, "$moduleName module already installed")
        WxaApiManager.downloadListener?.onStateChanged(WxaApiManager.DownloadState.INSTALL_COMPLETED)
        WxaApiManager.createApi(StartModuleListener())
    }

    /**
     * Both steps are posted, so the UI sees 100% progress before the DOWNLOAD_COMPLETED state.
     */
    private fun postDownloadCompleted() {
        postProgress(100, "Download complete, preparing to install...")
        handler.post { notifyListenerDownloadCompleted() }
    }
}
