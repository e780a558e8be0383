package booster.request

import android.os.SystemClock
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowNetwork

/**
 * The TCP route choice over two networks whose probes measured RTT and loss but whose bandwidth
 * probes both failed (bandwidth -1): both stay tied on bandwidth and one network is chosen.
 */
@RunWith(RobolectricTestRunner::class)
class TcpRouteSelectionTest {
    @Test
    fun failedBandwidthProbesOnBothNetworksStillChooseOne() {
        val wifi = ShadowNetwork.newInstance(101)
        val cellular = ShadowNetwork.newInstance(102)
        val states = listOf(
            NetworkStateInfo(wifi, NetworkType.WIFI, 0, 0, 0, false),
            NetworkStateInfo(cellular, NetworkType.CELLULAR, 0, 0, 0, true),
        )
        SystemClock.sleep(1000)
        NetworkManager.activeNetworks.addAll(states)
        try {
            for ((network, rtt) in listOf(wifi to 30L, cellular to 60L)) {
                RouteProbeManager.metricsByNetwork[network] = NetworkMetrics().apply {
                    rttMs = rtt
                    packetLossRate = 0f
                    timestamp = SystemClock.elapsedRealtime()
                }
            }
            assertNotNull(RouteProbeManager.selectBestNetworkForTcp().network)
        } finally {
            NetworkManager.activeNetworks.removeAll(states)
            RouteProbeManager.metricsByNetwork.remove(wifi)
            RouteProbeManager.metricsByNetwork.remove(cellular)
        }
    }
}
