package androidx.compose.runtime

import ads.banner.AdProvider
import android.widget.FrameLayout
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
 * The program's suspend blocks under this name, by [kind]. Kind 1: the booster tab's banner set-up
 * (BoostAdmissionTask kind 1 repeats it while the view is resumed): each time the ad provider's
 * ready flag changes, the banner area is set up again, as BannerLoadTask does.
 */
class z2_2(
    private val adReadyFlow: Flow<*>,
    private val provider: AdProvider?,
    private val bannerContent: FrameLayout,
    private val fragment: BoosterFragment,
    private val bannerView: BannerView,
    private val bannerContainer: FrameLayout,
    private val bannerState: Any,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> (adReadyFlow as Flow<Boolean>).distinctUntilChanged().collectLatest { adReady ->
                bannerDisplayCoroutine(
                    adReady, provider, bannerContent, fragment, bannerView, bannerContainer,
                    bannerState as StateFlow<List<*>>,
                )
            }
            else -> throw IllegalStateException("z2_2 kind $kind")
        }
    }
}
