package com.sysavik

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import app.soltezo.InstallPhase
import app.soltezo.InstalledPackageHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The installed-apps list that the booster tab reads registers its package receiver on first use:
 * a game installed afterwards is in the list once its PACKAGE_ADDED broadcast arrives.
 */
@RunWith(RobolectricTestRunner::class)
class PackageAddedRefreshTest {
    @Test
    fun packageAddedRefreshesTheInstalledList() {
        val context = RuntimeEnvironment.getApplication()
        InstalledPackageHolder.getLog()
        val game = PackageInfo().apply {
            packageName = "com.example.game"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.game" }
        }
        shadowOf(context.packageManager).installPackage(game)

        context.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")))
        shadowOf(Looper.getMainLooper()).idle()

        val (phase, packages) = InstalledPackageHolder.stateReader.value as Pair<*, *>
        assertEquals(InstallPhase.appInstalled, phase)
        assertTrue((packages as List<*>).contains("com.example.game"))
    }
}
