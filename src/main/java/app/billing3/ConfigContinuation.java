/*
 * Resumption object for TaggedHolder.awaitFlag. invokeSuspend records the value the coroutine
 * resumed with in result, flags label and calls awaitFlag again with this continuation.
 */
package app.billing3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.monitor5.TaggedHolder;

public final class ConfigContinuation extends ContinuationImpl {
    public int label;

    public Object result;

    public final TaggedHolder owner;

    public ConfigContinuation(TaggedHolder taggedHolder, ContinuationImpl completion) {
        // completion is the caller's continuation. When awaitFlag returns a value instead of
        // suspending, that value is delivered to it.
        super(completion);
        this.owner = taggedHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // 置位最高位，标记为恢复执行
        this.label |= Integer.MIN_VALUE;
        TaggedHolder taggedHolder = this.owner;
        return taggedHolder.awaitFlag(0L, this);
    }
}
