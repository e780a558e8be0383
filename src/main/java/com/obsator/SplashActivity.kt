/*
 * Splash entry that decides, for each incoming intent, whether to finish at once, jump straight to
 * another mini game, or show an optional splash ad and then open the main page. Finishing at once
 * covers two cases: resuming a mini game that is already running, and a launcher relaunch of an
 * existing task. onCreate and onNewIntent run the same shortcut checks, and the normal path always
 * ends in navigateToMain and then openMain. The flags isLaunched, hasNavigated and isAdShowing
 * stop repeated launches and navigation. mainHandler holds the ad timeout, and a pending shortcut
 * appId with its launch id is forwarded to the main page and kept across recreation.
 */
package com.obsator

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.auth2.LoginManager
import com.dalbemex.sysavik.BaseActivity
import com.obsator.minigame.shortcut.MiniGameShortcutActivity
import com.obsator.page.maintab.ObsaTorMainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.log.VerificationLogger
import app.minigame.WxMiniGameLauncher
import app.report.MiniGameReporter
import splash.SplashAdConfigStore
import splash.SplashAdHelper
import app.config.SplashAdController
import app.init.PreloadRewardIdleHandler

/**
 * 开屏入口Activity。
 *
 * 职责：
 * - 展示开屏广告
 * - 处理快捷方式启动小游戏
 * - 导航到主页面
 */
class SplashActivity : BaseActivity() {

    companion object {
        /**
         * 判断 Intent 是否为快捷方式启动。
         */
        fun isShortcutIntent(intent: Intent): Boolean {
            // Any one of three signals counts: an appId extra, the explicit flag, or a VIEW action
            // with no data URI, so a VIEW intent that carries data is not a shortcut.
            return intent.hasExtra("shortcut_appId")
                || intent.getBooleanExtra("shortcut_fromShortcut", false)
                || (intent.action == Intent.ACTION_VIEW && intent.data == null)
        }

    }

    // Read by the splash ad callbacks (app.init.SplashAdCallback).
    @JvmField
    val logger = VerificationLogger("SplashActivity|SplashAdHelper")
    /**
     * Calling removeCallbacksAndMessages(null) on this handler clears every pending runnable, not
     * only the ad timeout.
     */
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    // ===== 组件 =====
    private lateinit var container: ViewGroup
    /**
     * Set only while an ad controller is alive; every teardown path nulls it, so the controller's
     * onDestroy is not invoked twice from this class.
     */
    private var adController: SplashAdController? = null

    // ===== 状态 =====
    private var miniGameLaunchId: String? = null
    /** 是否已开始启动流程 */
    private var isLaunched = false
    /** 当前广告是否正在展示 */
    @JvmField
    var isAdShowing = false
    /** 是否已执行过导航 */
    private var hasNavigated = false
    /** 从快捷方式启动时，预取的 appId */
    private var pendingAppId: String? = null
    /** 当前 Intent 是快捷方式恢复 */
    var resumedFromShortcut = false

    /**
     * The launch id is written even when null, the appId only when set; onCreate lets the saved
     * appId win over the one in the intent.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("mini_game_tech_launch_id", miniGameLaunchId)
        pendingAppId?.let { outState.putString("pending_shortcut_app_id", it) }
    }

    /**
     * 解析快捷方式启动的 appId，非快捷方式启动时返回 null。
     */
    private fun resolveShortcutAppId(intent: Intent): String? {
        if (!isShortcutIntent(intent)) return null
        // A blank extra falls back to the launcher's lookup, and the result may still be null or
        // blank. In that case it is reported with an empty id and returned unchanged, so callers
        // must test for blank themselves.
        val appId = intent.getStringExtra("shortcut_appId")?.takeIf { it.isNotBlank() }
            ?: WxMiniGameLauncher.resolveShortcutAppIdFallback(this)
        logger.log(Log.INFO, "shortcut request: appId=$appId taskId=$taskId")
        if (!appId.isNullOrBlank()) return appId
        // appId 为空时上报
        WxMiniGameLauncher.logLaunchFailure("", "splash_empty_app_id")
        return appId
    }

