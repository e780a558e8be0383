package com.tencent.minigame_bridge

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PluginModuleNameTest {
    /** The install check looks for the module the launcher reports and the bridge installs. */
    @Test
    fun installCheckNamesTheAppsMiniGameModule() {
        assertEquals("plugin_weapp_app", MiniGameBridgeConfig.getPluginModuleName(RuntimeEnvironment.getApplication()))
    }
}
