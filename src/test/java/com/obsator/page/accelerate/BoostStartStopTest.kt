package com.obsator.page.accelerate

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.boost2.BoostTimer
import app.booster2.SolteZoManager
import app.maintab.FragmentType
import com.obsator.R
import com.obsator.booster.AccRequestActivity
import com.obsator.booster.SolteZoStatus
import com.obsator.dialog.SelectNodeBottomDialog
import com.obsator.host.Backend
import com.obsator.page.maintab.ObsaTorMainActivity
import com.seldenia.booster.HuHuSolteZo
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowVpnService

/**
 * A game boosted from the start, signed in from the Me tab while the app runs (the booster SDK then signs
 * in with the account's token: the Me tab shows the account's hour), on a device with Wi-Fi and mobile data:
 * the booster tab's Boost passes the gate on the account's boost time and opens the result screen, which asks
 * the VPN consent; the SDK starts the acceleration on the stand-in server with dual-send on (the dual assurance
 * setting, on by default, and the setup answer's flag), the service brings the tunnel up and the screen
 * shows the connected state, its timer running and the node's ping, which keeps coming; losing the
 * network shows the network-error panel and its return the connected state again; another region
 * restarts the boost there and the region label follows; Play launches the game; Stop, confirmed,
 * sends StopAccelerate and stops the service.
 */
@RunWith(RobolectricTestRunner::class)
class BoostStartStopTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = Backend.start()
    }

    private val game = "com.northpeak.legendsarena"

    @Test
    fun aGameBoostsFromTheStartAndStops() {
        val application = RuntimeEnvironment.getApplication()
        shadowOf(application.packageManager).installPackage(PackageInfo().apply {
            packageName = game
            applicationInfo = ApplicationInfo().apply { packageName = game }
        })
        shadowOf(application.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(game),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = game; name = "$game.Main" } },
        )
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(application.packageName)
        var main: Activity = start(Intent(launch).setClassName(application, application.packageManager.resolveActivity(launch, 0)!!.activityInfo.name))
        while (true) main = start(shadowOf(main).nextStartedActivity ?: break)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_fl).performClick()
        waitFor { HuHuSolteZo.isInit }

        // Logged in from the Me tab while the app runs (the SDK was set up logged out); back on the Me tab, its time.
        val home = main as ObsaTorMainActivity
        home.tabLayout.getTabAt(home.viewModel.tabs.value.indexOf(FragmentType.ME))!!.select()
        waitFor(2) { false }
        main.findViewById<View>(R.id.view_me_user_info).performClick()
        val login = start(shadowOf(main).nextStartedActivity)
        login.findViewById<View>(R.id.btn_google).performClick()
        waitFor { login.isFinishing }
        controllers.getValue(login).pause().stop().destroy()
        controllers.getValue(main).pause().resume()
        waitFor { main.findViewById<TextView>(R.id.tvBoostTime).text == "01:00" }
        home.tabLayout.getTabAt(home.viewModel.tabs.value.indexOf(FragmentType.BOOST))!!.select()
        waitFor { main.findViewById<View>(R.id.game_booster_btn) != null }
        val connectivity = shadowOf(application.getSystemService(ConnectivityManager::class.java))
        val networks = listOf(NetworkCapabilities.TRANSPORT_CELLULAR, NetworkCapabilities.TRANSPORT_WIFI).mapIndexed { id, transport ->
            ShadowNetwork.newInstance(id).also { network ->
                connectivity.setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance().also {
                    shadowOf(it).addTransportType(transport)
                    shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                })
                connectivity.networkCallbacks.forEach { it.onAvailable(network) }
            }
        }

        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.PREPARE"))
        main.findViewById<View>(R.id.game_booster_btn).performClick()
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        val page = start(shadowOf(main).nextStartedActivity) as AccelerateResultActivity
        waitFor { shadowOf(application).peekNextStartedActivity()?.component?.className == AccRequestActivity::class.java.name }
        val consent = start(shadowOf(application).nextStartedActivity)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_understand).performClick()
        ShadowVpnService.setPrepareResult(null) // the user agrees
        shadowOf(consent).receiveResult(shadowOf(consent).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)

        val manager = SolteZoManager.managers.values.single { it.gameInfo.packageName == game }
        waitFor { manager.statusHolder.status is SolteZoStatus.Connecting && page.findViewById<TextView>(R.id.tv_ping).text != "--" }
        val service = HuHuSolteZo.vpnService!!
        assertTrue(HuHuSolteZo.isGameAccelerating() && shadowOf(service).lastForegroundNotification != null)
        assertTrue(BoostTimer.running && page.findViewById<TextView>(R.id.tv_duration).isShown)
        assertTrue(page.findViewById<TextView>(R.id.tv_ping).text.filter { it.isDigit() }.toString().toInt() in 37..39) // the node's 38 ms
        val firstPing = manager.statusHolder.status
        waitFor { manager.statusHolder.status !== firstPing } // the ping loop goes on
        assertTrue("KCP dual-send configured, enabled=true" in ShadowLog.getLogsForTag("XrayLifecycleManager").map { it.msg })

        val networkInfo = application.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        networks.forEach { network -> connectivity.networkCallbacks.forEach { it.onLost(network) } }
        waitFor { page.findViewById<View>(R.id.normal_network_error).isShown }
        connectivity.setActiveNetworkInfo(networkInfo)
        networks.forEach { network -> connectivity.networkCallbacks.forEach { it.onAvailable(network) } }
        waitFor { page.findViewById<View>(R.id.connection_info).isShown && !page.findViewById<View>(R.id.normal_network_error).isShown }
        assertTrue(manager.statusHolder.status is SolteZoStatus.Connecting && HuHuSolteZo.isGameAccelerating())

        assertEquals("SEA", page.findViewById<TextView>(R.id.tv_region).text)
        page.findViewById<View>(R.id.btn_region).performClick()
        waitFor(2) { false }
        (page.supportFragmentManager.findFragmentByTag("SelectNodeBottomDialog") as SelectNodeBottomDialog).getRecyclerView().getChildAt(1).performClick()
        waitFor { manager.gameInfo.currentServer.name == "EU" && manager.statusHolder.status is SolteZoStatus.Connecting && BoostTimer.running }
        assertEquals("EU", page.findViewById<TextView>(R.id.tv_region).text)

        page.findViewById<View>(R.id.btn_play).performClick()
        assertEquals(game, shadowOf(page).nextStartedActivity.`package`)

        page.findViewById<View>(R.id.btn_stop).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_dialog_stop).performClick()
        waitFor { shadowOf(service).isStoppedBySelf }
        assertTrue(manager.statusHolder.status is SolteZoStatus.Close)
        assertFalse(HuHuSolteZo.isGameAccelerating() || BoostTimer.running)
        waitFor { Backend.server!!.state.booster.accounts.values.single().startedAt == null } // StopAccelerate reached the server
    }

    private val controllers = HashMap<Activity, ActivityController<out Activity>>()

    private fun start(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers[controller.get()] = controller
        return controller.get().also { waitFor(2) { false } }
    }

    /** Runs the main looper (answers, the service, the SDK's posts) until [done], at most [seconds]. */
    private fun waitFor(seconds: Int = 20, done: () -> Boolean) {
        repeat(seconds * 10) {
            if (done()) return
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertTrue(seconds <= 2 || done())
    }
}
