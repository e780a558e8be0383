/*
 * Handles clicks on the search page, with the id given at construction picking one of three
 * actions. One opens the feedback screen, one logs a cancel event and leaves the page as a back
 * press would, and one logs a wipe event, empties the search box and resets the search state. Only
 * the cancel and wipe paths send an analytics event.
 */
package app.search;

import android.content.Intent;
import android.view.View;

import analytics.Reporter;

import kotlin.Pair;

import com.obsator.page.feedback.FeedbackActivity;
import com.obsator.page.search.SearchActivity;

import java.util.List;

import collections.MapUtils;

import kotlin.jvm.internal.Intrinsics;

/** Click handler for the search page; {@code id} selects feedback (0), cancel (1) or clear (other). */
public final class SearchActionListener implements View.OnClickListener {
    public final int id;

    public final SearchActivity activity;

    public SearchActionListener(SearchActivity searchActivity, int i) {
        this.id = i;
        this.activity = searchActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                SearchActivity searchActivity = this.activity;
                int i = SearchActivity.START_PAGE;
                // Fails fast if the activity is null, before it is used as the context of the
                // explicit intent for the feedback screen.
                Intrinsics.checkNotNullParameter(searchActivity, "context");
                searchActivity.startActivity(new Intent(searchActivity, FeedbackActivity.class));
                return;
            case 1:
                SearchActivity searchActivity2 = this.activity;
                int i2 = SearchActivity.START_PAGE;
                List events = Reporter.events;
                Reporter.report("dt_clck/search_result/cancel", MapUtils.mapOf(new Pair("report_element", "cancel"), new Pair("pg_id", "search_result"), new Pair("scene", "9008"), new Pair("event_code", "dt_clck"), new Pair("curpage", "search_result"), new Pair("curlocation", "cancel")));
                searchActivity2.onBackPressed();
                return;
            // Every id other than 0 and 1, negative ones included, reaches this clear action.
            default:
                SearchActivity searchActivity3 = this.activity;
                int i3 = SearchActivity.START_PAGE;
                List events2 = Reporter.events;
                Reporter.report("dt_clck/search_result/wipe", MapUtils.mapOf(new Pair("report_element", "wipe"), new Pair("pg_id", "search_result"), new Pair("scene", "9008"), new Pair("event_code", "dt_clck"), new Pair("curpage", "search_result"), new Pair("curlocation", "wipe")));
                // The box's editable text is emptied in place, and then the page's search state is
                // reset.
                searchActivity3.getSearchInput().getText().clear();
                searchActivity3.resetSearch();
                return;
        }
    }
}
