package com.obsator.page.booster

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import com.obsator.R
import com.obsator.host.Backend
import com.obsator.page.maintab.ObsaTorMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The booster tab against the stand-in backend: the installed games of its catalog are the tab's rows. */
@RunWith(RobolectricTestRunner::class)
class BoosterTabGamesTest {
    @After
    fun tearDown() = Backend.unset()

    @Test
    fun installedCatalogGamesAreTheRows() {
        Backend.start()
        val packageManager = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        for (name in listOf("com.bluefjord.skyraiders", "org.example.notes", "com.ironhollow.frontline.ru")) {
            packageManager.installPackage(PackageInfo().apply { packageName = name; applicationInfo = ApplicationInfo().apply { packageName = name } })
        }
        val main = Robolectric.buildActivity(ObsaTorMainActivity::class.java).setup().get()
        // The user agrees to the welcome dialog; the startup then sets the tabs up.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_fl).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val tab = main.supportFragmentManager.fragments.filterIsInstance<BoosterFragment>().single()
        val deadline = System.currentTimeMillis() + 10_000
        while (tab.adapter.itemCount == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        assertEquals(listOf("Sky Raiders", "Frontline Heroes"), tab.adapter.currentItems().map { it.data.gameName })
    }
}
