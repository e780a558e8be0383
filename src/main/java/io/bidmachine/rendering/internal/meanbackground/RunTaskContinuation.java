/*
 * Continuation state for TaskRunner.runTask: it stores the resume result, marks label, and
 * re-enters runTask with a null argument and itself.
 */
package io.bidmachine.rendering.internal.meanbackground;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RunTaskContinuation extends ContinuationImpl {

    public final TaskRunner taskRunner;

    public Object result;

    public int label;
    public kotlin.coroutines.CoroutineContext context;
    public TaskRunner runner;

    public RunTaskContinuation(TaskRunner $this_runTask, Continuation completion) {
        super(completion);
        this.taskRunner = $this_runTask;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= 0x80000000;
        // The return value of runTask, which may be COROUTINE_SUSPENDED, is passed straight back
        // to the resumer.
        return this.taskRunner.runTask(null, this);
    }
}
