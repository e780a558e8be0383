/*
 * Coordinates launching mini games from the host app through one process-wide object that holds
 * the SDK builder, dialog references and shortcut and active-game state. initialize checks the
 * runtime (Android 8.0 or newer, an arm64 ABI and a 64-bit process), records the application
 * context and whether this is the main process, then builds the SDK configuration and posts or
 * runs its setup. A launch runs launchGame, then startLaunch (preflight, host-login gate, module
 * check), then continueLaunch (waits on the SDK init queue and retries a failed init), then
 * handleLoginResult, with stages recorded on a MiniGameTracker. Each step stops once the tracker
 * is finished or isActive() turns false. reportInitResult releases the init queue, and work is
 * moved to the main looper through runOnMainThread or mainHandler.
 */
package app.minigame

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import androidx.compose.runtime.p
import app.auth2.LoginManager
import app.booster.task2.TaskRunnable
import app.dispatch4.FunctionDispatcher
import app.item.ComponentFactory
import app.work.BoosterTask
import app.language.LanguageManager
import app.language.SystemLanguageManager
import app.lifecycle.LifecycleDispatcher
import app.tasks2.DispatchRunnable
import app.log.VerificationLogger
import app.vip.GiftAction
import app.report.MiniGameReporter
import app.report.MiniGameTracker
import app.report.LaunchAttempt
import app.launch.TaskLambda
import androidx.core.content.pm.ShortcutManagerCompat
import app.state.StateHolder
import app.tasks.CallbackAction
import tasks.TimestampTask
import com.obsator.R
import com.obsator.SplashActivity
import com.obsator.minigame.shortcut.MiniGameShortcutActivity
import com.tencent.minigame.wrapper.extendcommon.DfmPreDownloadConfig
import com.tencent.minigame.wrapper.extendcommon.MiniGameBuilder
import com.tencent.minigame.wrapper.extendcommon.ShortcutConfig
import com.tencent.minigame.wrapper.extendcommon.language.MiniGameLanguageManager
import com.tencent.minigame_bridge.WxaApiManager
import com.tencent.minigame_bridge.h
import com.unity3d.services.core.di.m
import java.io.File
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 微信小游戏启动器（入口层）。
 */
object MiniGameRuntime {

    var launchFlag = false
    /**
     * Dialog shown for a launch, paired with the activity on the next line; dismissLaunchDialog
     * only closes it for that same activity.
     */
    var launchDialog: Dialog? = null
    var launchDialogActivity: WeakReference<Activity>? = null
    var promptFlag = false
    var isInitialized = false
    /**
     * Set by clearAuth while the SDK is not initialized; cleared only in runDeferredClearAuth once
     * the SDK confirms the clear.
     */
    @Volatile
    var pendingClearAuth = false

    // SDK 构造器引用
    var builder: MiniGameBuilder? = null

    /**
     * Null until initialize runs on a supported runtime; while null, resolveActiveGameAppId
     * returns null and runDeferredClearAuth has no preferences to read.
     */
    @JvmField
    var appContext: Context? = null
    /**
     * True when the current process name equals the package name; it decides whether SDK setup is
     * posted or run at once, and whether a deferred clearAuth may run.
     */
    var isMainProcess = false
    /**
     * Together with shortcutActivity, this must match for releaseShortcutLaunch to act; it is
     * reset to null there.
     */
    @Volatile
    var pendingShortcutAppId: String? = null
    /**
     * Incremented by one on every released shortcut launch.
     */
    @Volatile
    var shortcutLaunchGeneration = 0L
    /**
     * Runnable posted on mainHandler; releaseShortcutLaunch removes it from that handler and drops
     * the reference.
     */
    var shortcutTimeout: TimestampTask? = null
    var shortcutActivity: WeakReference<Context>? = null
    /**
     * When true, syncLanguage also hands the new language tag to the main thread for the running
     * Unity side.
     */
    @Volatile
    var unityInitialized = false
    var launchCount = 0
    var shortcutDialog: Dialog? = null
    var shortcutDialogActivity: WeakReference<Activity>? = null
    var hostActivityRef: WeakReference<Activity>? = null
    /**
     * In-memory value that resolveActiveGameAppId checks before the stored "active_game_app_id"
     * preference.
     */
    @Volatile
    var activeGameAppId: String? = null
    /**
     * Incremented by every dismissLoading call; startLaunch reads it before posting
     * DispatchRunnable and passes the value current at that moment.
     */
    @JvmField
    @Volatile
    var loadingGeneration = 0
    @Volatile
    var pendingClearAuthCallback: ((Boolean, String) -> Unit)? = null
    var promptCount = 0

