/*
 * Hosts a grid of recommended games that the view model fills page by page. Pull-to-refresh and
 * the error view's retry both go through refreshData. The adapter holder's load-more callback
 * calls loadMore, which also shows a loading state in the list. Games and page state from the view
 * model are routed to RecommendStateHandler, and resume and pause report an impression event and a
 * page-out event tagged with pageTrack.
 */
package com.obsator.page.recommend

import adapters.AdapterHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.k0
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obsator.R
import com.obsator.page.BaseFragment
import com.obsator.page.view.ErrorView
import app.util5.RecommendStateHandler
import app.util5.RecommendViewModel
import app.minigame.adapter.MultiItemGameAdapter
import kotlinx.coroutines.launch
import app.log.VerificationLogger
import app.paging.state.LoadStateLoading
import app.report.BannerSource
import app.report.DialogTags
import app.report.EventAction
import app.report.ObsaTorReporter as EventReporter
import app.state.InstallEventType
import track.PageTrack

class RecommendFragment : BaseFragment() {

    val logger = VerificationLogger("RecommendFragmentLog")

    val gamesRecyclerView by lazy { rootView.findViewById<RecyclerView>(R.id.rv_games) }

    val errorView by lazy { rootView.findViewById<ErrorView>(R.id.ev_error) }

    /**
     * Built on first use with exposureTracker and a load-more callback that passes this fragment
     * to loadMore.
     */
    val adapterHolder by lazy { AdapterHolder(exposureTracker) { loadMore(this) } }

    // Its JVM getter is named apart from getRefreshLayout() below, which returns the same view.
    @get:JvmName("refreshLayoutView")
    private val refreshLayout by lazy { rootView.findViewById<SwipeRefreshLayout>(R.id.refresh_layout) }

    val viewModel by lazy { ViewModelProvider(this)[RecommendViewModel::class.java] }

    val exposureTracker = MultiItemGameAdapter()

    /**
     * Starts with no source and an empty name; onCreateView switches both to the recommend values
     * before any resume report reads them.
     */
    private val pageTrack = PageTrack().apply {
        this.source = BannerSource.none
        this.name = ""
    }

    /**
     * Set in onCreateView; every lazy view above reads it, so none of them may be touched before
     * then.
     */
    lateinit var rootView: View

    fun getRefreshLayout() = refreshLayout

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(
            R.layout.pz_fragment_recommond,
            container,
            false
        )
        getRefreshLayout().setOnRefreshListener {
            refreshData()
        }
        gamesRecyclerView.apply {
            val gridLayoutManager = GridLayoutManager(requireActivity(), 3)
            // Three spans per row; the span lookup decides how many of them each item takes.
            gridLayoutManager.spanSizeLookup = k0(1)
            layoutManager = gridLayoutManager
            adapter = adapterHolder.adapter
        }
        errorView.setOnRetryClickListener {
            refreshData()
        }
        pageTrack.source = BannerSource.recommend
        pageTrack.name = "recommend"

        // Returning the insets untouched from this listener replaces the list's own inset handling
        // while passing the insets on unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(gamesRecyclerView) { _, insets -> insets }

        viewModel.TAG.log(4, "initFetch, index: ${viewModel.repository.index}")
        // Initial load, tagged pageInit; refreshData and loadMore pass refresh and loadMore
        // instead.
        viewModel.refresh(InstallEventType.pageInit)
        viewLifecycleOwner.lifecycleScope.launch { }

        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed
        // and are added again if it is recreated.
        viewModel.games.observe(viewLifecycleOwner) { value ->
            RecommendStateHandler(this, 1).invoke(value)
        }
        viewModel.pageState.observe(viewLifecycleOwner) { state ->
            RecommendStateHandler(this, 0).invoke(state)
        }
        viewLifecycleOwner.lifecycleScope.launch { }
        return rootView
    }

    override fun onResume() {
        super.onResume()
        EventReporter.report("dt_imp/recommend/scene", com.bumptech.glide.f.A(pageTrack.name, DialogTags.scene, EventAction.imp, pageTrack.source, ""))
    }

    override fun onPause() {
        super.onPause()
        EventReporter.report("dt_pgout/recommend", com.bumptech.glide.f.A(pageTrack.name, DialogTags.scene, EventAction.pageOut, pageTrack.source, ""))
    }

    fun refreshData() {
        viewModel.TAG.log(4, "refreshFetch, index: ${viewModel.repository.index}")
        viewModel.refresh(InstallEventType.refresh)
        viewLifecycleOwner.lifecycleScope.launch { }
    }

    companion object {
        /**
         * Reached from the adapter holder's callback; after asking the view model for the next
         * load, it sets the list's footer state to loading.
         */
        fun loadMore(fragment: RecommendFragment) {
            fragment.viewModel.apply {
                TAG.log(4, "loadMore, index: ${repository.index}")
                refresh(InstallEventType.loadMore)
            }
            fragment.adapterHolder.loadState.setLoadState(LoadStateLoading.LOADING)
        }
    }
}
