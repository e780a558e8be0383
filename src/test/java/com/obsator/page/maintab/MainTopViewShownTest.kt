package com.obsator.page.maintab

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.maintab.FragmentType
import app.vip.LaunchTarget
import com.obsator.LoginActivity
import com.obsator.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The main screen's top view follows the selected tab (updateTopView): on the games tab its top
 * background (errorView) shows, the pager and tab bar stay shown, and the tab's label shows its title;
 * on the booster tab its floating button opens the VIP entrance.
 */
@RunWith(RobolectricTestRunner::class)
class MainTopViewShownTest {
    @Test
    fun gamesTabShowsItsTopViewTabsAndLabel() {
        val activity = Robolectric.buildActivity(ObsaTorMainActivity::class.java).setup().get()
        // The user agrees to the welcome dialog; the startup then sets the tabs up.
        ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_fl)?.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(activity.tabsInitialized)

        val gamesTab = activity.tabLayout.getTabAt(1)!!
        gamesTab.select()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.errorView.isShown)
        assertTrue(activity.tabLayout.isShown)
        assertTrue(activity.viewPager.isShown)
        // The tab's label (PZMainTabLabelView, made by the tab mediator) shows the tab's title.
        val label = gamesTab.customView!!.findViewById<TextView>(R.id.tab_tv)
        assertTrue(label.isShown)
        assertEquals(FragmentType.GAMES.titleProvider(false), label.text.toString())
    }

    /** The booster tab's floating button is the tab's VIP entrance: signed out, it opens the login for VIP. */
    @Test
    fun floatingButtonOpensTheVipEntrance() {
        val activity = Robolectric.buildActivity(ObsaTorMainActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_fl)?.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(activity.floatingButton.isShown)

        activity.floatingButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, started?.component?.className)
        assertEquals(LaunchTarget.BOOST_TAB.name, started?.getStringExtra("vip_entry_source"))
    }
}