    /**
     * Logger tagged "WXMiniGameLauncher"; level 4 is used for progress lines and level 5 for
     * failures.
     */
    @JvmField
    val log = VerificationLogger("WXMiniGameLauncher")
    /**
     * Cleared whenever a shortcut launch is released.
     */
    @JvmStatic
    val pendingCallbacks = mutableListOf<(Boolean, String) -> Unit>()
    /**
     * Handler on the main looper, used by runOnMainThread, dismissLoading and the shortcut
     * timeout.
     */
    @JvmField
    val mainHandler: Handler = Handler(Looper.getMainLooper())
    /** Closes the launch loading dialog when the game has not taken it over within the 60 s that showing it allows. */
    @JvmField
    val dispatcher = Runnable { dismissLoading() }
    /**
     * Created on first use through mainHandlerAccess, which casts the produced value to Handler.
     */
    val handlerHolder = lazy(ComponentFactory(28))
    /**
     * Created on first use through sdkInitQueue, which casts the produced value to SdkInitQueue.
     */
    val sdkInitQueueHolder = lazy(LauncherFactory(1))
    /**
     * -1 means unknown; resolveActiveGameAppId treats any value of 0 or less as missing and falls
     * back to the stored task id.
     */
    @Volatile
    var activeGameTaskId = -1
    val launchState = StateHolder(3)
    val pendingActions = ArrayList<Any?>()

    @JvmStatic
    val mainHandlerAccess: Handler get() = handlerHolder.value as Handler

    val sdkInitQueue: SdkInitQueue get() = sdkInitQueueHolder.value as SdkInitQueue

    /** Number of the latest SDK init attempt; a result of an older attempt is dropped. */
    @Volatile
    var initSequence = 0

    /** The SDK init's answer: it releases what waits on the init queue, unless a newer init runs. */
    fun reportInitResult(sequence: Int, message: String?, success: Boolean) {
        // Example: if attempt 2 reports after attempt 3 started, nothing is logged, no deferred
        // clear runs and the queue is not completed.
        if (sequence != initSequence) return
        log.log(4, "init result: success=$success errMsg=$message")
        // The deferred clear is issued before the queue completes, so it is sent ahead of whatever
        // the queued callbacks start.
        if (success) {
            runDeferredClearAuth()
        }
        // Completing the queue with failure makes sdkInitQueue.failed() true, which continueLaunch
        // uses to run SDK setup again.
        sdkInitQueue.complete(success, message)
    }

    /**
     * A clearAuth asked for before the SDK was up (TaskRunnable kind 3 keeps it as clear_pending,
     * and pendingClearAuth in memory) is carried out once init succeeded, in the main process only;
     * the flag goes once the SDK confirmed the clear.
     */
    private fun runDeferredClearAuth() {
        // Null when appContext is not yet set; in that case only the in-memory flag can ask for
        // the clear.
        val prefs = appContext?.getSharedPreferences("mini_game_deferred_auth", Context.MODE_PRIVATE)
        // Example: after a restart pendingClearAuth is false but clear_pending is still true, so
        // the clear runs in the main process; in any other process the method returns.
        if (!isMainProcess || !(pendingClearAuth || prefs?.getBoolean("clear_pending", false) == true)) return
        WxaApiManager.clearAuth { cleared, errMsg ->
            log.log(4, "deferred clearAuth: success=$cleared, errMsg=$errMsg")
            // A failed clear leaves both the flag and the preference in place, so the next
            // successful init tries again.
            if (cleared) {
                pendingClearAuth = false
                prefs?.edit()?.remove("clear_pending")?.apply()
            }
        }
    }