    /**
     * 桌面图标重新拉起已存在的任务（非快捷方式、非任务根）。
     */
    private fun isLauncherRelaunch(intent: Intent): Boolean {
        // True only for a launcher MAIN intent that is not a shortcut and reaches an activity that
        // is not the task root; callers then simply finish so the existing task shows.
        if (intent.action == Intent.ACTION_MAIN) {
            val categories = intent.categories
            if (categories != null && categories.contains(Intent.CATEGORY_LAUNCHER) && !isShortcutIntent(intent)
                && !isTaskRoot
            ) {
                return true
            }
        }
        return false
    }

    /**
     * 直接切换到另一个小游戏，不经过主页面。
     */
    private fun switchToMiniGame(appId: String) {
        // Creates or reuses a reporter attempt first, so the forwarded launch id is set.
        // SINGLE_TOP lets a MiniGameShortcutActivity already on top receive the intent in
        // onNewIntent.
        applyShortcutAppId(intent, appId)
        val gameIntent = Intent(this, MiniGameShortcutActivity::class.java)
            .putExtra("shortcut_appId", appId)
            .putExtra("shortcut_fromShortcut", true)
            .putExtra("shortcut_host_ready", true)
            .putExtra("mini_game_tech_launch_id", miniGameLaunchId)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(gameIntent)
        finish()
    }

    /**
     * 未能恢复小游戏时，继续正常的启动流程。
     */
    private fun continueLaunch(savedInstanceState: Bundle?, appId: String?) {
        // Called after a failed login on the resumed-shortcut path. It skips setContentView and
        // the splash ad and goes straight to navigateToMain, and isLaunched keeps it to one run.
        resumedFromShortcut = false
        if (isLaunched) return
        isLaunched = true
        miniGameLaunchId = savedInstanceState?.getString("mini_game_tech_launch_id") ?: miniGameLaunchId
        pendingAppId = appId
        applyShortcutAppId(intent, appId)
        navigateToMain()
    }

