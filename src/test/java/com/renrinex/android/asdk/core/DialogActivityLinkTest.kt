package com.renrinex.android.asdk.core

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A pay page opened in the browser and a login app answer through "<package>.asdkcallback" and
 * "<package>.logincallback" links: both open DialogActivity, which hands them on.
 */
@RunWith(RobolectricTestRunner::class)
class DialogActivityLinkTest {
    @Test
    fun callbackLinksOpenDialogActivity() {
        val application = RuntimeEnvironment.getApplication()
        for (scheme in listOf("asdkcallback", "logincallback")) {
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("${application.packageName}.$scheme://common?status=canceled"))
                .addCategory(Intent.CATEGORY_BROWSABLE)
            val found = application.packageManager.queryIntentActivities(link, 0)
            assertEquals(listOf(DialogActivity::class.java.name), found.map { it.activityInfo.name })
        }
    }

    @Test
    fun aLoginAnswerThatReachesTheOpenDialogActivityIsHandled() {
        val application = RuntimeEnvironment.getApplication()
        // The login poll's DialogActivity is open (no link), then the login app's answer comes to it.
        val controller = Robolectric.buildActivity(DialogActivity::class.java, Intent(application, DialogActivity::class.java)).setup()
        assertFalse(controller.get().isFinishing)
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("${application.packageName}.logincallback://common")))
        assertTrue(controller.get().isFinishing)
    }
}
