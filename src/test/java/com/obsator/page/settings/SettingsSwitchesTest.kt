package com.obsator.page.settings

import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The settings screen's two switches (on by default): turned off, they are off again when the screen reopens. */
@RunWith(RobolectricTestRunner::class)
class SettingsSwitchesTest {
    @Test
    fun switchesTurnedOffStayOffOnReopening() {
        Robolectric.buildActivity(SettingsActivity::class.java).setup().use { first ->
            first.get().accelerateAfterSwitch.performClick()
            first.get().dualChannelSwitch.performClick()
        }

        val reopened = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

        assertFalse(reopened.accelerateAfterSwitch.isChecked)
        assertFalse(reopened.dualChannelSwitch.isChecked)
    }
}
