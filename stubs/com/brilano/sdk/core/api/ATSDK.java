// Stand-in for the TopOn (AnyThink) ad SDK's ATSDK: the SDK's start. No ad network is reached, so
// there is nothing to set up: the start reports success at once, and the ad stand-ins beside it then
// report no fill.
package com.brilano.sdk.core.api;

import android.content.Context;

public final class ATSDK {
    private ATSDK() {
    }

    public static void init(Context context, String appId, String appKey, ATSDKInitListener listener) {
        listener.onSuccess();
    }
}
