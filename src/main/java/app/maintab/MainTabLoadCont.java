/*
 * Suspension state for MainTabViewModel.awaitStartupConfig. The fields hold that function's locals
 * across suspension points. On resume, invokeSuspend stores the incoming result and calls the
 * function again with this same object.
 */
package app.maintab;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

public final class MainTabLoadCont extends ContinuationImpl {
    public int pageCount;
    public MainTabViewModel tabs;
    public int total;
    public final MainTabViewModel owner;
    public Mutex source;
    public int mLabel;
    public Boolean loggedIn;
    public int retryLimit;
    public Object mResult;
    public int pageIndex;

    public MainTabLoadCont(MainTabViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.mResult = obj;
        // Marks the continuation as resumed
        this.mLabel |= Integer.MIN_VALUE;
        // Passing this instance back lets awaitStartupConfig read mLabel and the saved fields
        // instead of starting over.
        return this.owner.awaitStartupConfig(this);
    }
}
