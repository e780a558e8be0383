/*
 * Records which page the main activity's ViewPager2 shows and later reports whether that selection
 * still holds. The constructor stores the pager, its adapter, the current position and that
 * position's item id, then registers a page-change listener; isCurrentSelection compares the live
 * pager with that record. close unregisters the listener and makes every later check return false,
 * so a watcher should be closed once the caller stops checking.
 */
package app.vip;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewpager2.widget.b_2;

import com.obsator.R;
import com.obsator.page.maintab.ObsaTorMainActivity;

public final class PageChangeWatcher implements AutoCloseable {
    public final RecyclerView.Adapter adapter;
    public final Long itemId;
    public final b_2 pageListener;
    public boolean registered;
    public final int position;
    public final ViewPager2 pager;

    public PageChangeWatcher(Activity activity) {
        // Outside ObsaTorMainActivity the pager is null, so nothing is registered and
        // isCurrentSelection() stays true until close().
        ObsaTorMainActivity ping = activity instanceof ObsaTorMainActivity ? (ObsaTorMainActivity) activity : null;
        this.pager = ping != null ? (ViewPager2) ping.findViewById(R.id.viewPager) : null;
        ViewPager2 pager2 = this.pager;
        this.adapter = pager2 != null ? pager2.getAdapter() : null;
        ViewPager2 pager3 = this.pager;
        this.position = pager3 != null ? pager3.getCurrentItem() : 0;
        RecyclerView.Adapter adapter = this.adapter;
        Long l = null;
        if (adapter != null) {
            int count = adapter.getItemCount();
            RecyclerView.Adapter adapter2 = this.adapter;
            int pos = this.position;
            // An out-of-range position, e.g. 0 on an empty adapter, leaves itemId null, which
            // later makes isCurrentSelection return false.
            if (!(pos < 0 || pos >= count)) {
                l = Long.valueOf(adapter2.getItemId(pos));
            }
        }
        this.itemId = l;
        // registered starts true; close clears it, after which isCurrentSelection returns false.
        this.registered = true;
        this.pageListener = new b_2(this, 3);
        ViewPager2 pager4 = this.pager;
        if (pager4 != null) {
            pager4.registerOnPageChangeCallback(this.pageListener);
        }
    }

    @Override
    public final void close() {
        this.registered = false;
        ViewPager2 pager = this.pager;
        if (pager != null) {
            pager.unregisterOnPageChangeCallback(this.pageListener);
        }
    }

    // True while the pager still shows the same adapter, position and item as when this watcher was created.
    public final boolean isCurrentSelection() {
        if (!this.registered) {
            return false;
        }
        ViewPager2 pager = this.pager;
        if (pager == null) {
            return true;
        }
        RecyclerView.Adapter adapter = this.adapter;
        // A pager that had no adapter at construction never matches.
        if (adapter == null) {
            return false;
        }
        int count = adapter.getItemCount();
        int pos = this.position;
        Long itemId = this.itemId;
        // Position range, adapter identity, current item and stable id must all still match; e.g.
        // a different item id at the same position, after the adapter's data changed, counts as a
        // different selection.
        if (!(pos < 0 || pos >= count) && pager.getAdapter() == adapter && pager.getCurrentItem() == pos && (itemId != null && adapter.getItemId(pos) == itemId.longValue())) {
            return true;
        }
        return false;
    }
}
