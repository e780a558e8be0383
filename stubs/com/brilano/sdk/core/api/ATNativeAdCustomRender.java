// Stand-in for the TopOn (AnyThink) ad SDK's ATNativeAdCustomRender: the app's own view for a native ad.
package com.brilano.sdk.core.api;

import android.view.View;

public interface ATNativeAdCustomRender {
    /** The view that shows nativeAd, or null to let the SDK render it. */
    View getMediationViewFromNativeAd(ATNativeAdInfo nativeAd, ATAdInfo adInfo);
}
