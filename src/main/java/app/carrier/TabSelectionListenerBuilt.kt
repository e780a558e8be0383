package app.carrier

import android.view.KeyEvent
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/**
 * mode 选择宿主类型：0 为 ViewPager，1 为 ViewPager2，其它为 ObsaTorMainActivity
 */
class TabSelectionListener(private val host: KeyEvent.Callback, private val mode: Int): TabLayout.OnTabSelectedListener {

    /**
     * The host is cast from mode on every call. A host of the wrong type throws
     * ClassCastException.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {

        when (mode) {
            0 -> {
                val pageIndex = tab.position
                val viewPager = host as ViewPager
                viewPager.setCurrentItem(pageIndex)
                return
            }
            1 -> {
                val pageIndex = tab.position
                val viewPager = host as ViewPager2
                viewPager.setCurrentItem(pageIndex, false)
                return
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        when (mode) {
            // ViewPager hosts need no handling for unselect or reselect.
            0, 1-> { return }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        when (mode) {
            0, 1 -> { return }
        }
    }
}
