/*
 * Holds the state for resuming a suspended GamesModel.fetchGames call. invokeSuspend stores the
 * resumed result and then calls fetchGames again with this object.
 */
package app.games;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchGamesContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final GamesModel model;

    public FetchGamesContinuation(GamesModel gamesModel, Continuation continuationBase) {
        super(continuationBase);
        this.model = gamesModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label while keeping its lower bits, before fetchGames is called
        // again.
        this.label |= Integer.MIN_VALUE;
        return this.model.fetchGames(null, this);
    }
}