    fun dismissLaunchDialog(activity: Activity) {
        // Compared by identity; once the remembered activity has been collected, get() is null and
        // no activity matches.
        if (launchDialogActivity?.get() !== activity) {
            return
        }
        launchDialog?.dismiss()
        launchDialog = null
        launchDialogActivity = null
    }

    /**
     * Returns the game app id only if that game is active in the given task, and null otherwise.
     */
    fun resolveActiveGameAppId(taskId: Int): String? {
        val context = appContext ?: return null
        val prefs = context.getSharedPreferences("wx_minigame_shortcut", 0)
        // Lookup order: in-memory id, then the stored preference; with neither, the reason is
        // logged and null returned.
        val gameAppId = activeGameAppId ?: prefs.getString("active_game_app_id", null) ?: run {
            log.log(4, "shortcut active game check: currentTask=$taskId isActive=false reason=no_active_game")
            return null
        }
        // Example: after a process restart activeGameTaskId is -1, so the stored
        // "active_game_task_id" is used, with -1 as its default.
        val activeTaskId = activeGameTaskId.takeIf { it > 0 } ?: prefs.getInt("active_game_task_id", -1)
        // Counts activities in the app task whose id is taskId; no such task, or any exception
        // from the system service, gives 0, which makes isActive false.
        val layers = runCatching {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityManager.appTasks.firstOrNull { it.taskInfo.taskId == taskId }?.taskInfo?.numActivities ?: 0
        }.getOrElse {
            log.log(5, "query app task failed: ${it.message}")
            0
        }
        // Active only if the stored task is the current one and still holds at least three activities.
        val isActive = activeTaskId == taskId && layers >= 3
        log.log(
            4,
            "shortcut active game check: active=$gameAppId activeTask=$activeTaskId currentTask=$taskId layers=$layers isActive=$isActive"
        )
        return if (isActive) gameAppId else null
    }

    /**
     * Login callback for a launch: only its first call acts, and only while the tracker is
     * unfinished and isActive() holds.
     */
    fun handleLoginResult(
        handled: AtomicBoolean,
        tracker: MiniGameTracker,
        isActive: () -> Boolean,
        step: LaunchAttempt,
        completion: FunctionDispatcher,
        gameAppId: String,
        context: Context,
        extraData: Map<String, Any>?,
        taskId: Int,
        requireHostLogin: Boolean,
        success: Boolean,
        message: String?,
        code: String?
    ) {
        // compareAndSet runs first, so a callback that arrives after cancellation still marks the
        // result as handled.
        if (handled.compareAndSet(false, true) && !tracker.finished.get() && isActive()) {
            // A null code is recorded as an empty string; with map plus map, entries from
            // buildErrorParams replace any keys of the same name.
            step.finish(
                code.orEmpty(),
                message,
                mapOf("result_source" to "check_and_login_callback", "session_type" to "0") +
                    MiniGameReporter.buildErrorParams(code.orEmpty(), message, "wechat_sdk"),
                success
            )
            // On failure the tracker is finished, loading is dismissed, and the failure goes to
            // the completion on the main thread.
            if (!success) {
                tracker.finish(false, code.orEmpty(), message)
                dismissLoading()
                runOnMainThread(BoosterTask(completion, gameAppId, code, message, 4))
                return
            }
            // On success the game is opened on the main thread with the same launch arguments.
            runOnMainThread(
                OpenGameAction(context, gameAppId, extraData, completion, isActive, tracker, taskId, requireHostLogin)
            )
        }
    }

    /** Returns the unsupported-runtime message resource, or null when the runtime is supported. */
    fun checkPreflight(trace: MiniGameTracker): Int? {
        // Computed once and used for both the stage and the result.
        val reason = getUnsupportedReason()
        // The Preflight stage is recorded only once per tracker; a supported runtime finishes it
        // with code "0".
        if (!trace.hasStage("Preflight")) {
            val step = trace.startStage("Preflight")
            step.finish(
                reason?.code ?: "0",
                params = mapOf(
                    "android_api" to Build.VERSION.SDK_INT.toString(),
                    "process_64_bit" to Process.is64Bit().toString(),
                    "supported_64_bit_abis" to Build.SUPPORTED_64_BIT_ABIS.joinToString(",")
                ),
                success = reason == null
            )
        }
        if (reason == null) {
            return null
        }
        // The tracker is finished with the localized message, which is null while appContext is
        // unset.
        val messageRes = getUnsupportedMessageRes()
        trace.finish(false, reason.code, appContext?.getString(messageRes))
        return messageRes
    }

