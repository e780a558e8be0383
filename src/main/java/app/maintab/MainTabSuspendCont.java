package app.maintab;

import app.coroutine.ContinuationBase;
import app.coroutine.Continuation2;
import app.vip.ItemSource;

/**
 * Resume state for showRecoverPrompt. On resume it re-enters that call with this object so the
 * call continues from the saved mLabel.
 */
public final class MainTabSuspendCont extends ContinuationBase {
    public ItemSource job;
    public int mLabel;
    public Object mResult;
    public final TabFlowCollector owner;

    public MainTabSuspendCont(TabFlowCollector self, Continuation2 completion) {
        super(completion);
        this.owner = self;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.mResult = result;
        // Marks the continuation as resumed
        this.mLabel |= Integer.MIN_VALUE;
        return this.owner.showRecoverPrompt(null, this);
    }
}
