package com.obsator.page.me

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.auth2.LoginManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * A login that the Me tab started ("login_success_toast") sends LoginManager.pendingEvents on success;
 * the started Me tab takes the event and shows the login toast.
 */
@RunWith(RobolectricTestRunner::class)
class MeFragmentLoginToastTest {
    @Test
    fun loginFromMeTabShowsToast() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, MeFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        LoginManager.pendingEvents.trySend(Unit)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Logged in", ShadowToast.getTextOfLatestToast())
    }
}
