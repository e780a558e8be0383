package com.tencent.minigame.wrapper.extendcommon

import com.tencent.minigame.wrapper.extendcommon.language.MiniGameLanguageManager
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The mini-game set-up takes the host's language from its builder; a tag that is no language falls back to the system's. */
@RunWith(RobolectricTestRunner::class)
class MiniGameGlobalTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun init(language: String?) {
        MiniGameGlobal.init(app, MiniGameBuilder(app, "host", "ilink", 0, "ad").apply { this.language = language })
    }

    @Test
    fun initTakesTheBuildersLanguage() {
        init("zh_CN")

        assertEquals("host", MiniGameGlobal.hostId)
        assertEquals("zh-CN", MiniGameLanguageManager.getCurrentLanguage())
        assertEquals("zh-CN", app.getSharedPreferences("minigame_language_prefs", 0).getString("host_language", null))
    }

    @Test
    fun malformedTagDropsTheEarlierLanguageForTheSystems() {
        init("zh_CN")
        init("not a tag")

        assertNull(MiniGameLanguageManager.getHostLanguage())
        assertEquals(Locale.getDefault().toLanguageTag(), MiniGameLanguageManager.getCurrentLanguage())
        assertNull(app.getSharedPreferences("minigame_language_prefs", 0).getString("host_language", null))
    }
}
