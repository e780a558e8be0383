/*
 * Hosts the tabbed main screen. On create it waits for a welcome step and the startup config, then
 * builds the pager adapter from the view model's tab list, attaches the tab mediator and the
 * page-change callback, and sets tabsReady. A pending shortcut app id can come from saved state,
 * the launch intent or a new intent. It is handed to the shortcut activity only after the tabs
 * exist and the activity is resumed, and login is checked first. Instance state that arrives
 * before the tabs exist is held in pendingRestoreState and applied after setup, and each
 * post-resume can rewrite pinned shortcuts so they open the splash activity with CLEAR_TOP.
 */
package com.obsator.page.maintab

import app.account.AdjustReporter
import adjust.ReportStage

import app.booster.task2.AdSlot

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.b_2

import app.auth2.LoginManager

import app.billing3.GooglePayManager

import app.init.AppBootstrap

import com.dalbemex.sysavik.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.obsator.R
import com.obsator.SplashActivity
import com.obsator.minigame.shortcut.MiniGameShortcutActivity

import app.dispatch4.LifecycleDispatcher

import display.DisplayUtils


import kotlin.NoWhenBranchMatchedException

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import app.log.VerificationLogger

import app.maintab.BoosterAdBinder
import app.maintab.FragmentType
import app.maintab.MainTabViewModel
import app.maintab.MainTabLazyProvider
import app.maintab.FragmentTabAdapter
import app.maintab.LoginResultCallback
import app.maintab.MainTabClickListener
import app.maintab.StartupWelcomeCoroutine
import vip.recharge.SettlementMatch

import app.carrier.CarrierTabMediator

import shortcut.ShortcutCenter

import state.ActivityState

import app.report.MiniGameReporter
import app.report.MiniGameTracker
import androidx.core.content.pm.ShortcutManagerCompat


class ObsaTorMainActivity : BaseActivity() {

    companion object {
        /**
         * 首页默认 Tab 下标。
         */
        const val INITIAL_TAB_INDEX = 0
    }

    //加载页
    val loadingView by lazy { findViewById<View>(R.id.loadingView) }

    //tab的标签布局
    val tabLayout by lazy { findViewById<TabLayout>(R.id.tabLayout) }

    //分页
    val viewPager by lazy { findViewById<ViewPager2>(R.id.viewPager) }

