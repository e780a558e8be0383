package app.boost.state;

import dc0.c_2;

import kf0.i1_2;

public final class AdContinuation extends c_2 {
    public i1_2 L$0;
    public int label;
    public final StatusViewModel this$0;
    public Object result;

    public AdContinuation(StatusViewModel statusViewModel, c_2 continuation) {
        super(continuation);
        this.this$0 = statusViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit marks a resumption, so refreshState is re-entered with this frame
        // rather than with fresh arguments.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshState(null, this);
    }
}
