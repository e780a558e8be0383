/*
 * Suspending helpers for RecommendFragment: one collects statusViewModel.state without end, one
 * restarts that collection each time the lifecycle reaches STARTED and cancels it below that
 * state, and one loads the recommend-page banners.
 */
package app.util5

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.slidingpanelayout.widget.a_2
import app.banner5.BannerPage
import com.obsator.page.recommend.RecommendFragment

/** 持续收集状态流，直到协程被取消 */
internal suspend fun collectStatus(fragment: RecommendFragment): Nothing {
    // collect on this state never completes normally, which matches the Nothing return type, so
    // the function ends only through cancellation.
    fragment.statusViewModel.state.collect(a_2(fragment, 12))
}

/** 仅在 STARTED 及以上状态时收集状态流 */
internal suspend fun collectStatusWhenStarted(fragment: RecommendFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectStatus(fragment)
    }
}

internal suspend fun loadRecommendBanner(fragment: RecommendFragment) {
    fragment.statusViewModel.load(BannerPage.recommondPage)
}
