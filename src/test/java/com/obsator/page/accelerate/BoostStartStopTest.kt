package com.obsator.page.accelerate

import android.os.Looper
import androidx.cardview.widget.CardView
import app.ads.AdState
import app.boost2.BoostTimer
import app.booster.Allowed
import app.booster2.AdmissionResultHandler
import com.obsator.R
import com.obsator.booster.SolteZoStatus
import com.obsator.booster.StartSolteZoSource
import com.seldenia.booster.HuHuSolteZo
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowVpnService

/**
 * A boost from the boost page (extra_need_start_boost), with the gate's "time left" and the VPN permission:
 * the booster prepares, the SDK's success makes it Connecting and starts the boost timer; the page's stop,
 * confirmed in its dialog, closes the boost, stops the timer and closes the page.
 */
@RunWith(RobolectricTestRunner::class)
class BoostStartStopTest {
    @After
    fun tearDown() = BoostTimer.stop()

    @Test
    fun boostStartsConnectsAndTheStopClosesIt() {
        ShadowVpnService.setPrepareResult(null)
        val controller = BoostPageLaunch.open(BoostPageLaunch.game(), true).create()
        val page = controller.get()
        val manager = page.solteZo!!

        // The gate's answer (time left), handed before the page's own query answers (offline: unavailable) to
        // the admission handler that connectNode builds for startBooster.
        AdmissionResultHandler(manager.requestSeq, manager, {}, { true }, false, null, null, AdState.active!!) {
            manager.startConnect(StartSolteZoSource.ActiveClick, true, false)
        }(Allowed { true })
        controller.start().resume().visible()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        HuHuSolteZo.notifyAccSuccess(manager.boosterId) // the SDK's success, after the server's start answer
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(manager.statusHolder.status is SolteZoStatus.Connecting && BoostTimer.running)

        page.findViewById<CardView>(R.id.btn_stop).performClick()
        ShadowDialog.getLatestDialog().findViewById<CardView>(R.id.btn_dialog_stop).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        assertTrue(manager.statusHolder.status is SolteZoStatus.Close)
        assertFalse(BoostTimer.running)
        assertTrue(page.isFinishing)
    }
}
