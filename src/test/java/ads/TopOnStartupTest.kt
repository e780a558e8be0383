package ads

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.background.BackgroundTask
import com.applovin.impl.l9_2
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The TopOn start that AppBootstrap.initAdsAndReporting posts at the app's start, and the ads that wait on it. */
@RunWith(RobolectricTestRunner::class)
class TopOnStartupTest {
    @Test
    fun theStartStepReadiesTheWaitingAdsAndCancelsTheTimeout() {
        val results = mutableListOf<Any?>()
        TopOnStartup.awaitStartup { ready -> results.add(ready) }

        // As initAdsAndReporting posts them: the 30 s timeout on the main handler, the start on the
        // topon-init thread.
        val timeout = BackgroundTask(11)
        TopOnStartup.handler.postDelayed(timeout, 30_000L)
        val worker = TopOnStartup.lazy.value as Handler
        worker.post(l9_2(RuntimeEnvironment.getApplication(), timeout, SystemClock.elapsedRealtime(), 6))
        shadowOf(worker.looper).idle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))

        assertEquals(listOf<Any?>(true), results)
        assertEquals(true, TopOnStartup.startupResult.result)
    }
}
