/*
 * Opens the feedback screen or the search screen from the main activity and reports an analytics
 * event first. One listener class serves both controls: the index passed at construction picks the
 * branch on every click, with 0 meaning feedback and any other value meaning search. The activity
 * supplies the logger, the navigation helper, the tab layout and the startActivity call.
 */
package maintab;

import android.content.Intent;
import android.view.View;

import analytics.ActionType;
import analytics.EventType;
import analytics.PageType;
import analytics.Reporter;

import com.obsator.page.feedback.FeedbackActivity;
import com.obsator.page.maintab.ObsaTorMainActivity;
import com.obsator.page.search.SearchActivity;

import common.NavigationHelper;

import event.EventParam;

import collection.MapUtils;

import java.util.List;

import report.EventMapBuilder;

// Handles the feedback button (index 0) and the search box (any other index).
public final class MainTabClickListener implements View.OnClickListener {
    public final int index;
    public final ObsaTorMainActivity activity;

    public MainTabClickListener(ObsaTorMainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.index;
        String pageName;
        if (action == 0) {
            // feedback button
            this.activity.logger3.log(3,
                    "----Feedback button clicked");

            NavigationHelper navHelper = this.activity.navigationHelper;
            // The selected tab decides the event: tab 0 reports under the booster path and page,
            // and any other tab reports under recommend, so with tab 2 selected the code is
            // dt_clck/recommend/feedback and the page name is recommend.
            int currentTab = this.activity.getTabLayout().getSelectedTabPosition();
            navHelper.getClass();

            EventParam eventParam;
            if (currentTab == 0) {
                eventParam = new EventParam("dt_clck/booster/feedback", PageType.booster);
            } else {
                eventParam = new EventParam("dt_clck/recommend/feedback", PageType.recommend);
            }
            String eventCode = (String) eventParam.path;
            PageType pageType = (PageType) eventParam.pageType;
            if (currentTab == 0) {
                pageName = "booster";
            } else {
                pageName = "recommend";
            }

            List commonKeys = Reporter.commonKeys;
            // The event is reported before the new screen starts, with an empty string as the
            // builder's last argument.
            Reporter.report(eventCode, EventMapBuilder.build(pageName, ActionType.feedback, EventType.click, pageType, ""));

            Intent feedbackIntent = new Intent(this.activity, FeedbackActivity.class);
            this.activity.startActivity(feedbackIntent);

        } else {
            // search top bar

            this.activity.navigationHelper.getClass();

            List commonKeys = Reporter.commonKeys;
            // The search event is fixed: the same six key and value pairs are sent whatever tab is
            // selected, always naming recommend as the page.
            Reporter.report(
                    "dt_clck/search_box",
                    MapUtils.of(
                            new EventParam("report_element", "search_box"),
                            new EventParam("pg_id", "recommend"),
                            new EventParam("scene", "9002"),
                            new EventParam("event_code", "dt_clck"),
                            new EventParam("curpage", "search_box"),
                            new EventParam("curlocation", "search_box")
                    )
            );
            Intent searchIntent = new Intent(this.activity, SearchActivity.class);
            this.activity.startActivity(searchIntent);
        }
    }
}
