/*
 * A continuation for TaskRunner.runTask: invokeSuspend stores the resumed value, flags label, and
 * calls runTask again with null and itself, so runTask can read result and label from this object.
 */
package io.bidmachine;

import coroutinestate.SuspendArgument;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Map;

public final class TaskContinuation extends ContinuationImpl {

    public final TaskRunner task;

    public TaskRunner L$0;
    public Object L$1;
    public Map L$2;
    public SuspendArgument L$3;
    public SuspendArgument L$4;
    public Object result;
    public int label;

    public TaskContinuation(TaskRunner task, Continuation continuation) {
        super(continuation);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and keeps the lower bits, so label 1
        // becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return task.runTask(null, this);
    }
}
