package com.obsator.page.search

import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import app.booster2.VIPBoostAdmissionGate
import app.search.GameItemViewHolder
import com.obsator.R
import com.obsator.page.accelerate.BoostPageLaunch
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The boost button of an installed game in the search results asks the admission gate first; with no
 * answer on the account's boost time (the booster server does not answer here) the boost fails closed: the retry toast
 * shows and no page opens.
 */
@RunWith(RobolectricTestRunner::class)
class SearchBoostGateTest {
    @Test
    fun boostWithoutABoostTimeAnswerShowsRetryAndOpensNothing() {
        val application = RuntimeEnvironment.getApplication()
        // ObsaTorApp.onCreate registers the top-screen tracker on the app object; here the host application hears the screens.
        application.registerActivityLifecycleCallbacks(app.core.PZActivityManager.lifecycleCallbacks)
        shadowOf(application.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.game" })
        val game = BoostPageLaunch.game()
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        search.appendResults(listOf(game))
        search.resultList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        search.resultList.layout(0, 0, 1080, 1920)

        (search.resultList.findViewHolderForAdapterPosition(0) as GameItemViewHolder).boostButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(VIPBoostAdmissionGate.DECISION_TIMEOUT_MS))

        assertEquals(search.getString(R.string.boost_admission_retry), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(application).nextStartedActivity)
    }
}