    //顶部栏
    val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }

    //分页栏的加载
    val splashView by lazy { findViewById<View>(R.id.splashView) }

    //主视图
    val mainContentView by lazy { findViewById<View>(R.id.mainContentView) }

    //首页加载
    val homeLoadingView by lazy { findViewById<View>(R.id.homeLoadingView) }

    //错误视图
    val errorView by lazy { findViewById<View>(R.id.errorView) }

    //搜索视图
    val searchView by lazy { findViewById<View>(R.id.searchView) }

    //加速视图
    val boostView by lazy { findViewById<View>(R.id.boostView) }

    //浮动按钮
    val floatingButton by lazy { findViewById<View>(R.id.ll_float) }

    //广告加载器
    val loader by lazy { AdSlot(applicationContext, 0) }
    /**
     * Registered in onCreate before super.onCreate, so it also sees fragments that the fragment
     * manager re-attaches while restoring state; it is removed in onDestroy.
     */
    val fragmentCallbacks = BoosterAdBinder(this)

    // Tab 相关
    val viewModel: MainTabViewModel by viewModels()
    /**
     * Becomes true only near the end of the startup coroutine. It gates runPendingShortcut, direct
     * restoring in onRestoreInstanceState, saving the selected tab, and the pager teardown in
     * onDestroy.
     */
    var tabsInitialized = false
    /**
     * Holds a state bundle that arrived before the tabs existed. onSaveInstanceState saves it
     * again under "main_tab_pending_restore", so it survives another recreation before startup
     * ends.
     */
    var pendingRestoreState: Bundle? = null
    val logger = VerificationLogger("ObsaTorMainActivityLog")
    /**
     * Non-null means a shortcut handoff is still owed. launchShortcutHandoff clears it and puts it
     * back if startActivity throws.
     */
    @JvmField
    var pendingShortcutAppId: String? = null
    /**
     * Stops a second login lookup from starting for the same app id while one is in flight; the
     * launched coroutine resets it.
     */
    var lastShortcutAppId: String? = null
    @JvmField
    var miniGameLaunchId: String? = null
    var shortcutHandoffPending = false
    var startupFinished = false
    var tabMediator: CarrierTabMediator? = null
    var startupJob: Job? = null
    /**
     * Registered during construction, because registerForActivityResult has to be called before
     * the activity reaches STARTED.
     */
    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LoginResultCallback(this))
    val hideRunnable = Runnable { shortcutHandoffPending = false }
    /**
     * handleShortcut removes both runnables from the decor view before acting, so a queued retry
     * cannot repeat a handoff that is already running.
     */
    val showRunnable = Runnable { handleShortcut("retry") }
    /** Read on each resume by LifecycleDispatcher(kind 3): once the tabs are set up (first), runs the home-visible VIP prompt check (third); second is the page source that check reads. */
    val retryHandler = Triple(MainTabLazyProvider(this, 14), MainTabLazyProvider(this, 11), MainTabLazyProvider(this, 0))
    /**
     * Collected for the activity's life from onCreate, and each true value calls
     * runPendingShortcut. The initial false does nothing.
     */
    val tabsReady = MutableStateFlow(false)
    /** Set once the home page has been shown (MainTabLazyProvider kind 0, on resume). */
    val homeVisible = MutableStateFlow(false)
    /**
     * Registered on the pager only inside the startup coroutine, so onDestroy unregisters it only
     * when tabsInitialized is true.
     */
    var pageChangeListener: b_2? = b_2(this, 4)
    /** True while the pager's adapter is being swapped for a new tab list. */
    var topViewReady = false
    /**
     * Starts as LOADING and becomes COMPLETED once the startup coroutine has built the adapter and
     * the tabs.
     */
    val loadingState = MutableStateFlow(SettlementMatch.LOADING)

    /**
     * Finds the type's position in the current tab list and switches the pager without animation.
     * A type not in the list gives -1 and returns, with no warning logged for MINIGAMES or TOOLS.
     * A found index is applied only when both the tab layout and the adapter are that large. For
     * example, index 3 with tabCount 4 and itemCount 3 is logged and ignored, and so is any index
     * before an adapter is set, since itemCount is then 0.
     */
    fun navigateTo(define: FragmentType) {
        val vm = viewModel
        val tabs = vm.tabs
        val index: Int
        if (!tabs.value.contains(define)) {
            index = -1
            if (define != FragmentType.MINIGAMES && define != FragmentType.TOOLS) {
                vm.logger.logRaw(android.util.Log.WARN, "navigateToDefine, navigateToDefine $define, over range.")
            }
        } else {
            index = tabs.value.indexOf(define)
        }
        if (index < 0) {
            return
        }
        logger.logRaw(android.util.Log.INFO, "changePosition, now Position: ${tabLayout.selectedTabPosition}, need change: $index")
        val itemCount = viewPager.adapter?.itemCount ?: 0
        if (index < tabLayout.tabCount && index < itemCount) {
            viewPager.setCurrentItem(index, false)
            return
        }
        logger.logRaw(android.util.Log.WARN, "changePosition, $index error, tabCount=${tabLayout.tabCount}, pageCount=$itemCount")
    }

    /**
     * Returns at once when no app id is pending. Otherwise it reuses the tracked attempt or starts
     * one with source "shortcut_restore" and stores its launchId, so later retries report to the
     * same attempt.
     */
    fun handleShortcut(source: String) {
        val decorView = window.decorView
        decorView.removeCallbacks(hideRunnable)
        decorView.removeCallbacks(showRunnable)
        shortcutHandoffPending = false
        val appId = pendingShortcutAppId ?: return
        val attempt = MiniGameReporter.findAttempt(miniGameLaunchId)
            ?: MiniGameReporter.startAttempt(vendor = "wechat", gameId = appId, source = "shortcut_restore")
                .also { miniGameLaunchId = it.launchId }
        // If the activity is not resumed, or is finishing or destroyed, the id stays pending. The
        // next runPendingShortcut from onResume or onPostResume retries it.
        val canHandoff = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) &&
            !isFinishing &&
            !isDestroyed
        if (!canHandoff) {
            logger.logRaw(android.util.Log.INFO, "shortcutHandoff appId=$appId action=postpone source=$source state=${lifecycle.currentState} finishing=$isFinishing destroyed=$isDestroyed")
            return
        }
        // When not logged in, the app id is recorded and the HostLogin stage is started. The
        // coroutine clears the guard and hands off only if login is now reported; if not, the id
        // stays pending for a later call.
        if (!LoginManager.isLoggedIn()) {
            if (lastShortcutAppId == appId) {
                logger.logRaw(android.util.Log.INFO, "shortcutHandoff appId=$appId action=skip reason=lookup_in_flight")
                return
            }
            logger.logRaw(android.util.Log.INFO, "shortcutHandoff appId=$appId loggedIn=false action=query")
            lastShortcutAppId = appId
            attempt.startStage("HostLogin")
            lifecycleScope.launch {
                lastShortcutAppId = null
                if (LoginManager.isLoggedIn()) {
                    launchShortcutHandoff(appId, attempt, null)
                }
            }
            return
        }
        logger.logRaw(android.util.Log.INFO, "shortcutHandoff appId=$appId loggedIn=true action=launch")
        launchShortcutHandoff(appId, attempt, null)
    }

    fun showErrorView() {
        homeLoadingView.visibility = View.GONE
        errorView.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The listener has to be added before super.onCreate, because fragment restoration happens
        // inside it.
        supportFragmentManager.addFragmentOnAttachListener(fragmentCallbacks)
        super.onCreate(savedInstanceState)
        // The collector starts before the startup coroutine, so it sees tabsReady change to true.
        lifecycleScope.launch {
            tabsReady.collect { ready ->
                if (ready) {
                    runPendingShortcut()
                }
            }
        }
        lifecycle.addObserver(LifecycleDispatcher(this, 3))
        // Saved state takes priority over the intent, because the shortcut extra is removed from
        // the intent below and only saved state carries it across recreation.
        miniGameLaunchId = savedInstanceState?.getString("mini_game_tech_launch_id")
            ?: intent.getStringExtra("mini_game_tech_launch_id")
        pendingShortcutAppId = savedInstanceState?.getString("pending_shortcut_app_id")
            ?: intent.getStringExtra("pending_shortcut_app_id")
        // Removed so later reads of this intent do not find the same shortcut id again.
        intent.removeExtra("pending_shortcut_app_id")
        setContentView(R.layout.pz_activity_main_loading)
        applyTransparentStatusBar()
        searchView.setOnClickListener(MainTabClickListener(this, 1))
        floatingButton.setOnClickListener(MainTabClickListener(this, 0))
        loader.load()

        AppBootstrap.log.logRaw(android.util.Log.INFO, "AppBootstrap splashOnCreate")
        AdjustReporter.doReport(ReportStage.start, null)
        AppBootstrap.log.logRaw(android.util.Log.INFO, "AppBootstrap splashOnCreate end")

        if (viewModel.startupConfig == null) {
            // Start the preloads ahead of the startup coroutine
            viewModel.toolsDeferred
            viewModel.miniGameDeferred
        }
        startupJob = lifecycleScope.launch {
            // The welcome dialog waits until the user agrees; the tab list needs the startup
            // config.
            StartupWelcomeCoroutine(this@ObsaTorMainActivity, 2).execute()
            viewModel.awaitStartupConfig()
            showPageLoading()
            // The adapter is filled from the view model's tab list before the mediator and the
            // page callback are attached to the pager.
            viewPager.adapter = FragmentTabAdapter(this@ObsaTorMainActivity).also {
                it.updateFragments(viewModel.tabs.value)
            }
            tabMediator = CarrierTabMediator(tabLayout, viewPager, LoginResultCallback(this@ObsaTorMainActivity)).also { it.attach() }
            pageChangeListener?.let { viewPager.registerOnPageChangeCallback(it) }
            updateTopView(viewModel.tabAt(viewModel.tabIndex))
            // Later tab lists and purchase recovery events are collected for the activity's life.
            launch { StartupWelcomeCoroutine(this@ObsaTorMainActivity, 0).execute() }
            launch { StartupWelcomeCoroutine(this@ObsaTorMainActivity, 1).execute() }
            // tabsInitialized has to be true before tabsReady changes, because the collector's
            // runPendingShortcut checks it. The held restore bundle is applied in between.
            loadingState.value = SettlementMatch.COMPLETED
            tabsInitialized = true
            pendingRestoreState?.let {
                pendingRestoreState = null
                restoreTabState(it)
            }
            tabsReady.value = true
            handleShortcut("onCreate")
        }
    }

    fun showPageLoading() {
        splashView.visibility = View.GONE
        mainContentView.visibility = View.VISIBLE
    }

    /**
     * Pager teardown is skipped when startup never finished, since the callback and the mediator
     * were never attached in that case.
     */
    override fun onDestroy() {
        supportFragmentManager.removeFragmentOnAttachListener(fragmentCallbacks)
        loader.destroy()
        if (tabsInitialized) {
            pageChangeListener?.let { viewPager.unregisterOnPageChangeCallback(it) }
            pageChangeListener = null
            tabMediator?.detach()
            tabMediator = null
        }
        super.onDestroy()
        logger.logRaw(android.util.Log.INFO, "onDestroy, 清除完成.")
    }

    /**
     * A new shortcut id replaces the pending one along with its launch id. If the launch id extra
     * is missing, the launch id becomes null and a new attempt starts later. The handoff itself is
     * picked up by the resume that follows.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val shortcutAppId = intent.getStringExtra("pending_shortcut_app_id")
        if (shortcutAppId != null) {
            pendingShortcutAppId = shortcutAppId
            miniGameLaunchId = intent.getStringExtra("mini_game_tech_launch_id")
            intent.removeExtra("pending_shortcut_app_id")
        }
        // Waits for the startup job, so navigateTo sees the tab list and the adapter; with no job,
        // join is skipped.
        lifecycleScope.launch {
            startupJob?.join()
            if (intent.getBooleanExtra("select_boost_tab", false)) {
                navigateTo(FragmentType.BOOST)
            }
        }
    }

    /**
     * 扫描快捷方式，把目标不是 SplashActivity（或缺少 CLEAR_TOP）的快捷方式改为指向 SplashActivity。
     */
    override fun onPostResume() {
        super.onPostResume()
        DisplayUtils.apply(this)
        val log = ShortcutCenter.log
        // Scans pinned shortcuts until ShortcutCenter.targetsUpdated is set. An exception is only
        // logged and leaves the flag false, so the scan runs again on the next post-resume.
        if (ShortcutCenter.isSupported() && !ShortcutCenter.targetsUpdated) {
            runCatching {
                val allShortcuts = ShortcutManagerCompat.getShortcuts(this, ShortcutManagerCompat.FLAG_MATCH_PINNED)
                val fixedShortcuts = allShortcuts.mapNotNull { info ->
                    val intent = info.intent
                    val className = intent.component?.className
                    // A target of MiniGameShortcutActivity or the named external launcher class
                    // always needs fixing. A SplashActivity target needs fixing only when
                    // CLEAR_TOP is missing, and any other class is left alone.
                    val needsFix = ((className == MiniGameShortcutActivity::class.java.name) ||
                            (className == "com.tencent.wechat.weapp.activity.GameShortcutLauncherActivity") ||
                            (className == SplashActivity::class.java.name)) &&
                            (className != SplashActivity::class.java.name ||
                                    (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP) == 0)
                    if (needsFix) {
                        // Preserve target appId if present; otherwise fallback to the shortcutId.
                        val appId = intent.getStringExtra("shortcut_appId")?.takeIf { !it.isBlank() } ?: info.id
                        val newIntent = Intent(intent)
                            .setClass(this, SplashActivity::class.java)
                            .putExtra("shortcut_appId", appId)
                            .putExtra("shortcut_fromShortcut", true)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

                        ShortcutInfoCompat.Builder(info)
                            .setIntent(newIntent)
                            .build()
                    } else {
                        null
                    }
                }
                // An empty list counts as done, so shortcuts that are already correct are not
                // scanned again; otherwise the flag takes the result of updateShortcuts.
                ShortcutCenter.targetsUpdated =
                    fixedShortcuts.isEmpty() || ShortcutManagerCompat.updateShortcuts(this, fixedShortcuts)
                log.logRaw(
                    android.util.Log.INFO,
                    "shortcut targets updated: count=${fixedShortcuts.size}, success=${ShortcutCenter.targetsUpdated}"
                )
            }.exceptionOrNull()?.let {
                log.logThrowable(android.util.Log.WARN, "shortcut target update failed", it)
            }
        }

        runPendingShortcut()
    }

    /**
     * super is not called here; restoreTabState calls it, which delays the framework's restore
     * until the tabs exist.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Unwraps a bundle that was saved as pending during an earlier recreation; otherwise the
        // whole saved state is used.
        val restoreState = savedInstanceState.getBundle("main_tab_pending_restore") ?: savedInstanceState
        if (tabsInitialized) {
            restoreTabState(restoreState)
        } else {
            pendingRestoreState = restoreState
        }
    }

    /**
     * Matches the saved tab by enum name rather than by index, so a changed tab order still
     * selects the same type. An unknown name falls back to INITIAL_TAB_INDEX.
     */
    fun restoreTabState(state: Bundle) {
        super.onRestoreInstanceState(state)
        val selectedTabName = state.getString("main_tab_selected_define")
        if (selectedTabName != null) {
            val tabs = viewModel.tabs.value
            val selectedPos = tabs.indexOfFirst { it.name == selectedTabName }.takeIf { it >= 0 }
            viewPager.currentItem = selectedPos ?: INITIAL_TAB_INDEX
        }
        val vm = viewModel
        val currentItem = viewPager.currentItem
        // currentTab is read with the view model's previous tabIndex before tabIndex is set to the
        // pager position. The top view then uses the new index.
        val tab = vm.tabAt(vm.tabIndex)
        vm.currentTab = tab
        vm.tabIndex = currentItem
        updateTopView(viewModel.tabAt(viewModel.tabIndex))
    }

    /**
     * Posted to the decor view so the handoff runs on a later main-loop turn, not inside the
     * lifecycle callback. Both onResume and onPostResume call this, so several handleShortcut
     * calls can be queued. Once launchShortcutHandoff clears pendingShortcutAppId, the later calls
     * return early.
     */
    fun runPendingShortcut() {
        if (tabsInitialized && pendingShortcutAppId != null) {
            window.decorView.post(Runnable { handleShortcut("resume") })
        }
    }

    override fun onResume() {
        super.onResume()
        ActivityState.paused = false
        runPendingShortcut()
        GooglePayManager.onActivityResumed(this)
    }

    /**
     * The selected tab is stored by enum name only after the tabs are initialized. The launch id,
     * the pending shortcut id and any held restore bundle are kept, so they survive recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("mini_game_tech_launch_id", miniGameLaunchId)
        pendingShortcutAppId?.let { outState.putString("pending_shortcut_app_id", it) }
        pendingRestoreState?.let { outState.putBundle("main_tab_pending_restore", it) }
        if (tabsInitialized) {
            val vm = viewModel
            val idType = vm.tabAt(vm.tabIndex)
            outState.putString("main_tab_selected_define", idType.name)
        }
    }

    /**
     * Clears the pending id before starting the shortcut activity. If the HostLogin stage was
     * never started, because the user was already logged in, it is recorded as a finished,
     * successful stage.
     */
    fun launchShortcutHandoff(appId: String, attempt: MiniGameTracker, commercialType: Int?) {
        pendingShortcutAppId = null
        if (!attempt.hasStage("HostLogin")) {
            attempt.startStage("HostLogin").finish(params = mapOf("already_logged_in" to "1"), success = true)
        }
        logger.logRaw(android.util.Log.INFO, "shortcut handoff start: appId=$appId taskId=$taskId commercial=$commercialType")
        try {
            val intent = Intent(this, MiniGameShortcutActivity::class.java)
            intent.putExtra("shortcut_appId", appId)
            intent.putExtra("shortcut_host_ready", true)
            intent.putExtra("mini_game_tech_launch_id", attempt.launchId)
            if (commercialType != null) {
                intent.putExtra("shortcut_commercial_type", commercialType.toInt())
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            startActivity(intent)
        } catch (e: Throwable) {
            attempt.finish(false, "CLIENT_SHORTCUT_HANDOFF_FAILED", e.javaClass.simpleName)
            pendingShortcutAppId = appId
            shortcutHandoffPending = false
            ShortcutCenter.markPending(appId, "main_handoff:" + e.message)
            logger.logErrorWithStack("shortcut handoff failed: appId=$appId", e)
        }
    }

    /**
     * Branches on the tab's ordinal; ordinals 0 to 4 have layouts and any other throws. The search
     * view is hidden only for ME. The floating button shows only for BOOST, while the boost view
     * shows for every other tab. The title is empty for BOOST and comes from titleProvider(true)
     * otherwise.
     */
    fun updateTopView(tab: FragmentType) {
        logger.logRaw(android.util.Log.INFO, "updateTopView, $tab")
        when (tab.ordinal) {
            0 -> {
                showPageLoading()
                homeLoadingView.visibility = View.VISIBLE
                errorView.visibility = View.GONE
            }
            1 -> {
                splashView.visibility = View.VISIBLE
                mainContentView.visibility = View.GONE
                showErrorView()
            }
            2, 3, 4 -> {
                showPageLoading()
                showErrorView()
            }
            else -> throw NoWhenBranchMatchedException()
        }
        val isBoost = tab == FragmentType.BOOST
        searchView.visibility = if (tab == FragmentType.ME) View.GONE else View.VISIBLE
        floatingButton.visibility = if (isBoost) View.VISIBLE else View.GONE
        boostView.visibility = if (!isBoost) View.VISIBLE else View.GONE
        toolbar.title = if (isBoost) "" else tab.titleProvider(true)
    }
}
