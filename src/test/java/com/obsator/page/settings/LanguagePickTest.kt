package com.obsator.page.settings

import android.app.Activity
import android.view.View
import app.language.LanguageManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The settings screen's language row opens the language list (request 1001); a picked language is saved,
 * the list returns RESULT_OK and the settings screen's label shows the new language.
 */
@RunWith(RobolectricTestRunner::class)
class LanguagePickTest {
    @Test
    fun pickedLanguageIsSavedAndShownInSettings() {
        val application = RuntimeEnvironment.getApplication()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.languageRow.performClick()
        val request = shadowOf(settings).nextStartedActivityForResult

        val list = Robolectric.buildActivity(LanguageSelectionActivity::class.java, request.intent).setup().get()
        val rows = list.recyclerView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 4000)
        }
        val spanish = LanguageManager.supportedLanguages.indexOfFirst { it.code == "es" }
        rows.findViewHolderForAdapterPosition(spanish)!!.itemView.performClick()
        shadowOf(settings).receiveResult(request.intent, shadowOf(list).resultCode, null)

        assertEquals(1001, request.requestCode)
        assertEquals("es", LanguageManager.getSavedLanguage(application))
        assertEquals(Activity.RESULT_OK, shadowOf(list).resultCode)
        assertEquals(LanguageManager.supportedLanguages[spanish].displayName, settings.languageValue.text)
    }
}
