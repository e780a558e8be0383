/*
 * Forwards request errors to an optional callback. reportError rejects a null message, then, if a
 * CallbackHolder was supplied at construction, invokes its callback as a two-argument function
 * with the code and the message. The static sharedState and defaultConfig fields are set from
 * outside this class.
 */
package app.request;

import androidx.fragment.app.FragmentHost;

import app.holder.CallbackHolder;

import metrics.Analytics;

import state.SharedState;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function2;

import support.NullChecks;

public final class ErrorReporter {

    public static final LinkedHashMap cache = new LinkedHashMap();
    public final Analytics analytics;
    public final CallbackHolder errorCallback;
    public final FragmentHost fragment;
    public static SharedState sharedState;
    /** The SDK default configuration that the host sets before EventMapBuilder.initDnsService. */
    public static settings.DefaultConfig defaultConfig;

    public ErrorReporter(RequestInfo request, FragmentHost fragment, Analytics analytics, CallbackHolder callbackHolder) {
        this.fragment = fragment;
        this.analytics = analytics;
        this.errorCallback = callbackHolder;
    }

    public final void reportError(int code, String error) {
        // This check runs before the holder test, so a null message fails even when no callback is
        // set.
        NullChecks.checkNotNull("error", error);
        CallbackHolder callbackHolder = this.errorCallback;
        // A null holder makes the call a no-op once the message passes the check.
        if (callbackHolder != null) {
            ((Function2) callbackHolder.callback).invoke(code, error);
        }

    }

}
