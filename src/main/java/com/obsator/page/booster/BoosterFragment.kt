/*
 * Hosts the booster page: a pull-to-refresh game list with error, empty and no-network states,
 * plus an ad banner slot. onCreateView inflates the layout, wires the views, asks the view model
 * for the first page and observes its state and events along with the shared network state.
 * Lifecycle callbacks keep the two change listeners registered only between onStart and onStop,
 * re-check device connectivity on each resume and send page impression and page-out reports. The
 * shared NodeStore.networkConnected flag decides whether the error banner shows and whether
 * pull-to-refresh is enabled.
 */
package com.obsator.page.booster

import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ads.banner.AdProvider
import app.core.AppContext
import bannerload.BannerLoadTask
import app.boost.state.StatusViewModel
import app.state.InstallEventType
import app.booster.task2.BoosterObserver
import app.booster.task2.TaskRunnable
import app.accelerate.result.ActivityTask
import app.booster.task2.BoosterViewModel
import app.booster.task2.BoosterViewProvider
import app.booster.task2.ObserverWrapper
import boostnet.BoostingChangeListeners
import boostnet.SecondaryChangeListeners
import app.dispatch4.ClickDispatcher
import com.obsator.R
import com.obsator.page.BaseFragment
import com.obsator.page.view.BannerView
import com.obsator.page.view.EmptyMatchView
import com.obsator.page.view.ErrorView
import app.minigame.adapter.MultiItemGameAdapter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import app.log.LogUtils
import app.log.VerificationLogger
import netutil.connectivityManager
import app.report3.NetworkErrorReportUtils
import app.booster2.BoosterState
import app.soltezo.NodeStore
import track.PageTrack
import androidx.core.view.WindowInsetsCompat
import app.report.BannerSource
import app.report.EventAction
import app.report.ObsaTorReporter
import app.report.DialogTags

class BoosterFragment : BaseFragment() {
    val logger = VerificationLogger("BoosterFragmentLog")

    /**
     * Assigned in onCreateView; reading bannerContent before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rootView: View
    val gamesRecyclerView by lazy { BoosterViewProvider(this, 2).invoke() as RecyclerView }
    val swipeRefreshLayout by lazy {
        BoosterViewProvider(this, 3).invoke() as SwipeRefreshLayout
    }
    val errorView by lazy {
        BoosterViewProvider(this, 4).invoke() as ErrorView
    }
    val emptyView by lazy {
        BoosterViewProvider(this, 5).invoke() as EmptyMatchView
    }
    val networkErrorBanner by lazy {
        BoosterViewProvider(this, 6).invoke() as View
    }
    val bannerViewModel by lazy {
        BoosterViewProvider(this, 7).invoke() as StatusViewModel
    }

    val viewModel by lazy {
        BoosterViewProvider(this, 8).invoke() as BoosterViewModel
    }
    /**
     * One adapter per fragment instance; it is attached to the list in onCreateView.
     */
    val adapter = MultiItemGameAdapter()
    var bannerHelper: AdProvider? = null
    var window: Window? = null
    /**
     * Starts with no source and an empty name; onCreateView fills both in, and onResume and
     * onPause report with them.
     */
    val pageReport = PageTrack().apply {
        source = BannerSource.none
        name = ""
    }

    /**
     * Bound to the main looper, so tasks posted from checkAndSyncNetworkStatus run on the UI
     * thread after the current callback returns.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    val bannerContent: FrameLayout
        get() = rootView.findViewById(R.id.banner_content)

    /**
     * The type is only logged; every call shows errorView with the load-end text and hides both
     * the empty view and the list container.
     */
    fun refreshEmptyView(type: InstallEventType) {
        logger.logRaw(4, "refreshEmptyView, $type")

        errorView.setErrorText(context?.getString(R.string.brvah_load_end) ?: "")
        errorView.visibility = View.VISIBLE
        emptyView.visibility = View.GONE
        swipeRefreshLayout.visibility = View.GONE
    }

    /**
     * Created once per fragment, so add and remove act on the same instance and the contains
     * checks compare like with like.
     */
    val boostingNetChangeListener = BoosterObserver(
        this,
        4
    )
    val secondaryBoostingNetChangeListener =
        BoosterObserver(
            this,
            0,
        )