    fun clearAuth(callback: (Boolean, String) -> Unit) {
        // Before initialization the request is only remembered and the callback is posted to the
        // main handler.
        if (!isInitialized) {
            pendingClearAuth = true
            mainHandlerAccess.post(TaskRunnable(callback, 3))
            return
        }
        log.log(4, "clearAuth")
        // After initialization on an unsupported runtime, the callback fails at once; the English
        // text is used only when appContext is null.
        if (!isSupportedRuntime) {
            callback(
                false,
                appContext?.getString(getUnsupportedMessageRes())
                    ?: "Mini games require Android 8.0 and an ARM64 64-bit process"
            )
            return
        }
        // Otherwise the clear waits on the SDK init queue.
        sdkInitQueue.enqueue(CallbackAction(callback, 13))
    }

    fun dismissLoading() {
        loadingGeneration++
        val action = ComponentFactory(25)
        // On the main thread the dismissal runs at once; from any other thread it is posted, after
        // the generation was already incremented.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.invoke()
            return
        }
        mainHandler.post(TaskRunnable(action, 2))
    }

    fun dismissShortcutLoading(activity: MiniGameShortcutActivity) {
        // Acts if either the remembered activity or the dialog's own context is this activity.
        if (shortcutDialogActivity?.get() !== activity && shortcutDialog?.context !== activity) {
            return
        }
        dismissLoading()
    }

    fun releaseShortcutLaunch(activity: MiniGameShortcutActivity, appId: String) {
        // Both the app id and the activity must match; a release from another shortcut activity,
        // or for another id, changes nothing.
        if (pendingShortcutAppId == appId && shortcutActivity?.get() === activity) {
            shortcutLaunchGeneration += 1L
            pendingShortcutAppId = null
            pendingCallbacks.clear()
            shortcutActivity = null
            // Cancels the pending timeout so it cannot run after the release.
            shortcutTimeout?.let { mainHandler.removeCallbacks(it) }
            shortcutTimeout = null
            dismissShortcutLoading(activity)
            log.log(4, "shortcut launch released: appId=$appId")
        }
    }

    /**
     * Recomputed on every read from the build and process checks.
     */
    @JvmStatic
    val isSupportedRuntime: Boolean
        get() = getUnsupportedReason() == null

    /** Whether the Unity runtime has been started (unityInitialized, under the name callers read). */
    val isUnityInitialized: Boolean
        get() = unityInitialized

    /** The same check in call form (MiniGameAuthCodeBridge.doPrefetch, the auth-code request). */
    @JvmName("checkSupportedRuntime")
    fun isSupportedRuntime(): Boolean = getUnsupportedReason() == null

    /**
     * On an unsupported runtime it returns without setting isInitialized, so every later call
     * checks again.
     */
    fun initialize(application: Application) {
        if (!isSupportedRuntime) {
            log.log(5, "skip init: unsupported WeChat runtime")
            return
        }
        // Only the first call on a supported runtime does the setup; later calls return without
        // effect.
        if (!isInitialized) {
            appContext = application.applicationContext
            isMainProcess = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Application.getProcessName() == application.packageName
            } else {
                // cmdline holds NUL-separated arguments whose first entry is the process name; a
                // read failure falls back to the package name, so the process counts as main.
                val processName = runCatching {
                    File("/proc/self/cmdline").readText().split('\u0000').first()
                }.getOrDefault(application.packageName)
                processName == application.packageName
            }
            // Set before syncLanguage, which returns early while not initialized; builder is still
            // null there, so only the language manager is attached.
            isInitialized = true
            syncLanguage(application, null)

            val builder = MiniGameBuilder(
                application,
                "YOUR_WECHAT_APP_ID",
                "YOUR_ILINK_APP_ID",
                22,
                "YOUR_SDK_KEY"
            )
            builder.language = resolveLanguageTag(application, null)
            builder.adAppKey = "YOUR_AD_APP_KEY"
            builder.adChannel = AdConfig.channelType
            builder.isHostTestEnv = false
            builder.dfmPreDownloadConfig =
                DfmPreDownloadConfig(
                    false
                )
            builder.shortcutConfig =
                ShortcutConfig(
                    true,
                    SplashActivity::class.java.getName(),
                    OpenGameCallback(null, ComponentFactory(27) as () -> Boolean, true, null),
                    ComponentFactory(6)
                )
            // Kept so continueLaunch can run setup again with the same builder after a failed
            // init.
            this.builder = builder
            application.registerActivityLifecycleCallbacks(LifecycleDispatcher(4))
            WxaApiManager.downloadListener = PluginDownloadListener()

            // In the main process setup is posted and runs later; in other processes it runs
            // before initialize returns.
            val configureWxaSdk = TaskLambda(19, application, builder)
            if (isMainProcess) {
                mainHandlerAccess.post(TaskRunnable(configureWxaSdk, 5))
            } else {
                configureWxaSdk.invoke()
            }
        }
    }

    /**
     * hydrationReady is passed as startLaunch's requireHostLogin; loading is shown and installs
     * are interactive. Any exception finishes the Module stage (if started) and the tracker with
     * CLIENT_LAUNCH_EXCEPTION, then reports on the main thread.
     */
    fun launchGame(
        context: Context,
        gameAppId: String,
        extraData: Map<String, Any>? = null,
        miniGameTracker: MiniGameTracker = MiniGameReporter.startAttempt("wechat", gameAppId),
        hydrationReady: Boolean = true,
        completion: (Any?) -> Unit
    ) {
        try {
            startLaunch(
                context,
                gameAppId,
                extraData,
                true,
                true,
                completion,
                ComponentFactory(27) as () -> Boolean,
                miniGameTracker,
                hydrationReady,
                ComponentFactory(29) as () -> Unit
            )
        } catch (e: Exception) {
            miniGameTracker.getStage("Module")?.finish("CLIENT_LAUNCH_EXCEPTION", e.javaClass.simpleName, success = false)
            miniGameTracker.finish(false, "CLIENT_LAUNCH_EXCEPTION", e.javaClass.simpleName)
            runOnMainThread(p(19, completion, gameAppId, e))
        }
    }

    fun startLaunch(
        context: Context,
        gameAppId: String,
        extraData: Map<String, Any>?,
        interactiveInstall: Boolean,
        showLoading: Boolean,
        completion: (Any?) -> Unit,
        isActive: () -> Boolean,
        tracker: MiniGameTracker,
        requireHostLogin: Boolean,
        onGameLaunchConfirmed: () -> Unit
    ) {
        // -1 when the context is not an Activity, and such a value never matches a task in
        // resolveActiveGameAppId.
        val taskId = (context as? Activity)?.taskId ?: -1
        val trackedCompletion = FunctionDispatcher(29, tracker, completion)
        val handled = AtomicBoolean(false)
        val progress = LaunchInitializer(showLoading, handled, context, gameAppId)
        // With a finished tracker or an inactive launch, nothing below runs and no completion is
        // called.
        if (!tracker.finished.get() && isActive()) {
            // A non-null result is a string resource id, passed with the completion to GiftAction
            // on the main thread.
            val unsupportedMessage = checkPreflight(tracker)
            if (unsupportedMessage != null) {
                runOnMainThread(GiftAction(completion, gameAppId, context, unsupportedMessage))
                return
            }
            log.log(
                4,
                "launchGame gameAppId=$gameAppId requireHostLogin=$requireHostLogin loggedIn=${LoginManager.isLoggedIn()}"
            )
            // HostLogin is recorded once per tracker; when login is required, its success is
            // whether the user is logged in at this moment.
            if (!tracker.hasStage("HostLogin")) {
                val loginFields = mapOf(
                    "already_logged_in" to (if (LoginManager.isLoggedIn()) "1" else "0"),
                    "login_required" to (if (requireHostLogin) "1" else "0")
                )
                if (requireHostLogin) {
                    tracker.startStage("HostLogin")
                        .finish("CLIENT_LOGIN_REQUIRED", params = loginFields, success = LoginManager.isLoggedIn())
                } else {
                    tracker.startStage("HostLogin").finish(params = loginFields, success = true)
                }
            }
            // The host-login gate reports failure kind 0 through trackedCompletion; the
            // unsupported-runtime branch below uses kind 1.
            if (requireHostLogin && !LoginManager.isLoggedIn()) {
                log.log(4, "launchGame gameAppId=$gameAppId action=block reason=host_login")
                tracker.finish(false, "CLIENT_LOGIN_REQUIRED")
                runOnMainThread(LaunchFailureCallback(trackedCompletion, gameAppId, 0))
                return
            }
            if (!isSupportedRuntime) {
                tracker.finish(false, "CLIENT_UNSUPPORTED_RUNTIME")
                runOnMainThread(LaunchFailureCallback(trackedCompletion, gameAppId, 1))
                return
            }
            // Does nothing beyond the first successful call; syncLanguage then pushes the current
            // language.
            initialize(context.applicationContext as Application)
            syncLanguage(context, null)
            // The id is remembered for resolveShortcutAppIdFallback; empty ids are not stored, and
            // a write failure is only logged.
            if (gameAppId.isNotEmpty()) {
                try {
                    context.getSharedPreferences("wx_minigame_shortcut", 0).edit()
                        .putString("last_game_app_id", gameAppId)
                        .apply()
                } catch (e: Throwable) {
                    log.log(5, "rememberLastGame failed: ${e.message}")
                }
            }
            val moduleStep = tracker.startStage("Module")
            val moduleInstalled = WxaApiManager.isModuleInstalled(context)
            val moduleFields = mapOf(
                "module_name" to "plugin_weapp_app",
                "already_installed" to (if (moduleInstalled) "1" else "0"),
                "duration_scope" to "queue_download_install_runtime_init"
            )
            // With the module present, loading is posted with the current generation, the launch
            // is confirmed, and continueLaunch runs before this method returns.
            if (moduleInstalled) {
                moduleStep.finish(params = moduleFields, success = true)
                val generation = loadingGeneration
                mainHandler.post(DispatchRunnable(generation, context, progress))
                onGameLaunchConfirmed()
                continueLaunch(context, gameAppId, extraData, trackedCompletion, isActive, tracker, taskId, requireHostLogin)
                return
            }
            // Without the module, the Module step and the same arguments continueLaunch needs are
            // bundled and passed to h on the main thread.
            val onModuleReady = LaunchFlowAction(
                moduleStep,
                moduleFields,
                tracker,
                isActive,
                context,
                gameAppId,
                progress,
                onGameLaunchConfirmed,
                extraData,
                trackedCompletion,
                taskId,
                requireHostLogin
            )
            runOnMainThread(h(onModuleReady, context, interactiveInstall, 5))
        }
    }

    fun continueLaunch(
        context: Context,
        gameAppId: String,
        extraData: Map<String, Any>?,
        completion: FunctionDispatcher,
        isActive: () -> Boolean,
        tracker: MiniGameTracker,
        taskId: Int,
        requireHostLogin: Boolean
    ) {
        // Same guard as startLaunch; when it fails, the tracker is finished as CLIENT_CANCELED and
        // no completion is called.
        if (!tracker.finished.get() && isActive()) {
            val step = tracker.startStage("SdkInit")
            // A failed init is tried afresh for this launch: the SDK is set up again (which resets
            // the queue), and the launch waits for the new result.
            val setup = builder
            // Setup is rerun only if the last init failed and initialize stored a builder.
            if (sdkInitQueue.failed() && setup != null) {
                TaskLambda(19, context.applicationContext, setup).invoke()
            }
            // The callback waits on the queue whether init is pending, done, or just restarted.
            sdkInitQueue.enqueue(
                SdkInitCallback(tracker, isActive, step, context, gameAppId, extraData, completion, taskId, requireHostLogin)
            )
            return
        }
        tracker.finish(false, "CLIENT_CANCELED")
    }

    @JvmStatic
    fun runOnMainThread(block: () -> Any?) {
        // On the main thread the block runs inline, so its effects are visible when this returns;
        // elsewhere it runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            mainHandler.post { block() }
        }
    }

    fun logLaunchFailure(gameAppId: String, reason: String) {
        val msg = "shortcut_launch_failed appId=$gameAppId reason=$reason"
        log.error(msg)
    }

    fun resolveLanguageTag(context: Context, languageCode: String?): String {
        // A null languageCode means the saved choice is used.
        val code = languageCode ?: LanguageManager.getSavedLanguage(context)
        val normalized = LanguageManager.normalizeLanguageCode(code)
            .let { if (it == "auto") SystemLanguageManager.getSystemLanguageCode(context) else it }
        // Example: "auto" becomes the system code; "zh_CN" becomes "zh-CN" and is returned as that
        // BCP 47 tag.
        return Locale.forLanguageTag(normalized.replace('_', '-')).toLanguageTag()
    }

    fun resolveShortcutAppIdFallback(activity: Activity): String? {
        try {
            // A single pinned shortcut's id wins; zero or several pinned shortcuts, or an empty
            // id, fall through to the last launched game.
            val shortcuts = ShortcutManagerCompat.getShortcuts(activity, ShortcutManagerCompat.FLAG_MATCH_PINNED)
            if (shortcuts.size == 1) {
                val id = shortcuts[0].id
                if (id.isNotEmpty()) {
                    log.log(4, "resolveShortcutAppIdFallback: single pinned shortcut id=$id")
                    return id
                }
            }
        } catch (e: Throwable) {
            log.log(5, "resolveShortcutAppIdFallback: query shortcuts failed: ${e.message}")
        }
        // Null when nothing was stored or the preference read throws.
        val lastGame = try {
            activity.getSharedPreferences("wx_minigame_shortcut", 0).getString("last_game_app_id", null)
        } catch (e: Throwable) {
            null
        }
        log.log(4, "resolveShortcutAppIdFallback: lastGame=$lastGame")
        return lastGame
    }

    fun getUnsupportedReason(): UnsupportedReason? {
        val sdkInt = Build.VERSION.SDK_INT
        val hasArm64Abi = Build.SUPPORTED_64_BIT_ABIS.contains("arm64-v8a")
        val is64BitProcess = Process.is64Bit()
        // Checks run in order: a device on API 30 with an arm64 ABI but a 32-bit process yields
        // PROCESS_32_BIT.
        if (sdkInt < Build.VERSION_CODES.O) {
            return UnsupportedReason.ANDROID_VERSION
        }
        if (!hasArm64Abi) {
            return UnsupportedReason.ARM64_ABI
        }
        if (!is64BitProcess) {
            return UnsupportedReason.PROCESS_32_BIT
        }
        return null
    }

    /**
     * ARM64_ABI and null share the arm64 message; callers here ask for it only after a reason was
     * found.
     */
    fun getUnsupportedMessageRes(): Int = when (getUnsupportedReason()) {
        UnsupportedReason.ANDROID_VERSION -> R.string.mini_game_unsupported
        UnsupportedReason.PROCESS_32_BIT -> R.string.wechat_minigame_32bit_process_unsupported
        else -> R.string.wechat_minigame_arm64_required
    }

    fun syncLanguage(context: Context, languageCode: String?) {
        // Returns early until initialized on a supported runtime; a failure to attach the language
        // is logged, not thrown.
        if (!isInitialized || !isSupportedRuntime) return
        val tag = resolveLanguageTag(context, languageCode)
        this.builder?.language = tag
        runCatching { MiniGameLanguageManager.attach(context, tag) }
            .onFailure { log.logWithError(5, "attach mini game language failed: $tag", it) }
        // The Unity side is updated only once unityInitialized is true.
        if (unityInitialized) {
            val appContext = context.applicationContext
            runOnMainThread(m(appContext, tag, 1))
        }
        log.log(4, "sync language: host=$tag")
    }
}

/** The launcher's other name: most callers name it WxMiniGameLauncher, its Java lambdas MiniGameRuntime. */
typealias WxMiniGameLauncher = MiniGameRuntime
