/*
 * Forwards two Adjust SDK results to one web view callback: whether the SDK is enabled, and
 * changed third-party sharing settings, sent through the third-party sharing command. Both use the
 * bridge instance and callback id captured by the constructor.
 */
package adjust.bridge.callbacks;

import com.adjust.sdk.AdjustThirdPartySharingResult;
import com.adjust.sdk.OnIsEnabledListener;
import com.adjust.sdk.OnThirdPartySharingSettingsChangedListener;
import com.adjust.sdk.webbridge.AdjustBridgeInstance;
import com.adjust.sdk.webbridge.AdjustBridgeUtil;

public final class AdjustSharingEnabledListener
        implements OnThirdPartySharingSettingsChangedListener,
        OnIsEnabledListener {

    public final AdjustBridgeInstance bridgeInstance;
    public final String callbackId;

    public AdjustSharingEnabledListener(AdjustBridgeInstance bridgeInstance, String callbackId) {
        this.bridgeInstance = bridgeInstance;
        this.callbackId = callbackId;
    }

    @Override
    public void onIsEnabledRead(boolean isEnabled) {
        // The single-value callback takes text, so the boolean goes over as the string "true" or
        // "false".
        AdjustBridgeUtil.execSingleValueCallback(bridgeInstance.webView, callbackId, String.valueOf(isEnabled));
    }

    @Override
    public void onThirdPartySharingSettingsChanged(AdjustThirdPartySharingResult resultWrapper) {
        AdjustBridgeUtil.execThirdPartySharingSettingsCallbackCommand(bridgeInstance.webView, callbackId, resultWrapper);
    }
}
