package com.seldenia.booster

import android.content.Intent
import android.net.VpnService
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import app.booster5.BoosterSettings
import booster.request.AccelerationSession
import com.seldenia.booster.api.IPingResultListener
import com.seldenia.booster.dto.PingInfo
import com.seldenia.booster.dynamic.SetupLoader
import com.seldenia.booster.tuns.SocksTun
import com.seldenia.booster.utils.BoosterExecutors
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

/**
 * A boost whose tunnel came up in the app's process: the SDK's ping loop (startAccPing, which the app calls on
 * success) keeps handing ping results to the app's listener, each tick scheduling the next on the ping executor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AccPingLoopTest.ShadowTunBuilder::class])
class AccPingLoopTest {
    /** The system's side of VpnService.Builder (address parsing, the package check and the TUN device), which the JVM lacks. */
    @Implements(VpnService.Builder::class)
    class ShadowTunBuilder {
        @RealObject
        lateinit var builder: VpnService.Builder

        @Implementation
        fun addAddress(address: String, prefixLength: Int): VpnService.Builder = builder

        @Implementation
        fun addDnsServer(address: String): VpnService.Builder = builder

        @Implementation
        fun addRoute(address: String, prefixLength: Int): VpnService.Builder = builder

        @Implementation
        fun addAllowedApplication(packageName: String): VpnService.Builder = builder

        @Implementation
        fun establish(): ParcelFileDescriptor = object : ParcelFileDescriptor(
            ParcelFileDescriptor.open(File.createTempFile("tun", null), ParcelFileDescriptor.MODE_READ_WRITE),
        ) {
            override fun close() {}
        }
    }

    @Test
    fun pingResultsKeepComingWhileTheBoostRuns() {
        val app = RuntimeEnvironment.getApplication()
        app.applicationInfo.processName = app.packageName // the service runs in the app's process
        HuHuSolteZo.context = app
        HuHuSolteZo.mainHandler = Handler(Looper.getMainLooper())
        HuHuSolteZo.isInit = true
        val dir = File(app.filesDir, "huhuBooster").apply { mkdirs() }
        BoosterSettings.cacheDir = dir
        File(dir, "config.json").writeText("{}") // the tunnel config the start answer writes
        SetupLoader.getInstance().status = SetupLoader.STATUS_LOAD_FINISH // the native setup is loaded
        SocksTun.init()
        val session = AccelerationSession("s1", 7, "com.example.game", "hk", SystemClock.elapsedRealtime())
        HuHuSolteZo.accSessionManager.current = session
        HuHuSolteZo.accSessionManager.pending = true
        HuHuSolteZo.region = "hk"
        val pings = AtomicInteger()
        try {
            HuHuSolteZo.startVpnServiceInner("com.example.game", "s1")
            val started: Intent = shadowOf(app).nextStartedService
            val service = Robolectric.buildService(BoosterService::class.java, started).create()
            HuHuSolteZo.vpnService = service.get()
            service.startCommand(0, 1)
            BoosterExecutors.serialExecutor.submit {}.get()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(HuHuSolteZo.isGameAccelerating())

            HuHuSolteZo.registerPingResultListener(object : IPingResultListener {
                override fun onResultCallback(success: Boolean, message: String, sequence: Int, pingInfo: PingInfo?) {
                    pings.incrementAndGet()
                }
            })
            HuHuSolteZo.startAccPing()
            var waited = 0
            while (pings.get() < 2 && waited++ < 200) { // at most 20 s
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertTrue("ping results: ${pings.get()}", pings.get() >= 2)
        } finally {
            HuHuSolteZo.stopGameAccelerate()
            BoosterExecutors.serialExecutor.submit {}.get()
            shadowOf(Looper.getMainLooper()).idle()
            HuHuSolteZo.unregisterPingResultListener()
            HuHuSolteZo.accSessionManager.current = null
            HuHuSolteZo.vpnService = null
            HuHuSolteZo.isInit = false
            SetupLoader.getInstance().status = SetupLoader.STATUS_INIT
        }
    }
}
