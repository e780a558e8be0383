package app.dispatch3;

import com.renrinex.android.asdk.core.ASDKManager;
import com.renrinex.android.asdk.core.SDKInitConfig;

import app.coroutine.base.ContinuationBase;

import app.coroutine.Continuation2;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class FetchPayChannelContinuation extends ContinuationBase {
    public ASDKManager asdkManager;
    public SDKInitConfig config;
    public Function1 callback;
    public List channels;
    public Throwable error;
    public int state;
    public Object result;
    public int label;
    public final ASDKManager manager;

    public FetchPayChannelContinuation(ASDKManager aSDKManager, Continuation2 continuation2) {
        this.manager = aSDKManager;
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resumes through the static accessor with the sign bit set. Both arguments are null, and
        // the fields hold the saved config, callback and channels.
        return ASDKManager._access$fetchAndCreatePayChannel(this.manager, null, null, this);
    }
}
