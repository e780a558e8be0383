package com.obsator.page.settings

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A web page's intent link to an app that is not installed loads the link's browser fallback in the page. */
@RunWith(RobolectricTestRunner::class)
class WebPageIntentLinkTest {
    @Test
    fun intentLinkLoadsItsBrowserFallback() {
        val start = Intent().putExtra("extra_url", "https://guide.example/").putExtra("extra_title", "Guides")
        val page = Robolectric.buildActivity(WebViewActivity::class.java, start).setup().get()
        val link = "intent://scan/#Intent;scheme=zxing;package=com.example.scanner;" +
            "S.browser_fallback_url=https%3A%2F%2Fguide.example%2Fscan;end"

        shadowOf(page.webView).webViewClient.shouldOverrideUrlLoading(page.webView, link)

        assertEquals("https://guide.example/scan", shadowOf(page.webView).lastLoadedUrl)
    }
}