    /**
     * Called from both onCreateView and onStart, so the contains checks stop the same listener
     * from being added twice to either shared list.
     */
    fun addBoostingNetChangeListeners() {
        val listeners = BoostingChangeListeners.listeners
        if (listeners.contains(boostingNetChangeListener)) {
            BoostingChangeListeners.logger.logRaw(
                4,
                "addBoostingNetChangeListener, ${boostingNetChangeListener.hashCode()} already in list, ignore."
            )
        } else {
            listeners.add(boostingNetChangeListener)
        }
        val secondaryListeners = SecondaryChangeListeners.listeners
        if (secondaryListeners.contains(secondaryBoostingNetChangeListener)) {
            SecondaryChangeListeners.logger.logRaw(
                4,
                "addBoostingNetChangeListener, ${secondaryBoostingNetChangeListener.hashCode()} already in list, ignore."
            )
            // This is already the last step, so the early return changes nothing beyond skipping
            // the add.
            return
        }
        secondaryListeners.add(secondaryBoostingNetChangeListener)
    }


    fun updateNetworkErrorBanner() {
        // pageState is read only for the log line.
        val pageState = viewModel.state.value
        val isNetworkError = !NodeStore.networkConnected
        logger.logRaw(3, "updateNetworkErrorBanner: isNetworkError=$isNetworkError, pageState=$pageState, networkConnected=${NodeStore.networkConnected}")

        if (isNetworkError) {
            networkErrorBanner.visibility = View.VISIBLE
            // post defers the task until the banner has been attached and laid out after becoming
            // visible.
            networkErrorBanner.post(TaskRunnable(this, 0))

            // Pull-to-refresh is turned off while offline and turned back on in the connected
            // branch.
            swipeRefreshLayout.isEnabled = false
        } else {
            networkErrorBanner.visibility = View.GONE
            // The safe cast skips the margin reset when the container's layout params carry no
            // margins.
            val layoutParams = swipeRefreshLayout.layoutParams as? ViewGroup.MarginLayoutParams
            layoutParams?.let {
                it.topMargin = 0
                swipeRefreshLayout.layoutParams = it
            }
            swipeRefreshLayout.isEnabled = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflation must come first, because bannerContent and the banner setup below read
        // rootView.
        rootView = inflater.inflate(R.layout.pz_fragment_booster, container, false)
        swipeRefreshLayout.setOnRefreshListener { viewModel.requestPage(InstallEventType.refresh) }
        gamesRecyclerView.adapter = adapter
        gamesRecyclerView.layoutManager = LinearLayoutManager(context)
        // The list's bottom padding follows the navigation bar, e.g. a 48px bar gives 48px
        // padding. Returning the insets unchanged leaves them available to other listeners.
        ViewCompat.setOnApplyWindowInsetsListener(
            gamesRecyclerView,
            { v, insets -> v.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom); insets }
        )
        errorView.setOnRetryClickListener(BoosterViewProvider(this, 1))
        errorView.setErrorText(AppContext.get().getString(R.string.network_error))
        errorView.setBtnText(AppContext.get().getString(R.string.refresh))

        emptyView.setOnRetryClickListener(BoosterViewProvider(this, 0))
        emptyView.setErrorText(AppContext.get().getString(R.string.empty_game_match))
        emptyView.setBtnText(AppContext.get().getString(R.string.go))

        networkErrorBanner.setOnClickListener(
            ClickDispatcher(this, 19)
        )

        // The first page is requested before the observers are added. LiveData still hands the
        // latest state to each new observer, so no result is missed.
        viewModel.requestPage(InstallEventType.pageInit)
        BoosterState.listeners.add(viewModel.refreshListener)
        viewLifecycleOwner.lifecycleScope.launch {
            androidx.compose.foundation.lazy.layout.x0(this@BoosterFragment, null, 16).invoke(this)
        }
        // All three observers are bound to viewLifecycleOwner, so they stop when the view is
        // destroyed and are added again on the next onCreateView.
        viewModel.state.observe(
            viewLifecycleOwner,
            ObserverWrapper(
                BoosterObserver(
                    this,
                    1
                ),
                0
            )
        )
        viewModel.event.observe(
            viewLifecycleOwner,
            ObserverWrapper(
                BoosterObserver(
                    this,
                    2
                ),
                0
            )
        )
        NodeStore.networkStateView.observe(
            viewLifecycleOwner,
            ObserverWrapper(
                BoosterObserver(
                    this,
                    3
                ),
                0
            )
        )

        // Banner setup: the container starts hidden, and the load task receives both containers, a
        // fresh full-size BannerView and the banner state for the rest of the work.
        val bannerOwner = viewLifecycleOwner
        val provider = bannerHelper
        val fragmentView = rootView.findViewById<FrameLayout>(R.id.banner_container)

        val viewView = bannerContent
        val root =
            BannerView(requireContext())
        root.updatePadding(0, 0, 0, 0)
        root.setLayoutParams(
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        val bannerState = bannerViewModel.state
        fragmentView.visibility = View.GONE
        // Without an ad provider the banner is treated as not loaded.
        val bannerFlow = provider?.adInfo ?: flowOf(false)
        // Launched in the view lifecycle scope, so the load is cancelled together with the view.
        bannerOwner.lifecycleScope.launch(
            block = BannerLoadTask(
                bannerOwner,
                bannerFlow,
                provider,
                viewView,
                this,
                root,
                fragmentView,
                bannerState,
                null
            )
        )

        pageReport.source = BannerSource.booster
        pageReport.name = "booster"
        // The listeners are added here as well as in onStart; the duplicate check makes the second
        // call a no-op.
        addBoostingNetChangeListeners()

        // Hands the current shared flag to the error reporter when the view is created.
        NetworkErrorReportUtils.setNetworkStatus(NodeStore.networkConnected)
        return rootView
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView while the view tree still exists. The banner container
        // is then emptied.
        bannerHelper?.showIn(bannerContent)
        bannerContent.removeAllViews()
        super.onDestroyView()
    }

    override fun onDetach() {
        // Both references are dropped once the fragment leaves its host.
        bannerHelper = null
        window = null
        super.onDetach()
    }

    override fun onPause() {
        logger.logRaw(4, "onPause, ")
        super.onPause()
        // The page-out report uses the same name and source as the impression report in onResume.
        val pageName = pageReport.name
        val source = pageReport.source
        ObsaTorReporter.report(
            "dt_pgout/booster",
            com.bumptech.glide.f.A(pageName, DialogTags.scene, EventAction.pageOut, source, "")
        )
    }

    override fun onResume() {
        super.onResume()

        logger.logRaw(4, "onResume, ")
        val pageName = pageReport.name
        val source = pageReport.source
        ObsaTorReporter.report(
            "dt_imp/booster/scene",
            com.bumptech.glide.f.A(pageName, DialogTags.scene, EventAction.imp, source, "")
        )

        // The sync only posts its update, so the banner refresh on the next line still sees the
        // old shared flag. A corrected value takes effect only when the posted task runs.
        checkAndSyncNetworkStatus()

        updateNetworkErrorBanner()
    }

    // Keeps the global network flag in line with the device's actual connectivity.
    private fun checkAndSyncNetworkStatus() {
        try {
            // A detached fragment has no context, so the check is skipped.
            val context = context ?: return
            // Stays false if the lookup below throws, so an exception counts as "offline".
            var actualNetworkConnected = false

            try {
                val connectivityManager = context.connectivityManager
                // API 28 and lower need an active NetworkInfo in CONNECTED state. Newer levels
                // only need a non-null active network.
                actualNetworkConnected = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    val activeNetworkInfo = connectivityManager.activeNetworkInfo
                    activeNetworkInfo != null && activeNetworkInfo.state == NetworkInfo.State.CONNECTED

                } else {
                    connectivityManager.activeNetwork != null
                }
            } catch (e: Exception) {
                LogUtils.debug("s1", e.message ?: "")
            }

            val globalNetworkConnected = NodeStore.networkConnected
            logger.logRaw(3, "checkAndSyncNetworkStatus: actual=$actualNetworkConnected, global=$globalNetworkConnected")

            // A task is posted only when the two values disagree. Matching values leave the shared
            // state as it is.
            when {
                actualNetworkConnected && !globalNetworkConnected -> {
                    logger.logRaw(4, "checkAndSyncNetworkStatus: 检测到网络已恢复，同步全局状态")
                    mainHandler.post(ActivityTask(true, this))
                }

                !actualNetworkConnected && globalNetworkConnected -> {
                    logger.logRaw(4, "checkAndSyncNetworkStatus: 检测到网络已断开，同步全局状态")
                    mainHandler.post(ActivityTask(false, this))
                }
            }
        } catch (e: Exception) {
            logger.logRaw(5, "checkAndSyncNetworkStatus: 检查网络状态失败: ${e.message}")
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so the listeners are registered only while the fragment is started.
        addBoostingNetChangeListeners()
    }

    /**
     * The listeners are removed before super.onStop. The contains checks turn a second removal
     * into a logged no-op.
     */
    override fun onStop() {
        val listeners = BoostingChangeListeners.listeners
        if (!listeners.contains(boostingNetChangeListener)) {
            BoostingChangeListeners.logger.logRaw(
                4,
                "removeBoostingNetChangeListener, ${boostingNetChangeListener.hashCode()} not in list, ignore."
            )
        } else {
            listeners.remove(boostingNetChangeListener)
        }
        val secondaryListeners = SecondaryChangeListeners.listeners
        if (!secondaryListeners.contains(secondaryBoostingNetChangeListener)) {
            SecondaryChangeListeners.logger.logRaw(
                4,
                "removeBoostingNetChangeListener, ${secondaryBoostingNetChangeListener.hashCode()} not in list, ignore."
            )
        } else {
            secondaryListeners.remove(secondaryBoostingNetChangeListener)
        }
        super.onStop()
    }
}
