package com.obsator

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.obsator.host.Backend
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The README's start command: the stand-in backend (host.Backend) is started first and the app pointed at
 * it; Robolectric has created and started the manifest's application (with the device's part from
 * host.DeviceHost); the device has two of the backend's catalog games installed; the launcher activity is
 * started from a MAIN/LAUNCHER intent, each started activity is followed, the welcome dialog is agreed to
 * through its button, and each screen's shown views (class, id name, text) are printed.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = Backend.start()

        @JvmStatic
        @AfterClass
        fun unsetBackend() = Backend.unset()
    }

    @Test
    fun splashLeadsToTheMainScreenWithItsTabs() {
        val application = RuntimeEnvironment.getApplication()
        assertTrue(application is ObsaTorApp)
        for (game in listOf("com.northpeak.legendsarena", "com.bluefjord.skyraiders")) {
            shadowOf(application.packageManager).installPackage(
                PackageInfo().apply { packageName = game; applicationInfo = ApplicationInfo().apply { packageName = game } })
        }
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(application.packageName)
        val launcher = application.packageManager.resolveActivity(launch, 0)!!.activityInfo.name
        var activity: Activity = start(launch.setClassName(application, launcher))
        while (true) {
            val next = shadowOf(activity).nextStartedActivity ?: break
            activity = start(next)
        }
        ShadowDialog.getLatestDialog()?.let { dialog ->
            printScreen("dialog", dialog.window!!.decorView)
            dialog.findViewById<View>(R.id.btn_fl).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }
        printScreen(activity.javaClass.simpleName, activity.window.decorView)

        assertEquals("com.obsator.page.maintab.ObsaTorMainActivity", activity.javaClass.name)
        assertTrue(activity.findViewById<TabLayout>(R.id.tabLayout).tabCount > 0)
    }

    private fun start(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        printScreen(type.simpleName, activity.window.decorView)
        return activity
    }

    private fun printScreen(title: String, root: View) {
        println("== $title")
        fun walk(view: View, depth: Int) {
            if (!view.isShown) return
            val id = if (view.id > 0xffffff) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
            val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }
            println("  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " @$it" } ?: "") + (text?.let { " \"$it\"" } ?: ""))
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it), depth + 1) }
        }
        walk(root, 0)
    }
}
