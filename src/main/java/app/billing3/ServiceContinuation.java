/*
 * Resumption object for GooglePayChannel2.awaitConnection. invokeSuspend stores the resumed value
 * in result, flags label and calls awaitConnection again with itself as the continuation.
 */
package app.billing3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceContinuation extends ContinuationImpl {
    public int label;

    public Object result;

    public final GooglePayChannel2 owner;

    public ServiceContinuation(GooglePayChannel2 googlePayChannel2, ContinuationImpl continuation) {
        super(continuation);
        this.owner = googlePayChannel2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // 置位最高位，标记为恢复执行
        this.label |= Integer.MIN_VALUE;
        GooglePayChannel2 googlePayChannel2 = this.owner;
        return googlePayChannel2.awaitConnection(this);
    }
}
