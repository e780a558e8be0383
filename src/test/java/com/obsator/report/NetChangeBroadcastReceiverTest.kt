package com.obsator.report

import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import app.network.NetworkStatus
import boostnet.BoostingChangeListeners
import handler.HandlerProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The net-change receiver that the app's start registers: a connectivity broadcast with no
 * network reaches the boosting network listeners as an error, half a second later.
 */
@RunWith(RobolectricTestRunner::class)
class NetChangeBroadcastReceiverTest {
    @Test
    fun lostNetworkReachesTheBoostingListeners() {
        val context = RuntimeEnvironment.getApplication()
        context.registerReceiver(NetChangeBroadcastReceiver(), IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
        val heard = ArrayList<Any?>()
        BoostingChangeListeners.listeners.add { heard.add(it) }
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

        context.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        shadowOf(HandlerProvider.getHandler().looper).idleFor(Duration.ofMillis(500))

        assertEquals(listOf<Any?>(NetworkStatus.error), heard)
    }
}
