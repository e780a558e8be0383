/*
 * Builds values for RecommendFragment's lazily created members. View lookups go through the
 * fragment's rootView, so they can only run once that view is assigned. Other ids build the
 * adapter pair with an auto-loading footer or obtain one of two view models, and any unlisted id
 * triggers a refresh. invoke keeps no cache and redoes the work on every call.
 */
package app.recommend;

import android.view.View;

import androidx.fragment.app.TrailingLoadCallback;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.InitializerViewModelFactory;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter4.loadState.trailing.DefaultTrailingLoadStateAdapter;
import com.obsator.ObsaTorApp;
import com.obsator.R;
import com.obsator.cleanarch.presentation.IdGetBannerUserCase;
import com.obsator.cleanarch.presentation.viewmodel.BannerViewModel;
import com.obsator.page.adapter.MultiItemGameAdapter;
import com.obsator.page.recommend.RecommendFragment;
import com.obsator.page.recommend.RecommendViewModel;
import com.obsator.page.view.BannerView;
import com.obsator.page.view.ErrorView;

import account.BannerUserInfo;
import adapterhelper.GameAdapterPair;
import banner.BannerRequestParam;
import kotlin.jvm.functions.Function0;
import app.core.AppContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import app.viewmodel.ViewModelFactories;

// Lazy initializers of RecommendFragment; the id selects which value is produced.
public final class RecommendLazyProvider implements Function0 {

    /**
     * 0, 1, 3 and 4 look up views, 2 builds the adapter pair, 5 and 6 obtain view models, and any
     * other value refreshes the data.
     */
    public final int id;
    public final RecommendFragment fragment;

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // A null rootView means the view is not created yet; the Kotlin helper always
                // throws, so the throw null after it is never reached.
                View view = this.fragment.rootView;
                if (view != null) {
                    return (RecyclerView) view.findViewById(R.id.games_rv);
                }
                Intrinsics.throwUninitializedPropertyAccessException("rootView");
                throw null;
            case 1:
                View view2 = this.fragment.rootView;
                if (view2 != null) {
                    return (ErrorView) view2.findViewById(R.id.error_view);
                }
                Intrinsics.throwUninitializedPropertyAccessException("rootView");
                throw null;
            case 2:
                RecommendFragment recommendFragment = this.fragment;
                MultiItemGameAdapter multiItemGameAdapter = recommendFragment.adapter;
                Intrinsics.checkNotNullParameter(multiItemGameAdapter, "contentAdapter");
                // With auto load-more on, the trailing callback fires as the list end is reached,
                // without a tap on the footer.
                TrailingLoadCallback trailingLoadCallback = new TrailingLoadCallback(recommendFragment, 22);
                DefaultTrailingLoadStateAdapter defaultTrailingLoadStateAdapter = new DefaultTrailingLoadStateAdapter(0);
                defaultTrailingLoadStateAdapter.onTrailingListener = trailingLoadCallback;
                defaultTrailingLoadStateAdapter.isAutoLoadMore = true;
                return new GameAdapterPair(multiItemGameAdapter, defaultTrailingLoadStateAdapter);
            case 3:
                View view3 = this.fragment.rootView;
                if (view3 != null) {
                    return (SwipeRefreshLayout) view3.findViewById(R.id.swipeRefreshLayout);
                }
                Intrinsics.throwUninitializedPropertyAccessException("rootView");
                throw null;
            case 4:
                View view4 = this.fragment.rootView;
                if (view4 != null) {
                    return (BannerView) view4.findViewById(R.id.bannerView);
                }
                Intrinsics.throwUninitializedPropertyAccessException("rootView");
                throw null;
            case 5:
                RecommendFragment recommendFragment2 = this.fragment;
                ViewModelStore viewModelStore = recommendFragment2.getViewModelStore();
                InitializerViewModelFactory bannerViewModelFactory = ViewModelFactories.bannerViewModelFactory;
                // The fragment's default creation extras are copied and the banner request
                // parameter added, so the factory sees both.
                MutableCreationExtras initialExtras = new MutableCreationExtras(recommendFragment2.getDefaultViewModelCreationExtras());
                IdGetBannerUserCase idGetBannerUserCase = IdGetBannerUserCase.INSTANCE;
                // The banner request is keyed by the id from the app-wide config, so the
                // application context must be a ObsaTorApp.
                BannerUserInfo bannerUserInfo = (BannerUserInfo) ((ObsaTorApp) AppContext.getContext()).configLazy.getValue();
                initialExtras.set(idGetBannerUserCase, new BannerRequestParam(bannerUserInfo.id));
                return (BannerViewModel) new ViewModelProvider(viewModelStore, bannerViewModelFactory, initialExtras).get(Reflection.getOrCreateKotlinClass(BannerViewModel.class));
            case 6:
                // Uses the fragment's own store and default factory, so repeated calls return the
                // same instance while the fragment's store lives.
                return (RecommendViewModel) new ViewModelProvider(this.fragment).get(Reflection.getOrCreateKotlinClass(RecommendViewModel.class));
            default:
                // This id acts as an action: it reloads the fragment's data and returns Unit.
                this.fragment.refreshData();
                return Unit.INSTANCE;
        }
    }

    public RecommendLazyProvider(RecommendFragment recommendFragment, int i) {
        this.id = i;
        this.fragment = recommendFragment;
    }
}
