package androidx.viewpager2.widget

import com.obsator.page.maintab.ObsaTorMainActivity

/**
 * Page callback of the program, chosen by kind: 3 is a PageChangeWatcher's registration (the
 * watcher compares the pager itself, so it needs no callback body), 4 keeps the main screen's
 * view model and top bar in step with the selected page.
 */
class b_2(private val owner: Any, private val kind: Int) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        if (kind != 4) return
        val activity = owner as ObsaTorMainActivity
        activity.logger.logRaw(android.util.Log.INFO, "onPageSelected, $position")
        val vm = activity.viewModel
        // The tab at the old index is kept as currentTab before the index moves.
        vm.currentTab = vm.tabAt(vm.tabIndex)
        vm.tabIndex = position
        activity.updateTopView(vm.tabAt(position))
    }
}
