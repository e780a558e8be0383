/*
 * Sends third-party sharing settings read by the Adjust SDK, and session tracking failures, to the
 * web view of one bridge instance under the callback id given at construction. Settings go through
 * the same third-party sharing command used when settings change, and failures through the
 * session-failure command, so one JavaScript handler receives either event.
 */
package adjust.bridge.callbacks;

import com.adjust.sdk.AdjustSessionFailure;
import com.adjust.sdk.AdjustThirdPartySharingResult;
import com.adjust.sdk.OnSessionTrackingFailedListener;
import com.adjust.sdk.OnThirdPartySharingSettingsReadListener;
import com.adjust.sdk.webbridge.AdjustBridgeInstance;
import com.adjust.sdk.webbridge.AdjustBridgeUtil;

public final class AdjustSharingSessionListener
        implements OnThirdPartySharingSettingsReadListener,
        OnSessionTrackingFailedListener {

    public final AdjustBridgeInstance bridgeInstance;
    public final String callbackId;

    public AdjustSharingSessionListener(AdjustBridgeInstance bridgeInstance, String callbackId) {
        this.bridgeInstance = bridgeInstance;
        this.callbackId = callbackId;
    }

    @Override
    public void onThirdPartySharingSettingsRead(AdjustThirdPartySharingResult resultWrapper) {
        AdjustBridgeUtil.execThirdPartySharingSettingsCallbackCommand(bridgeInstance.webView, callbackId, resultWrapper);
    }

    @Override
    public void onSessionTrackingFailed(AdjustSessionFailure sessionFailure) {
        AdjustBridgeUtil.execSessionFailureCallbackCommand(bridgeInstance.webView, callbackId, sessionFailure);
    }
}
