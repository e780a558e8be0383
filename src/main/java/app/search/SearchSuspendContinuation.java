/*
 * Continuation that re-enters SearchActivity.searchGames with its saved result and label.
 */
package app.search;

import com.obsator.page.search.SearchActivity;

import coroutine.ContinuationBase;

public final class SearchSuspendContinuation extends ContinuationBase {
    public final SearchActivity activity;
    public Object result;
    public int label;

    public SearchSuspendContinuation(SearchActivity activity, ContinuationBase completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption, so searchGames can tell it apart
        // from a fresh call and continue from label.
        this.label |= Integer.MIN_VALUE;
        return this.activity.searchGames(null, 0, this);
    }
}
