/*
 * Holds the state of a suspended ToolsPageLoader.load call. result takes the value it resumes with
 * and label keeps the resume point, and invokeSuspend re-enters load with this object.
 */
package app.tools;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;


public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ToolsPageLoader loader;

    public LoadContinuation(ToolsPageLoader toolsPageLoader, Continuation baseContinuation) {
        super(baseContinuation);
        this.loader = toolsPageLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The sign bit has just been set on label; load's first two arguments are passed as null
        // when it is re-entered.
        return this.loader.load(null, null, this);
    }
}