    private fun applyShortcutAppId(intent: Intent, appId: String?) {
        // Does nothing for a blank appId or once a launch id exists, so one instance records at
        // most one attempt. It reuses the attempt named in the intent, or else starts a
        // "wechat"/"shortcut" one. A preflight error shows a toast and drops pendingAppId, so the
        // main page never receives that game, while the launch id is kept.
        if (appId.isNullOrBlank() || miniGameLaunchId != null) return

        val attempt = MiniGameReporter.findAttempt(intent.getStringExtra("mini_game_tech_launch_id"))
            ?: MiniGameReporter.startAttempt("wechat", appId, source = "shortcut")
        miniGameLaunchId = attempt.launchId
        WxMiniGameLauncher.checkPreflight(attempt)?.let { errorMsg ->
            Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show()
            pendingAppId = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 快捷方式启动时，优先从 savedInstanceState 恢复状态
        val savedAppId = savedInstanceState?.getString("pending_shortcut_app_id")
        // 从当前 Intent 中获取 appId
        val currentIntentAppId = resolveShortcutAppId(intent)
        val isShortcutIntent = isShortcutIntent(intent)
        // The shortcut paths apply only when other activities sit below this one in the task. If
        // the active game equals the requested one, the splash finishes, first ensuring a session
        // when logged out. If a different game is active and the user is logged in, it switches
        // directly.
        if (isShortcutIntent && !isTaskRoot) {
            val activeGameAppId = WxMiniGameLauncher.resolveActiveGameAppId(taskId)
            if (activeGameAppId != null && activeGameAppId == currentIntentAppId && !currentIntentAppId.isNullOrBlank()) {
                resumedFromShortcut = true
                if (LoginManager.isLoggedIn()) {
                    logger.log(Log.INFO, "shortcut resumed active mini game without main: appId=$currentIntentAppId taskId=$taskId")
                    finish()
                } else {
                    // Runs asynchronously, so onCreate returns first; if no session can be
                    // obtained, the normal launch continues with the requested appId.
                    lifecycleScope.launch {
                        if (LoginManager.ensureSessionForMiniGame(this@SplashActivity, currentIntentAppId)) {
                            finish()
                        } else {
                            continueLaunch(savedInstanceState, currentIntentAppId)
                        }
                    }
                }
                return
            }

            // A logged-out user with a different active game falls through to the normal launch,
            // carrying the requested appId as pending.
            if (activeGameAppId != null && !currentIntentAppId.isNullOrBlank() && LoginManager.isLoggedIn()) {
                logger.log(Log.INFO, "shortcut switch active mini game without main: from=$activeGameAppId to=$currentIntentAppId taskId=$taskId")
                switchToMiniGame(currentIntentAppId)
                return
            }
        }

        if (isLauncherRelaunch(intent)) {
            logger.log(Log.INFO, "launcher resumed existing task without navigating: taskId=$taskId")
            finish()
            return
        }

        // 防重复启动
        if (isLaunched) return
        resumedFromShortcut = false
        isLaunched = true

        // 恢复状态
        miniGameLaunchId = savedInstanceState?.getString("mini_game_tech_launch_id") ?: miniGameLaunchId
        // Priority is saved state, then the current intent, then the existing field. Example:
        // after recreation with saved "A" and intent "B", the pending appId is "A".
        pendingAppId = savedAppId ?: currentIntentAppId ?: pendingAppId
        applyShortcutAppId(intent, pendingAppId)

        setContentView(R.layout.pz_activity_splash)
        container = findViewById(R.id.splash_ad_container)

        // 初始化并启动 Splash 生命周期
        if (SplashAdHelper.isSplashAllowed()) {
            val timeoutMs = SplashAdConfigStore.loadConfig().requestTimeoutMs
            val splashBottomLogoResId = R.drawable.splash_bottom_logo
            SplashAdController(
                activity = this,
                container = container,
                timeoutMs = timeoutMs,
                onShowing = {},
                onCompleted = {
                    adController = null
                    navigateToMain()
                },
                onFailed = {
                    adController = null
                    navigateToMain()
                },
                bottomLogoResId = splashBottomLogoResId
            ).also {
                // If navigation already happened while the controller was being built, it is torn
                // down at once instead of being kept.
                it.runOnMain(it::onCreate)
                adController = it

                // 如果已导航，立即 destroy
                if (hasNavigated) {
                    it.runOnMain(it::onDestroy)
                    adController = null
                }

                logger.log(Log.DEBUG, "postDelay")
                // 超时回调：尚未导航且广告未展示时，超时后导航
                if (!hasNavigated && !isAdShowing) {
                    mainHandler.postDelayed({
                        logger.log(Log.DEBUG, "timeout runnable runLaunchIfReady")
                        navigateToMain()
                    }, timeoutMs)
                }
            }
        } else {
            // 不展示开屏广告，直接导航
            navigateToMain()
        }
        // Registered on every path that reaches here, whether or not an ad is allowed; it runs
        // when the main queue next goes idle.
        Looper.myQueue().addIdleHandler(PreloadRewardIdleHandler(applicationContext))
    }

    /**
     * 导航到主页面，只执行一次。
     */
    fun navigateToMain() {
        logger.log(Log.DEBUG, "navigateToMain: hasNavigated is $hasNavigated isAdShowing is $isAdShowing")
        // 广告展示期间不允许导航
        if (isAdShowing || hasNavigated || isFinishing || isDestroyed) {
            return
        }
        // 提前占位，防止重复导航
        hasNavigated = true
        // 立即移除超时 Runnable
        mainHandler.removeCallbacksAndMessages(null)
        // destroy 广告资源
        adController?.let { it.runOnMain(it::onDestroy) }
        adController = null
        // 已处于 RESUMED：直接同步导航
        if (lifecycle.currentState >= Lifecycle.State.RESUMED) {
            openMain()
            return
        }
        // 否则在协程中导航
        lifecycleScope.launch {
            withContext(Dispatchers.Main.immediate) {
                openMain()
            }
        }
    }

    /**
     * 跳转主页面
     */
    private fun openMain() {
        if (isFinishing || isDestroyed) return
        resumedFromShortcut = false
        // CLEAR_TOP with SINGLE_TOP reuses a main activity already in the task and clears whatever
        // is above it. The appId and launch id travel only when an appId is pending. Afterwards
        // the pending state and this intent's shortcut extras are cleared.
        Intent(this, ObsaTorMainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .also { mainIntent ->
                pendingAppId?.let { appId ->
                    mainIntent.putExtra("pending_shortcut_app_id", appId)
                    mainIntent.putExtra("mini_game_tech_launch_id", miniGameLaunchId)
                    logger.log(Log.INFO, "shortcut navigateToMain: appId=$appId taskId=$taskId")
                }
                pendingAppId = null
                intent.removeExtra("shortcut_appId")
                intent.removeExtra("shortcut_fromShortcut")
                logger.log(Log.DEBUG, "openMain: startActivity")
                // 强制抹除任何切换动画
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                // The zero-animation options, the NO_ANIMATION flag and the zero transition after
                // finish together suppress both the opening and closing animations.
                startActivity(mainIntent, ActivityOptions.makeCustomAnimation(this, 0, 0).toBundle())
                finish()
                overridePendingTransition(0, 0)
            }
    }

    override fun onDestroy() {
        // Clears the ad timeout so it cannot call navigateToMain on a destroyed activity.
        mainHandler.removeCallbacksAndMessages(null)
        // Guard 防重复：navigateToMain 中已 destroy 过，但 Activity 可能因 Back 键等其他原因直接销毁
        adController?.let { it.runOnMain(it::onDestroy) }
        adController = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stored before any check so that later reads of intent, in applyShortcutAppId and
        // openMain, see the new one.
        setIntent(intent)
        resumedFromShortcut = false
        val currentIntentAppId = resolveShortcutAppId(intent)
        val isShortcutIntent = isShortcutIntent(intent)
        if (isShortcutIntent && !isTaskRoot) {
            val activeGameAppId = WxMiniGameLauncher.resolveActiveGameAppId(taskId)
            if (activeGameAppId != null && activeGameAppId == currentIntentAppId && !currentIntentAppId.isNullOrBlank()) {
                resumedFromShortcut = true
                if (LoginManager.isLoggedIn()) {
                    logger.log(Log.INFO, "shortcut resumed active mini game from splash: appId=$currentIntentAppId taskId=$taskId")
                    finish()
                } else {
                    lifecycleScope.launch {
                        if (LoginManager.ensureSessionForMiniGame(this@SplashActivity, currentIntentAppId)) {
                            finish()
                        } else {
                            // On failed login it only records the pending appId and does not
                            // relaunch, because the launch has already run.
                            pendingAppId = currentIntentAppId
                            applyShortcutAppId(intent, currentIntentAppId)
                        }
                    }
                }
                return
            }

            if (activeGameAppId != null && !currentIntentAppId.isNullOrBlank() && LoginManager.isLoggedIn()) {
                logger.log(Log.INFO, "shortcut switch active mini game from splash: from=$activeGameAppId to=$currentIntentAppId taskId=$taskId")
                switchToMiniGame(currentIntentAppId)
                return
            }
        }
        if (isLauncherRelaunch(intent)) {
            logger.log(Log.INFO, "launcher resumed existing task from splash: taskId=$taskId")
            finish()
            return
        }
        // Navigation is not triggered here, so this appId reaches the main page only if openMain
        // has not yet run. A new reporter attempt is created only when no launch id exists yet.
        this.pendingAppId = currentIntentAppId
        applyShortcutAppId(intent, currentIntentAppId)
    }
}
