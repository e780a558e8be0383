/*
 * Forwards an adid read by the Adjust SDK to the web view of one bridge instance, tagged with the
 * callback id given at construction. The mode picks the JavaScript-side call: 0 sends the adid as
 * a plain single value, and any other mode uses the adid callback command.
 */
package adjust.bridge.callbacks;

import com.adjust.sdk.OnAdidReadListener;
import com.adjust.sdk.webbridge.AdjustBridgeInstance;
import com.adjust.sdk.webbridge.AdjustBridgeUtil;

public final class AdjustAdidListener
        implements OnAdidReadListener {
    /**
     * Fixed at construction; 0 selects the single-value callback and every other value, negative
     * ones included, selects the adid command.
     */
    public final int mode;
    public final AdjustBridgeInstance bridgeInstance;
    public final String callbackId;

    public AdjustAdidListener(AdjustBridgeInstance bridgeInstance, String callbackId, int mode) {
        this.mode = mode;
        this.bridgeInstance = bridgeInstance;
        this.callbackId = callbackId;
    }

    @Override
    public final void onAdidRead(String adid) {
        switch (mode) {
            case 0:
                AdjustBridgeUtil.execSingleValueCallback(
                        bridgeInstance.webView,
                        callbackId,
                        adid);
                break;
            default:
                AdjustBridgeUtil.execAdidCallbackCommand(
                        bridgeInstance.webView,
                        callbackId,
                        adid);
                break;
        }
    }
}
