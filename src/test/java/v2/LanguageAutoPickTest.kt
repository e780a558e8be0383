package v2

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Picking "Auto" in the language list applies the system's language, as the screens' auto mode shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru-rRU")
class LanguageAutoPickTest {
    @Test
    fun autoAppliesTheSystemLanguage() {
        val application = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()

        LanguageSelectionCallback(activity, 13).onLanguageSelected("auto")

        assertEquals("ru", application.resources.configuration.locales[0].language)
    }
}
