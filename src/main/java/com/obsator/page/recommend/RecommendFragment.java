/*
 * Builds the recommended games page. w inflates the layout, sets up a three-column grid, swipe
 * refresh and error retry, marks the scene as recommend and asks RecommendViewModel for the first
 * page. It then observes the model's list and state data with owner m() and starts two
 * RecommendCoroutine tasks in a scope from that owner. Refresh and load-more use the same
 * dispatchAction path with a different PageLoadSource, and C and D report page-out and impression
 * events from sceneInfo.
 */
package com.obsator.page.recommend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.a1_2;
import androidx.fragment.app.w0_2;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.u_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import analytics.ActionType;
import analytics.EventType;
import analytics.PageType;
import analytics.Reporter;
import async.TaskLauncher;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import feed.RecommendCoroutine;
import app.recommend.RecommendLazyProvider;
import app.recommend.RecommendObserver;
import games.GameAdapterPair;
import loading.PageLoadSource;
import app.log.Logger2;
import observe.LambdaObserver;
import report.PageReportInfo;
import status.LoadStatus;
import report.EventMapBuilder;

import com.obsator.R;
import com.obsator.page.BaseFragment;
import com.obsator.page.adapter.MultiItemGameAdapter;
import com.obsator.page.view.ErrorView;

import java.util.List;

/**
 * 推荐
 */
@StabilityInferred(parameters = 0)
public final class RecommendFragment extends BaseFragment {

    /**
     * Page type and scene name for the reports; they are none and empty until w sets them to
     * recommend.
     */
    public final PageReportInfo sceneInfo;
    /**
     * Set in w right after inflation and returned as the page view.
     */
    public View rootView;

    public final Logger2 logger = new Logger2("RecommendFragmentLog");
    public final MultiItemGameAdapter adapter = new MultiItemGameAdapter(0);

    /**
     * Each lazy resolves through RecommendLazyProvider with its own index on the first getValue,
     * then keeps that value.
     */
    public final Lazy recyclerView$delegate = LazyKt.lazy(new RecommendLazyProvider(this, 0));

    public final Lazy errorView$delegate = LazyKt.lazy(new RecommendLazyProvider(this, 1));

    public final Lazy gameAdapterHolder$delegate = LazyKt.lazy(new RecommendLazyProvider(this, 2));
    public final Lazy swipeRefresh$delegate = LazyKt.lazy(new RecommendLazyProvider(this, 3));

    public final Lazy noticeHolder$delegate = LazyKt.lazy(new RecommendLazyProvider(this, 4));

    public final Lazy extraHolder$delegate = LazyKt.lazy(new RecommendLazyProvider(this, 5));

    public final Lazy viewModel$delegate = LazyKt.lazy(new RecommendLazyProvider(this, 6));

    public RecommendFragment() {
        PageReportInfo info = new PageReportInfo(16, false);
        info.pageType = PageType.none;
        info.sceneName = "";
        this.sceneInfo = info;
    }

    /**
     * Load-more entry point: logs the current paging index and dispatches loadMore. It then sets
     * the load-more footer to LOADING at once, because dispatchAction only launches the fetch and
     * returns.
     */
    public static final void loadMore(RecommendFragment recommendFragment) {
        RecommendViewModel recommendViewModel = (RecommendViewModel) recommendFragment.viewModel$delegate.getValue();
        recommendViewModel.logger.log(4, "loadMore, index: " + recommendViewModel.getDataSource().index);
        recommendViewModel.dispatchAction(PageLoadSource.loadMore);
        GameAdapterPair gameAdapterPair = (GameAdapterPair) recommendFragment.gameAdapterHolder$delegate.getValue();
        LoadStatus status = LoadStatus.LOADING;
        gameAdapterPair.loadMoreHelper.setStatus(status);
    }

