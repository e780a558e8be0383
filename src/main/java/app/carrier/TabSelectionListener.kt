// Roles of TabSelectionListener that nothing builds or calls, set aside unchanged (out of the build).
package app.carrier

import android.util.Log
import android.view.KeyEvent
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import app.booster.task2.ViewRunnable
import app.text.StringFormatter
import app.util.BuilderUtil
import com.google.android.gms.internal.measurement.e5_2
import com.google.android.material.tabs.b_2
import com.obsator.page.maintab.ObsaTorMainActivity
import com.obsator.view.PZMainTabLabelView

/**
 * mode 选择宿主类型：0 为 ViewPager，1 为 ViewPager2，其它为 ObsaTorMainActivity
class TabSelectionListenerRoles(private val host: KeyEvent.Callback, private val mode: Int) {

    // onTabSelected, mode ObsaTorMainActivity:
            else -> {
                val activity = host as ObsaTorMainActivity
                val tabIndex = tab.d
                // Logged next to the tab index so the two can be compared when they differ.
                val viewPageIndex = activity.viewPager.currentItem
                activity.logger.logRaw(
                    Log.INFO,
                    StringFormatter.format(
                        tabIndex, viewPageIndex, "onTabSelected, tab index: ", ", viewPage index: "))

                e5_2.x(tab, activity.viewModel.getTabView(tabIndex))
                return
            }

    // onTabUnselected and onTabReselected, mode ObsaTorMainActivity:
            else -> {
                val activity = host as ObsaTorMainActivity
                BuilderUtil.logIndex("onTabUnselected, index: ", tab.d, activity.logger, Log.INFO)

                // If the tab view is not a PZMainTabLabelView, nothing is posted.
                val tabView = tab.e as? PZMainTabLabelView
                // Posting defers the runnable to the view's message queue instead of running it
                // inside the tab callback.
                tabView?.post(ViewRunnable(tabView, 16))
                return
            }
            else -> {
                val activity = host as ObsaTorMainActivity
                activity.logger.logRaw(
                    Log.INFO, "onTabReselected, index: ${tab.d}")
                e5_2.x(tab, activity.viewModel.getTabView(tab.d))
                return
            }

    // 未被引用，可删除
    private fun onTabPreSelect(tab: b_2) {

    }

    private fun onTabPreUnselect(tab: b_2) {
    }

    // 未被引用，可删除
    private fun onTabPreReselect(tab: b_2) {

    }

    // 未被引用，可删除
    private fun onTabPreHook(tab: b_2) {

    }
}
