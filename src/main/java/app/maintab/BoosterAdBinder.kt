/*
 * Gives each BoosterFragment that attaches to a fragment manager this listener is registered with
 * the main activity's loader, as its bannerHelper, and the activity's window; other fragments are
 * ignored.
 */
package app.maintab

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import com.obsator.page.booster.BoosterFragment
import com.obsator.page.maintab.ObsaTorMainActivity

class BoosterAdBinder(
    private val activity: ObsaTorMainActivity,
) : FragmentOnAttachListener {
    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        if (fragment is BoosterFragment) {
            val ad = activity.loader
            val window = activity.window
            fragment.bannerHelper = ad
            fragment.window = window
        }
    }
}
