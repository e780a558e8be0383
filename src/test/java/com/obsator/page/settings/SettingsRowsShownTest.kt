package com.obsator.page.settings

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The settings rows the screen wires are the ones on screen: both switches, the language row, and About, which opens the about page. */
@RunWith(RobolectricTestRunner::class)
class SettingsRowsShownTest {
    @Test
    fun wiredRowsAreOnScreenAndAboutOpensTheAboutPage() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

        assertTrue(settings.accelerateAfterSwitch.isShown && settings.dualChannelSwitch.isShown && settings.languageRow.isShown)
        assertTrue(settings.aboutRow.isShown)
        settings.aboutRow.performClick()
        assertEquals(AboutActivity::class.java.name, shadowOf(settings).nextStartedActivity?.component?.className)
    }
}
