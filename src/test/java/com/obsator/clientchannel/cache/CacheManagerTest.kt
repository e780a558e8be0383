package com.obsator.clientchannel.cache

import app.analytics.AnalyticsEvent
import app.analytics.ApiResponse
import diskcache.DiskCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The network-first cache: a saved answer is read back for the same request, whatever its volatile fields. */
@RunWith(RobolectricTestRunner::class)
class CacheManagerTest {
    @get:Rule
    val folder = TemporaryFolder()

    private fun request(cmd: String, body: Any?) = AnalyticsEvent(
        null, "https://api.example.test", null, null, cmd, null, null, "POST", body, null,
        String::class.java, 4, null, null, null, 1, false,
    )

    @Test
    fun savedAnswerIsReadBackForTheSameRequestOnly() {
        val cache = CacheManager(DiskCache.open(folder.newFolder("nf"), 1024 * 1024))
        val saved = request("game/list", mapOf("ts" to 1, "package_list" to listOf("b", "a"), "page" to 2))
        val answer = ApiResponse(saved, "{\"games\":[1,2]}", 0, "ok", null)
        assert(cache.saveResponse(answer))

        // Another timestamp and another order of package_list give the same key.
        val again = request("game/list", mapOf("page" to 2, "package_list" to listOf("a", "b"), "ts" to 99))
        val hit = cache.readNetworkFirst(again)!!
        assertEquals("{\"games\":[1,2]}", hit.body)
        assertEquals("ok", hit.message)

        assertNull(cache.readNetworkFirst(request("game/list", mapOf("page" to 3))))
        assertNull(cache.readNetworkFirst(request("game/detail", mapOf("page" to 2))))
        // Nothing is stored without a body.
        assertFalse(cache.saveResponse(ApiResponse(request("game/list", null), null, 0, "ok", null)))
    }
}
