/*
 * Applies a received init response to the SDK: execute, given a Context, caches the response with
 * its session id and request data, configures the core from it, updates the bmifv TTL session
 * count and stores or clears the restriction mode in common preferences. The fields are typed
 * Object and filled by two constructors; execute casts them back to the first constructor's types,
 * while i casts them to the second constructor's types and schedules a task on the stored
 * Executor.
 */
package io.bidmachine;

import android.content.Context;

import androidx.annotation.NonNull;

import io.bidmachine.internal.InitDataCache;
import io.bidmachine.internal.RestrictionMode;
import io.bidmachine.protobuf.InitResponse;
import io.bidmachine.util.SharedPreferenceUtilsKt;

import java.util.concurrent.Executor;

public final class InitExecutable implements Executable, p5.j {
    public final Object owner;
    public final String sessionId;
    public final Object initResponse;
    public final Object requestData;
    public final Object restrictionMode;

    public InitExecutable(
            BidMachineCore owner,
            String sessionId,
            InitResponse initResponse,
            String requestData,
            RestrictionMode restrictionMode
    ) {
        this.owner = owner;
        this.sessionId = sessionId;
        this.initResponse = initResponse;
        this.requestData = requestData;
        this.restrictionMode = restrictionMode;
    }

    public InitExecutable(
            Executor owner,
            @NonNull sb.w requestData,
            @NonNull String sessionId,
            @NonNull kotlin.jvm.functions.Function0 initResponse,
            @NonNull androidx.lifecycle.MutableLiveData restrictionMode
    ) {
        this.owner = owner;
        this.requestData = requestData;
        this.sessionId = sessionId;
        this.initResponse = initResponse;
        this.restrictionMode = restrictionMode;
    }

    @Override
    public void execute(Object data) {
        BidMachineCore owner = (BidMachineCore) this.owner;
        InitResponse initResponse = (InitResponse) this.initResponse;
        String requestData = (String) this.requestData;
        RestrictionMode restrictionMode = (RestrictionMode) this.restrictionMode;

        Context context = (Context) data;

        // Caching comes first, so the response is already saved even if a later configure or
        // preference step throws.
        InitDataCache.save(context, sessionId, initResponse, requestData);

        owner.responseConfigurator.configure(context, initResponse);

        owner.bmifvManager.updateTtlSessions(context, initResponse.getBmifvTtlSessions());

        // This keeps the stored key in line with the latest response: a null mode deletes any
        // earlier saved code instead of leaving it in place.
        if (restrictionMode == null) {
            SharedPreferenceUtilsKt.remove(CommonPrefs.get(context), "restriction_mode");
        } else {
            SharedPreferenceUtilsKt.putIntOrRemove(CommonPrefs.get(context), "restriction_mode", restrictionMode.getCode());
        }

        // Only in STRICT mode is the "ua" preference entry cleared too, by passing null to
        // putStringOrRemove.
        if (restrictionMode == RestrictionMode.STRICT) {
            SharedPreferenceUtilsKt.putStringOrRemove(CommonPrefs.get(context), "ua", null);
        }
    }

    @Override
    public Object i(p5.i completer) {
        ((Executor) owner).execute(new c30.a_2((sb.w) this.requestData, sessionId, (kotlin.jvm.functions.Function0) this.initResponse, (androidx.lifecycle.MutableLiveData) this.restrictionMode, completer, 10));
        return kotlin.Unit.INSTANCE;
    }

}
