/*
 * Delivers an attribution read by the Adjust SDK to the web view of one bridge instance, under the
 * callback id given at construction, through the attribution callback command.
 */
package adjust.bridge.callbacks;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionReadListener;
import com.adjust.sdk.webbridge.AdjustBridgeInstance;
import com.adjust.sdk.webbridge.AdjustBridgeUtil;

public final class AdjustAttributionListener
        implements OnAttributionReadListener {
    /**
     * Kept for callers that pass it, but 0 and every other value lead to the same attribution
     * command with the same arguments, so it does not change what reaches the web view.
     */
    public final int mode;

    public final AdjustBridgeInstance bridgeInstance;
    public final String callbackId;

    public AdjustAttributionListener(AdjustBridgeInstance bridgeInstance, String callbackId, int mode) {
        this.mode = mode;
        this.bridgeInstance = bridgeInstance;
        this.callbackId = callbackId;
    }

    @Override
    public final void onAttributionRead(AdjustAttribution attribution) {
        switch (mode) {
            case 0:
                AdjustBridgeUtil.execAttributionCallbackCommand(bridgeInstance.webView,
                        callbackId, attribution);
                break;
            default:
                AdjustBridgeUtil.execAttributionCallbackCommand(bridgeInstance.webView,
                        callbackId, attribution);
                break;
        }
    }
}
