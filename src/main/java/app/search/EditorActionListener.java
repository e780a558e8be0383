/*
 * On the search action it trims the text in the activity's search box and logs a confirm-search
 * event carrying that keyword. If the keyword is not empty, it cancels the activity's current
 * search job, resets the page, launches a new job and stores that job back on the activity.
 */
package app.search;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.compose.foundation.text.selection.p_2;
import androidx.lifecycle.i0_2;

import analytics.Reporter;

import kotlin.Pair;

import com.obsator.page.search.SearchActivity;

import coroutines.Launcher;
import coroutines.Task;

import java.util.List;

import collections.MapUtils;

import kotlin.text.StringsKt;

/** Starts a search when the keyboard's search action is pressed. */
public final class EditorActionListener implements TextView.OnEditorActionListener {

    public final SearchActivity activity;

    public EditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int i = SearchActivity.START_PAGE;
        boolean z = false;
        // 3 is the IME search action
        if (actionId == 3) {
            SearchActivity psi = this.activity;
            String obj = StringsKt.trim(psi.getSearchInput().getText().toString()).toString();
            List events = Reporter.events;
            Reporter.report("dt_clck/search_result/confirm_search", MapUtils.mapOf(new Pair("report_element", "confirm_search"), new Pair("pg_id", "search_result"), new Pair("scene", "9008"), new Pair("search_input_keyword", obj), new Pair("event_code", "dt_clck"), new Pair("curpage", "search_result"), new Pair("curlocation", "confirm_search")));
            // Whitespace-only input trims to an empty string, so it is logged but starts no
            // search; "  abc " becomes "abc", with length 3, and searches.
            if (obj.length() > 0) {
                Task task = psi.searchJob;
                if (task != null) {
                    task.cancel(null);
                }
                psi.resetSearch();
                psi.searchJob = Launcher.launch(i0_2.d(psi), null, null, new p_2(obj, psi, null, 24), 3);
            }
            // The search action is consumed even when the input is empty; any other action returns
            // false, so default handling still runs.
            z = true;
        }
        return z;
    }
}
