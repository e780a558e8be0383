/*
 * Click handler for two controls on the main activity, chosen by the int given at construction.
 * Selector 0 opens the VIP entry for whichever tab is current, first reporting the click with a
 * LaunchTarget that matches that tab. Any other selector reports a search-box click event and
 * starts SearchActivity.
 */
package app.maintab;

import android.content.Intent;
import android.view.View;

import app.report.ObsaTorReporter;
import collections.MapUtils;
import kotlin.Pair;
import app.vip.LaunchTarget;
import app.vip.VipEntryRouter;
import app.vip.VipReportHelper;

import com.obsator.page.maintab.ObsaTorMainActivity;
import com.obsator.page.search.SearchActivity;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class MainTabClickListener implements View.OnClickListener {
    public final ObsaTorMainActivity activity;
    /**
     * 0 routes to VIP entry, and every other value routes to search.
     */
    public final int mLabel;

    public MainTabClickListener(ObsaTorMainActivity activity, int ordinal) {
        this.mLabel = ordinal;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        LaunchTarget target;
        switch (this.mLabel) {
            case 0:
                MainTabViewModel viewModel = this.activity.getViewModel();
                // Maps the current tab's enum ordinal to a VIP launch target: 0 BOOST_TAB, 1
                // GAMES_TAB, 3 TOOLS_TAB, 4 MINIGAMES_TAB. Ordinal 2 returns without reporting or
                // routing, and ordinals past 4 reach the throw below.
                switch (viewModel.tabAt(viewModel.tabIndex).ordinal()) {
                    case 0:
                        target = LaunchTarget.BOOST_TAB;
                        break;
                    case 1:
                        target = LaunchTarget.GAMES_TAB;
                        break;
                    case 2:
                        return;
                    case 3:
                        target = LaunchTarget.TOOLS_TAB;
                        break;
                    case 4:
                        target = LaunchTarget.MINIGAMES_TAB;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // The click is reported before routing, so it is logged even if openVipWhenReady
                // defers or does not open anything.
                VipReportHelper.INSTANCE.reportEntryClick(target, java.util.Collections.emptyMap(), null);
                VipEntryRouter.INSTANCE.openVipWhenReady(this.activity, target);
                return;
            default:
                // Fixed analytics fields describe the click as a dt_clck event on the search box
                // of the recommend page in scene 9002.
                ObsaTorReporter.report("dt_clck/search_box",
                        MapUtils.mapOf(
                                new Pair("report_element", "search_box"),
                                new Pair("pg_id", "recommend"),
                                new Pair("scene", "9002"),
                                new Pair("event_code", "dt_clck"),
                                new Pair("curpage", "search_box"),
                                new Pair("curlocation", "search_box")));
                this.activity.startActivity(new Intent(this.activity, SearchActivity.class));
                return;
        }
    }
}
