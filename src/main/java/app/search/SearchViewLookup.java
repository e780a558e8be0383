/*
 * Supplies one SearchActivity view, or a new result adapter, chosen by index each time it is
 * invoked. This lets each part be fetched on demand.
 */
package app.search;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obsator.R;
import com.obsator.page.search.SearchActivity;

import kotlin.jvm.functions.Function0;

public final class SearchViewLookup implements Function0 {
    public final SearchActivity activity;
    public final int index;

    public SearchViewLookup(SearchActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        SearchActivity activity = this.activity;
        // Indices map as follows: 0 search box, 1 clear button, 2 cancel button, 3 recycler view,
        // 4 adapter, 5 error view. Any other value, negatives included, returns the error feedback
        // button.
        switch (index) {
            case 0:
                {
                    int defaultValue = SearchActivity.DEFAULT_VALUE;
                    return (EditText) activity.findViewById(R.id.searchView);
                }
            case 1:
                {
                    int defaultValue = SearchActivity.DEFAULT_VALUE;
                    // The clear, error and feedback views are returned as plain View without a
                    // cast, so callers get no narrower type.
                    return activity.findViewById(R.id.search_clear);
                }
            case 2:
                {
                    int defaultValue = SearchActivity.DEFAULT_VALUE;
                    return (TextView) activity.findViewById(R.id.btnCancel);
                }
            case 3:
                {
                    int defaultValue = SearchActivity.DEFAULT_VALUE;
                    return (RecyclerView) activity.findViewById(R.id.recyclerView);
                }
            case 4:
                {
                    int defaultValue = SearchActivity.DEFAULT_VALUE;
                    // Unlike the other cases, this builds a new SearchResultAdapter bound to the
                    // activity on every invoke, rather than finding an existing view.
                    return new SearchResultAdapter(activity);
                }
            case 5:
                {
                    int defaultValue = SearchActivity.DEFAULT_VALUE;
                    return activity.findViewById(R.id.error_view);
                }
            default:
                {
                    int defaultValue = SearchActivity.DEFAULT_VALUE;
                    return activity.findViewById(R.id.error_feedback_button);
                }
        }
    }
}
