/*
 * Each instance resolves one RecommendFragment dependency, chosen by its type code, every time it
 * is invoked. Codes 0, 1, 3 and 4 look up views in rootView by id. Code 2 builds a load-state
 * holder for gameAdapter with automatic load-more driven by LoadMoreTrigger. Codes 5 and 6 fetch
 * ViewModels from the fragment's store. Any other code reloads the fragment and returns Unit. No
 * result is cached here, so repeated invokes repeat the lookup or build.
 */
package app.util5

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.banner5.BannerStore
import app.boost.state.StatusViewModel
import app.data.AppContext
import app.paging.holder.LoadStateHolder
import app.paging.options.PagingOptions
import app.paging.trigger.LoadMoreTrigger
import app.provider.SingletonProvider
import app.provider.ViewModelInitializers
import com.obsator.ObsaTorApp
import com.obsator.R
import com.obsator.page.recommend.RecommendFragment
import com.obsator.page.view.BannerView
import com.obsator.page.view.ErrorView

class RecommendLazyFactory(
    private val action: RecommendFragment,
    private val type: Int
) : () -> Any? {
    override fun invoke(): Any? {
        // The type is fixed at construction, so one instance always yields the same kind of
        // object.
        when (type) {
            0 -> {
                return action.rootView.findViewById<RecyclerView>(R.id.games_rv)
            }
            1 -> {
                return action.rootView.findViewById<ErrorView>(R.id.error_view)
            }
            2 -> {
                val fragment = action
                val adapter = fragment.gameAdapter
                // The options turn on automatic load-more and route its callbacks to
                // LoadMoreTrigger for this fragment.
                val options = PagingOptions()
                options.loadMoreListener = LoadMoreTrigger(fragment)
                options.autoLoadMore = true
                return LoadStateHolder(adapter, options)
            }
            3 -> {
                return action.rootView.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
            }
            4 -> {
                return action.rootView.findViewById<BannerView>(R.id.bannerView)
            }
            5 -> {
                val fragment = action
                val viewModelStore = fragment.viewModelStore
                val extras = MutableCreationExtras(fragment.defaultViewModelCreationExtras)
                // This cast throws unless the application is ObsaTorApp.
                val bannerApi = (AppContext.get() as ObsaTorApp).serviceHub.bannerApi
                // The BannerStore is built from the application's bannerApi and placed in the
                // creation extras under SingletonProvider.INSTANCE. These extras are handed to the
                // provider together with ViewModelInitializers.factory.
                extras[SingletonProvider.INSTANCE] = BannerStore(bannerApi)
                // ViewModelProvider returns the StatusViewModel already held in the fragment's
                // store if one exists, so the extras only matter when it is first created.
                return ViewModelProvider(viewModelStore, ViewModelInitializers.factory, extras)[StatusViewModel::class]
            }
            6 -> {
                val fragment = action
                // RecommendViewModel comes from the fragment's default factory and store, so
                // repeated calls return the same instance for the life of the fragment.
                return ViewModelProvider(
                    fragment.viewModelStore,
                    fragment.defaultViewModelProviderFactory,
                    fragment.defaultViewModelCreationExtras
                )[RecommendViewModel::class]
            }
            else -> {
                // Any code other than 0 through 6, for example 7, reloads the fragment as a side
                // effect and returns Unit instead of a value.
                action.reload()
                return Unit
            }
        }
    }
}
