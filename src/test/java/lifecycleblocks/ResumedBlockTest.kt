package lifecycleblocks

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.reward.RewardAdHelper
import java.lang.ref.WeakReference
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The boost-time screen's resumed block: a Watch Ads wait left pending while the screen was away is checked again. */
@RunWith(RobolectricTestRunner::class)
class ResumedBlockTest {
    @After
    fun tearDown() {
        RewardAdHelper.clearPending()
        RewardAdHelper.activityRef = null
        RewardAdHelper.state.active = false
    }

    @Test
    fun aWaitWhoseTimeoutPassedGivesUpWhenTheScreenIsResumed() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var shown = 0
        var timedOut = 0
        RewardAdHelper.state.active = true
        RewardAdHelper.activityRef = WeakReference(activity)
        RewardAdHelper.rewardCallback = { shown++ }
        RewardAdHelper.onTimeout = { timedOut++ }
        // The deadline is already behind: the timeout check ran while the screen was paused.
        RewardAdHelper.timeoutAt = 0L

        runBlocking { ResumedBlock(activity, null, 8).invoke(this) }
        shadowOf(Looper.getMainLooper()).idle()

        // No ad is ready (TopOn has not started), so the wait ends through its timeout, once.
        assertEquals(1, timedOut)
        assertEquals(0, shown)
        assertNull(RewardAdHelper.onTimeout)
    }
}
