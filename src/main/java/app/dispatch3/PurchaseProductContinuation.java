package app.dispatch3;

import com.renrinex.android.asdk.base.ASDKPublic;
import com.renrinex.android.asdk.base.MiniGameProductContext;
import com.renrinex.android.asdk.core.ASDKManager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the suspension state for purchaseProductAfterInitSuccess. The iterator and reference keep
 * a loop and a shared result alive across suspension points.
 */
public final class PurchaseProductContinuation extends ContinuationImpl {
    public ASDKManager savedManager;
    public ASDKPublic asdkPublic;
    public Object firstValue;
    public String firstText;
    public String secondText;
    public Object secondValue;
    public Object thirdValue;
    public String thirdText;
    public MiniGameProductContext productContext;
    public AtomicReference reference;
    public Iterator iterator;
    public Object result;
    public int label;
    public final ASDKManager manager;

    public PurchaseProductContinuation(ASDKManager manager, Continuation continuation) {
        super(continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        // All explicit arguments are null. The call continues from the state stored in this
        // continuation.
        return this.manager.purchaseProductAfterInitSuccess(null, null, null, null, null, null, null, null, null, this);
    }
}
