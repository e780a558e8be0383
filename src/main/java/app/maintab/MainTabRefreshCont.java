/*
 * Suspension state for MainTabViewModel.runWithTimeout. On resume, invokeSuspend records the
 * result, flags mLabel and calls runWithTimeout again with this object, keeping the Function0 in
 * source across the suspension.
 */
package app.maintab;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function0;

public final class MainTabRefreshCont extends ContinuationImpl {
    public final MainTabViewModel owner;
    public int mLabel;
    public Object mResult;
    public Function0 source;

    public MainTabRefreshCont(MainTabViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.mResult = obj;
        // Marks the continuation as resumed
        this.mLabel |= Integer.MIN_VALUE;
        // Only the continuation argument carries state here, and the zero and nulls are
        // placeholders for the resumed call.
        return this.owner.runWithTimeout(0L, null, null, this);
    }
}
