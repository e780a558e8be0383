package bannerload

import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import ads.banner.AdProvider
import app.booster.task2.bannerDisplayCoroutine
import com.obsator.page.booster.BoosterFragment
import com.obsator.page.view.BannerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.coroutines.Continuation

/**
 * The booster tab's banner job, launched in the view's lifecycle scope: each time the ad
 * provider's ready flag changes, the banner area is set up again (the ad when it is ready and
 * shown, else the game banners of [bannerState]); a new value cancels the previous set-up.
 */
class BannerLoadTask(
    val owner: LifecycleOwner,
    val adReadyFlow: Flow<Boolean>,
    val provider: AdProvider?,
    val bannerContent: FrameLayout,
    val fragment: BoosterFragment,
    val bannerView: BannerView,
    val bannerContainer: FrameLayout,
    val bannerState: StateFlow<List<*>>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        adReadyFlow.distinctUntilChanged().collectLatest { adReady ->
            bannerDisplayCoroutine(adReady, provider, bannerContent, fragment, bannerView, bannerContainer, bannerState)
        }
    }
}
