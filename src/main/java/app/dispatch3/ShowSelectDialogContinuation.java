package app.dispatch3;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.renrinex.android.asdk.base.ShowSelectDialogListener;
import com.renrinex.android.asdk.core.ASDKManager;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the state of a suspended doShowSelectDialog call, with the fields keeping its locals
 * between steps.
 */
public final class ShowSelectDialogContinuation extends ContinuationImpl {
    public ASDKManager asdkManager;
    public Object result;
    public ShowSelectDialogListener listener;
    public String orderId;
    public String appId;
    public String userId;
    public Context context;
    public String productId;
    public AtomicReference pending;
    public List items;
    public Object result2;
    public int label;
    public final ASDKManager manager;

    public ShowSelectDialogContinuation(ASDKManager aSDKManager, Continuation continuation2) {
        super(continuation2);
        this.manager = aSDKManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result2 = obj;
        // Setting the sign bit flags a resume, so label 1 becomes 0x80000001. The call passes
        // nulls, with this object in place of the original arguments.
        this.label |= Integer.MIN_VALUE;
        return this.manager.doShowSelectDialog(null, null, null, null, null, null, null, null, null, this);
    }
}
