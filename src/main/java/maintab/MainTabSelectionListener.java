/*
 * Reacts to tab events in one of three ways chosen by kind at construction, which also fixes what
 * the target must be. With kind 0 the target is the main activity, and each event is logged and
 * routed to its view model and tab views. Kind 1 moves a ViewPager to the tab, and any other kind
 * moves a ViewPager2. Reselect and unselect do nothing unless kind is 0.
 */
package maintab;

import android.view.KeyEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.b;
import com.obsator.page.maintab.ObsaTorMainActivity;
import com.obsator.view.PZMainTabLabelView;

import text.StringUtils;

import kotlin.jvm.internal.Intrinsics;

import tabs.TabSelectionListener;

public final class MainTabSelectionListener implements TabSelectionListener {
    public final int kind;
    public final KeyEvent.Callback target;

    public MainTabSelectionListener(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.target = callback;
    }

    private void onTabFirstEvent(b tab) {
    }

    private void onTabSecondEvent(b tab) {
    }

    private void onTabThirdEvent(b tab) {
    }

    private void onTabFourthEvent(b tab) {
    }

    @Override
    public final void onTabReselected(b tab) {
        if (this.kind == 0) {
            Intrinsics.checkNotNullParameter(tab, "tab");
            // The cast assumes a kind 0 listener was built with an ObsaTorMainActivity; any other
            // target throws ClassCastException here.
            ObsaTorMainActivity activity = (ObsaTorMainActivity) this.target;
            activity.logger3.log(4, "onTabReselected, index: " + tab.d);
            com.bumptech.glide.f.C(tab, activity.getMainTabViewModel().getContentDefine(tab.d));
        }
    }

    @Override
    public final void onTabSelected(b tab) {
        // Selection is the only event that acts for every kind; kinds other than 0 just keep their
        // pager in step with the chosen tab.
        switch (this.kind) {
            case 0:
                ObsaTorMainActivity activity = (ObsaTorMainActivity) this.target;
                activity.logger3.log(4,
                        StringUtils.concat("onTabSelected, tab index: ", tab.d,
                                activity.getViewPager().getCurrentItem(), ", viewPage index: "));
                com.bumptech.glide.f.C(tab, activity.getMainTabViewModel().getContentDefine(tab.d));
                break;
            case 1:
                ViewPager viewPager = (ViewPager) this.target;
                viewPager.setCurrentItem(tab.d);
                break;
            default:
                ViewPager2 viewPager2 = (ViewPager2) this.target;
                viewPager2.d(tab.d, true);
                break;
        }
    }

    @Override
    public final void onTabUnselected(b tab) {
        if (this.kind == 0) {
            Intrinsics.checkNotNullParameter(tab, "tab");
            ObsaTorMainActivity activity = (ObsaTorMainActivity) this.target;
            activity.logger3.log(4, "onTabUnselected, index: " + tab.d);
            View customView = tab.e;
            View labelView = null;
            // Only a PZMainTabLabelView custom view gets the posted task; any other view, or no
            // view at all, leaves labelView null and nothing is posted.
            if (customView instanceof PZMainTabLabelView) {
                labelView = customView;
            }

            if (labelView != null) {
                labelView.post(new androidx.activity.d_2(labelView, 25));
            }
        }
    }

}
