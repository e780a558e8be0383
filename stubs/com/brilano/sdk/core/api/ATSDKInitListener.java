// Stand-in for the TopOn (AnyThink) ad SDK's ATSDKInitListener: told how the SDK's start ended.
package com.brilano.sdk.core.api;

public interface ATSDKInitListener {
    void onSuccess();

    void onFail(String errorMsg);
}
