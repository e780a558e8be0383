/*
 * Reports to one web view callback either the Google ad id read by the Adjust SDK, as a plain
 * single value, or a failed event track, as an event-failure command. Both share the bridge
 * instance and callback id captured by the constructor, so whichever event arrives reaches the
 * same JavaScript handler.
 */
package adjust.bridge.callbacks;

import com.adjust.sdk.AdjustEventFailure;
import com.adjust.sdk.OnEventTrackingFailedListener;
import com.adjust.sdk.OnGoogleAdIdReadListener;
import com.adjust.sdk.webbridge.AdjustBridgeInstance;
import com.adjust.sdk.webbridge.AdjustBridgeUtil;

public final class AdjustGoogleAdIdListener
        implements OnGoogleAdIdReadListener,
        OnEventTrackingFailedListener
{
    public final AdjustBridgeInstance bridgeInstance;
    public final String callbackId;

    public AdjustGoogleAdIdListener(AdjustBridgeInstance bridgeInstance, String callbackId) {
        this.bridgeInstance = bridgeInstance;
        this.callbackId = callbackId;
    }

    @Override
    public void onGoogleAdIdRead(String googleAdId) {
        AdjustBridgeUtil.execSingleValueCallback(bridgeInstance.webView, callbackId, googleAdId);
    }

    @Override
    public void onEventTrackingFailed(AdjustEventFailure eventFailure) {
        AdjustBridgeUtil.execEventFailureCallbackCommand(bridgeInstance.webView, callbackId, eventFailure);
    }
}
