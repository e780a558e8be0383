/*
 * Supplies the search page's parts on demand. Id 4 gives a new list adapter built from the
 * activity, and every other id gives a view found on the activity. Each call repeats the lookup or
 * builds a fresh adapter, and nothing is kept here.
 */
package app.search;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obsator.R;
import com.obsator.page.search.SearchActivity;
import com.obsator.page.search.SearchListAdapter;

import kotlin.jvm.functions.Function0;

/** Lazily supplies the search page's views and adapter; {@code id} selects which one. */
public final class SearchViewProvider implements Function0 {
    public final int id;
    public final SearchActivity obj;

    public SearchViewProvider(SearchActivity searchActivity, int i) {
        this.id = i;
        this.obj = searchActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        SearchActivity searchActivity = this.obj;
        switch (i) {
            case 0:
                int i2 = SearchActivity.START_PAGE;
                return (EditText) searchActivity.findViewById(R.id.searchView);
            case 1:
                int i3 = SearchActivity.START_PAGE;
                return searchActivity.findViewById(R.id.search_clear);
            case 2:
                int i4 = SearchActivity.START_PAGE;
                return (TextView) searchActivity.findViewById(R.id.btnCancel);
            case 3:
                int i5 = SearchActivity.START_PAGE;
                return (RecyclerView) searchActivity.findViewById(R.id.recyclerView);
            case 4:
                int i6 = SearchActivity.START_PAGE;
                // Unlike the other ids, this builds a new SearchListAdapter on every invocation
                // instead of looking up an existing object.
                return new SearchListAdapter(searchActivity);
            case 5:
                int i7 = SearchActivity.START_PAGE;
                return searchActivity.findViewById(R.id.error_view);
            // Ids 6 and above, and negative ids, all return the error feedback button.
            default:
                int i8 = SearchActivity.START_PAGE;
                return searchActivity.findViewById(R.id.error_feedback_button);
        }
    }
}
