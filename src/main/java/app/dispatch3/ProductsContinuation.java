package app.dispatch3;

import com.renrinex.android.asdk.core.ASDKManager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * Holds the suspension state for getProductsAfterInitSuccess. The fields and label carry its
 * progress across resumptions.
 */
public final class ProductsContinuation extends ContinuationImpl {
    public Object firstValue;
    public Object secondValue;
    public Object result;
    public int label;
    public final ASDKManager manager;

    public ProductsContinuation(ASDKManager manager, Continuation continuation) {
        super(continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        return ASDKManager._access$getProductsAfterInitSuccess(this.manager, null, null, this);
    }
}
