/*
 * Keeps the two most recent ViewPager2 scroll states and uses them to choose how the TabLayout
 * follows the pager. The layout is held through a weak reference, so once it is collected each
 * callback does nothing.
 */
package app.tabs;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

/**
 * A {@link ViewPager2.OnPageChangeCallback} which updates a given
 * {@link com.google.android.material.tabs.TabLayout} with changes in scroll state and page selection.
 */
public final class TabLayoutPageCallback extends ViewPager2.OnPageChangeCallback {
  public final WeakReference tabLayoutRef;
  /**
   * The state before the current one. Together the two states distinguish a user drag (1) from a
   * settle (2) that started from idle (0).
   */
  public int previousScrollState;
  public int scrollState;

  public TabLayoutPageCallback(TabLayout tabLayout) {
    this.tabLayoutRef = new WeakReference(tabLayout);
    this.scrollState = 0;
    this.previousScrollState = 0;
  }

  @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
  public final void onPageScrollStateChanged(int state) {
    this.previousScrollState = this.scrollState;
    this.scrollState = state;
  }

  @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    TabLayout tabLayout = (TabLayout) this.tabLayoutRef.get();
    if (tabLayout != null) {
      int state = this.scrollState;
      // The third argument is false only while settling without a preceding drag. The fourth is
      // false only when settling starts straight from idle.
      tabLayout.setScrollPosition(
              position,
              positionOffset,
              state != 2 || this.previousScrollState == 1,
              (state == 2 && this.previousScrollState == 0) ? false : true);
    }
  }

  @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
  public final void onPageSelected(int position) {
    TabLayout tabLayout = (TabLayout) this.tabLayoutRef.get();
    // Pages that are already selected, and positions at or beyond the tab count, are ignored.
    if (tabLayout != null
            && tabLayout.getSelectedTabPosition() != position
            && position < tabLayout.getTabCount()) {
      int state = this.scrollState;
      // Idle (0), or settling that started from idle, passes true; settling after a drag passes
      // false.
      tabLayout.selectTab(
              tabLayout.getTabAt(position),
              state == 0 || (state == 2 && this.previousScrollState == 0));
    }
  }
}
