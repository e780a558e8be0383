package lifecycleblocks

import app.background.BackgroundTask
import app.reward.RewardAdHelper
import kotlinx.coroutines.CoroutineScope

/**
 * A block that a screen runs each time it reaches RESUMED (repeatOnLifecycle), picked by [kind].
 * [target] is the screen. Kind 8 is the boost-time screen's (x0 kind 28, started in
 * MyBoostTimeActivity.onCreate).
 */
class ResumedBlock(
    private val target: Any?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // The boost-time screen is visible again: the pending reward-ad wait (Watch Ads) is
            // checked once more. That check (BackgroundTask 18) only shows the ad or gives up on
            // the timeout while the screen is at least RESUMED, so an ad that loaded, or a timeout
            // that passed, while the screen was away is handled now instead of leaving the button
            // in its loading state. With no wait pending the check does nothing.
            8 -> {
                RewardAdHelper.mainHandler.post(BackgroundTask(18))
            }
            else -> throw IllegalArgumentException("ResumedBlock kind $kind")
        }
    }
}
