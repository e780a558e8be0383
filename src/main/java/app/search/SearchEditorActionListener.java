/*
 * Handles the search key on the search box. It reports a confirm_search click, then, for a
 * non-empty trimmed query, replaces any running search with a new coroutine tied to the activity's
 * lifecycle.
 */
package app.search;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import app.report.ObsaTorReporter;

import com.obsator.page.search.SearchActivity;

import app.text.StringUtils;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import java.util.List;

import kotlin.Pair;

import collections.MapUtils;

import app.coroutines.CoroutineTask;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchActivity activity;

    public SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        SearchActivity activity = this.activity;
        // Action id 3 is EditorInfo.IME_ACTION_SEARCH; other actions return false, so the default
        // editor handling still runs.
        if (i == 3) {
            String keywords = StringUtils.trim(activity.getSearchInput().getText().toString()).toString();
            Pair[] pairs = new Pair[7];
            pairs[0] = new Pair("report_element", "confirm_search");
            pairs[1] = new Pair("pg_id", "search_result");
            pairs[2] = new Pair("scene", "9008");
            pairs[3] = new Pair("search_input_keyword", keywords);
            pairs[4] = new Pair("event_code", "dt_clck");
            pairs[5] = new Pair("curpage", "search_result");
            pairs[6] = new Pair("curlocation", "confirm_search");
            // The report is sent before the emptiness check, so pressing search on blank or
            // whitespace-only input still logs an event with an empty keyword.
            ObsaTorReporter.report("dt_clck/search_result/confirm_search", MapUtils.toMap(pairs));
            if (keywords.length() > 0) {
                Job job = this.activity.searchJob;
                if (job != null) {
                    // The previous job is cancelled before the new search starts.
                    job.cancel(null);
                }
                activity.resetSearch();
                // Launching in the lifecycle scope cancels the search when the activity is
                // destroyed. The job is stored so the next search can cancel it.
                this.activity.searchJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineTask(keywords, activity, null, 20));
            }
            // Returning true consumes the search action even when the query was empty and nothing
            // was launched.
            return true;
        } else {
            return false;
        }
    }
}
