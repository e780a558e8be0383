/*
 * Holds the state of a suspended search call so it can be resumed. On resume it stores the result,
 * sets the top bit of label and calls searchGames on the activity again, passing itself as the
 * continuation.
 */
package app.search;

import com.obsator.page.search.SearchActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Resumes {@link SearchActivity#performSearch} after it suspends. */
public final class SearchContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final SearchActivity activity;

    public SearchContinuation(SearchActivity searchActivity, Continuation completion) {
        super(completion);
        this.activity = searchActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.activity.searchGames(null, 0, this);
    }
}
