package app.monitor;

import androidx.viewpager2.widget.ViewPager2;

/** The page-forward accessibility action of a pager: it moves the pager it holds. */
public final class PageNavigator {
    public final ViewPager2 pager;

    public PageNavigator(ViewPager2 pager) {
        this.pager = pager;
    }
}
