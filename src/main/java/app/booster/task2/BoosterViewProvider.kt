/*
 * Supplies the values and actions that BoosterFragment defers, with kind fixed at construction
 * choosing which one invoke returns. Kinds 2 to 6 look up views in the fragment's rootView, kind 7
 * and the fallback branch return view models from the fragment's ViewModelStore, and kinds 0 and 1
 * run actions and return Unit. The view lookups need rootView to be set first, and the view model
 * branches need the fragment attached so its store and extras exist.
 */
package app.booster.task2

import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.boost.state.StatusViewModel
import app.banner5.BannerRepository
import app.banner5.BannerStore
import app.maintab.FragmentType
import app.provider.SingletonProvider
import app.provider.ViewModelInitializers
import app.state.InstallEventType
import com.obsator.ObsaTorApp
import com.obsator.R
import com.obsator.page.booster.BoosterFragment
import com.obsator.page.maintab.ObsaTorMainActivity
import com.obsator.page.view.EmptyMatchView
import com.obsator.page.view.ErrorView
import hf0.CoroutineBuilders

// kind selects which lazy value or action of the fragment this instance provides.
class BoosterViewProvider(
    @JvmField val fragment: BoosterFragment,
    @JvmField val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (fragment.requireActivity() as? ObsaTorMainActivity)?.navigateTo(FragmentType.GAMES)
                return Unit
            }
            1 -> {
                val fragment = this.fragment
                fragment.viewModel.requestPage(InstallEventType.refresh)
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                // Launched in the view lifecycle scope, so the coroutine is cancelled when the
                // fragment's view is destroyed rather than when the fragment itself is.
                CoroutineBuilders.launch(
                    viewLifecycleOwner.lifecycleScope,
                    null,
                    null,
                    androidx.compose.foundation.lazy.layout.x0(fragment, null, 16) as Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?>,
                    3
                )
                return Unit
            }
            2 -> return fragment.rootView.findViewById<RecyclerView>(R.id.games_rv)
            3 -> return fragment.rootView.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
            4 -> return fragment.rootView.findViewById<ErrorView>(R.id.error_view)
            5 -> return fragment.rootView.findViewById<EmptyMatchView>(R.id.empty_match)
            6 -> return fragment.rootView.findViewById<View>(R.id.network_error_banner)
            7 -> {
                val fragment: Fragment = this.fragment
                val viewModelStore = fragment.viewModelStore
                val factory = ViewModelInitializers.factory
                // Copies the default extras, so adding the store key leaves the fragment's own
                // extras unchanged.
                val extras = MutableCreationExtras(fragment.defaultViewModelCreationExtras)
                // The cast throws if the application is not a ObsaTorApp.
                val repository = (app.core.AppContext.get() as ObsaTorApp).configLazy.value as BannerRepository
                // The view model factory reads the banner store from the creation extras
                extras[SingletonProvider.INSTANCE] = BannerStore(repository)
                // ViewModelProvider returns an instance already held in the store, so the extras
                // and the new BannerStore only take effect on the first call for this store.
                return ViewModelProvider(viewModelStore, factory, extras)[StatusViewModel::class.java]
            }
            else -> {
                // Any kind other than 0 to 7 lands here and yields a BoosterViewModel built with
                // the fragment's default factory and extras.
                val fragment = this.fragment
                return ViewModelProvider(
                    fragment.viewModelStore,
                    fragment.defaultViewModelProviderFactory,
                    fragment.defaultViewModelCreationExtras
                )[BoosterViewModel::class.java]
            }
        }
    }
}
