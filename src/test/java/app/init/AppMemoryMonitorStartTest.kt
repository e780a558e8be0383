package app.init

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.reward.RewardAdHelper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's start registers the app-level memory monitor on the process lifecycle: the app coming
 * to the foreground marks the reward ad active (its show and timeout wait on that mark), going to
 * the background clears it.
 */
@RunWith(RobolectricTestRunner::class)
class AppMemoryMonitorStartTest {
    @Test
    fun appStartRegistersTheForegroundMark() {
        val lifecycle = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START)
        assertTrue(AppMemoryMonitor.inForeground)
        assertTrue(RewardAdHelper.state.active)
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        assertFalse(RewardAdHelper.state.active)
    }
}
