package app.dispatch3;

import com.renrinex.android.asdk.core.ASDKManager;
import com.renrinex.android.asdk.core.SDKInitConfig;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class FetchPayChannelContinuation extends ContinuationImpl {
    public ASDKManager asdkManager;
    public SDKInitConfig config;
    public Function1 callback;
    public List channels;
    public Throwable error;
    public int state;
    public Object result;
    public int label;
    public final ASDKManager manager;

    public FetchPayChannelContinuation(ASDKManager aSDKManager, Continuation continuation2) {
        super(continuation2);
        this.manager = aSDKManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resumes through the static accessor with the sign bit set. Both arguments are null, and
        // the fields hold the saved config, callback and channels.
        return this.manager.fetchAndCreatePayChannel(null, null, this);
    }
}
