package com.dalbemex.sysavik

import android.content.Intent
import android.net.Uri
import android.os.Looper
import auth2.VkAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A VK return that reaches the app as a link (VkOAuthCallbackActivity) ends the VK page that the login
 * started for its result, with the code, as the page's own redirect does.
 */
@RunWith(RobolectricTestRunner::class)
class VkLinkReturnTest {
    @Test
    fun linkReturnEndsTheVkPageWithItsCode() {
        val intent = VkAuth.buildAuthIntent(RuntimeEnvironment.getApplication())
        val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val state = intent.getStringExtra("vk_state")
        val link = Uri.parse("https://api.sampleservice.example/auth/callback/vk?code=vk-code&state=$state")
        Robolectric.buildActivity(VkOAuthCallbackActivity::class.java, Intent(Intent.ACTION_VIEW, link)).create()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(web.isFinishing)
        assertEquals("vk-code", shadowOf(web).resultIntent.getStringExtra("vk_code"))
        assertEquals("", shadowOf(web).resultIntent.getStringExtra("vk_error"))
    }
}
