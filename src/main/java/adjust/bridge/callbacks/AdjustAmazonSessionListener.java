/*
 * Relays two kinds of Adjust SDK results to one web view callback: an Amazon ad id read, sent as a
 * single value, and a successful session track, sent as a session-success command. Both use the
 * same bridge instance and callback id, so one JavaScript handler receives whichever event the SDK
 * delivers to this object.
 */
package adjust.bridge.callbacks;

import com.adjust.sdk.AdjustSessionSuccess;
import com.adjust.sdk.OnAmazonAdIdReadListener;
import com.adjust.sdk.OnSessionTrackingSucceededListener;
import com.adjust.sdk.webbridge.AdjustBridgeInstance;
import com.adjust.sdk.webbridge.AdjustBridgeUtil;

public final class AdjustAmazonSessionListener
        implements OnAmazonAdIdReadListener,
        OnSessionTrackingSucceededListener {

    public final AdjustBridgeInstance bridgeInstance;
    public final String callbackId;

    public AdjustAmazonSessionListener(AdjustBridgeInstance bridgeInstance, String callbackId) {
        this.bridgeInstance = bridgeInstance;
        this.callbackId = callbackId;
    }

    @Override
    public void onAmazonAdIdRead(String amazonAdId) {
        AdjustBridgeUtil.execSingleValueCallback(bridgeInstance.webView, callbackId, amazonAdId);
    }

    @Override
    public void onSessionTrackingSucceeded(AdjustSessionSuccess sessionSuccess) {
        AdjustBridgeUtil.execSessionSuccessCallbackCommand(bridgeInstance.webView, callbackId, sessionSuccess);
    }
}
