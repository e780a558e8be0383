/*
 * Resume state for the static MiniGameAuthCodeBridge.fetchAuthCode, with no owner. Alongside
 * result and label it carries a String key and a long startTime, and invokeSuspend re-enters
 * fetchAuthCode with null and itself.
 */
package app.launch;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RuntimeContinuation
extends ContinuationImpl {
    public Object result;
    public String key;
    public int label;
    public long startTime;

    public RuntimeContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return MiniGameAuthCodeBridge.fetchAuthCode(null, this);
    }
}
