/*
 * Keeps a TabLayout's pager adapter in step with its ViewPager by passing each new adapter to
 * setPagerAdapter along with pendingRefresh.
 */
package app.tabs;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerChangeListener implements ViewPager.OnAdapterChangeListener {
  public final TabLayout tabLayout;
  /**
   * Defaults to false and is passed unchanged as the second argument of setPagerAdapter.
   */
  public boolean pendingRefresh;

  public TabPagerChangeListener(TabLayout tabLayout) {
    this.tabLayout = tabLayout;
  }

  @Override // androidx.viewpager.widget.ViewPager.OnAdapterChangeListener
  public final void onAdapterChanged(
          ViewPager viewPager, PagerAdapter previousAdapter, PagerAdapter currentAdapter) {
    TabLayout tabLayout = this.tabLayout;
    // Adapter changes from any ViewPager other than the one the layout holds are ignored.
    if (tabLayout.viewPager == viewPager) {
      tabLayout.setPagerAdapter(currentAdapter, pendingRefresh);
    }
  }
}
