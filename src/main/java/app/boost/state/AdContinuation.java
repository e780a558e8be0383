/*
 * Keeps the suspended state of StatusViewModel.refreshState between resumptions: the flow in L$0,
 * the step in label and the resumed value in result.
 */
package app.boost.state;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class AdContinuation extends ContinuationImpl {
    public MutableStateFlow L$0;
    public int label;
    public final StatusViewModel this$0;
    public Object result;

    public AdContinuation(StatusViewModel statusViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = statusViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells refreshState to resume from this frame instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshState(null, this);
    }
}
