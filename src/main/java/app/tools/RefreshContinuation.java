/*
 * Holds the state of a suspended ToolsPageLoader.refresh call. result takes the value it resumes
 * with and label keeps the resume point, and invokeSuspend re-enters refresh with this object.
 */
package app.tools;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;


public final class RefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ToolsPageLoader loader;

    public RefreshContinuation(ToolsPageLoader toolsPageLoader, Continuation baseContinuation) {
        super(baseContinuation);
        this.loader = toolsPageLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // label has just gained its sign bit, and the refresh call gets this continuation as its
        // only argument.
        return this.loader.refresh(this);
    }
}
