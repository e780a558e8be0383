/*
 * Sends Adjust attribution changes and remote trigger data to the web view of one bridge instance,
 * each under the callback id given at construction. Attribution changes go through the attribution
 * callback command and remote triggers through the remote-trigger command, so one JavaScript
 * handler can receive either event from the same listener object.
 */
package adjust.bridge.callbacks;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustRemoteTrigger;
import com.adjust.sdk.OnAttributionChangedListener;
import com.adjust.sdk.OnRemoteTriggerListener;
import com.adjust.sdk.webbridge.AdjustBridgeInstance;
import com.adjust.sdk.webbridge.AdjustBridgeUtil;

public final class AdjustAttributionRemoteListener
        implements OnAttributionChangedListener,
        OnRemoteTriggerListener
{
    public final AdjustBridgeInstance bridgeInstance;
    public final String callbackId;

    public AdjustAttributionRemoteListener(AdjustBridgeInstance bridgeInstance, String callbackId) {
        this.bridgeInstance = bridgeInstance;
        this.callbackId = callbackId;
    }

    @Override
    public void onAttributionChanged(AdjustAttribution attribution){
        AdjustBridgeUtil.execAttributionCallbackCommand(bridgeInstance.webView, callbackId, attribution);
    }

    @Override
    public void onRemoteTrigger(AdjustRemoteTrigger remoteTriggerData){
        AdjustBridgeUtil.execRemoteTriggerCallbackCommand(bridgeInstance.webView, callbackId, remoteTriggerData);
    }
}