    @Override
    public final void C() {
        this.F = true;
        PageReportInfo info = this.sceneInfo;
        info.getClass();
        List events = Reporter.events;
        Reporter.report("dt_pgout/recommend", EventMapBuilder.build((String) info.sceneName, ActionType.scene, EventType.pageOut, (PageType) info.pageType, ""));
    }

    @Override
    public final void D() {
        this.F = true;
        PageReportInfo info = this.sceneInfo;
        info.getClass();
        List events = Reporter.events;
        Reporter.report("dt_imp/recommend/scene", EventMapBuilder.build((String) info.sceneName, ActionType.scene, EventType.imp, (PageType) info.pageType, ""));
    }

    /**
     * Same path as the initial fetch in w but with the refresh source; starts RecommendCoroutine
     * variant 2 again in the scope from m().
     */
    public final void refreshData() {
        RecommendViewModel recommendViewModel = (RecommendViewModel) this.viewModel$delegate.getValue();
        recommendViewModel.logger.log(4, "refreshFetch, index: " + recommendViewModel.getDataSource().index);
        recommendViewModel.dispatchAction(PageLoadSource.refresh);
        TaskLauncher.start(i0_2.d(m()), null, null, new RecommendCoroutine(this, null, 2), 3);
    }

    public final SwipeRefreshLayout getSwipeRefresh() {
        return (SwipeRefreshLayout) this.swipeRefresh$delegate.getValue();
    }

    @Override
    public final View w(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching; the returned view becomes the page.
        View inflate = layoutInflater.inflate(R.layout.pz_fragment_recommond, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.rootView = inflate;
        getSwipeRefresh().setOnRefreshListener(new a1_2(this, 16));
        Object gridDefaults = GridLayoutManager.P;
        L();
        // Three columns; the span lookup lets positions 0 to 2 share the first row and gives every
        // later item a full row of 3.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(3);
        gridLayoutManager.K = new RecommendFragment$initAdapter$1();
        ((RecyclerView) this.recyclerView$delegate.getValue()).setLayoutManager(gridLayoutManager);
        ((RecyclerView) this.recyclerView$delegate.getValue()).setAdapter(((GameAdapterPair) this.gameAdapterHolder$delegate.getValue()).adapter);
        ((ErrorView) this.errorView$delegate.getValue()).setOnRetryClickListener(new RecommendLazyProvider(this, 7));
        // Set before the first fetch, so reports from this point on name the recommend page.
        PageReportInfo info = this.sceneInfo;
        info.getClass();
        info.pageType = PageType.recommend;
        info.sceneName = "recommend";
        RecommendViewModel recommendViewModel = (RecommendViewModel) this.viewModel$delegate.getValue();
        recommendViewModel.logger.log(4, "initFetch, index: " + recommendViewModel.getDataSource().index);
        // The initial load uses pageInit; the logged index is read before the dispatch.
        recommendViewModel.dispatchAction(PageLoadSource.pageInit);
        TaskLauncher.start(i0_2.d(m()), null, null, new RecommendCoroutine(this, null, 2), 3);
        u_2 listData = ((RecommendViewModel) this.viewModel$delegate.getValue()).listData;
        w0_2 owner = m();
        RecommendObserver listObserver = new RecommendObserver(this, 0);
        // Registered after the first dispatch: list updates go to RecommendObserver 0 and state
        // updates to RecommendObserver 1, both bound to m().
        listData.e(owner, new LambdaObserver(1, listObserver));
        u_2 stateData = ((RecommendViewModel) this.viewModel$delegate.getValue()).stateData;
        w0_2 stateOwner = m();
        RecommendObserver stateObserver = new RecommendObserver(this, 1);
        stateData.e(stateOwner, new LambdaObserver(1, stateObserver));
        // A second RecommendCoroutine, variant 1, is started after the observers.
        TaskLauncher.start(i0_2.d(m()), null, null, new RecommendCoroutine(this, null, 1), 3);
        // rootView was assigned just after inflation, so this returns it; the throw only covers an
        // unset property.
        View view = this.rootView;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rootView");
        throw null;
    }
}
