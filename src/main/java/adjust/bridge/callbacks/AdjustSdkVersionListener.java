/*
 * Passes the Adjust SDK version and any deferred deep link to the web view of one bridge instance
 * under a single callback id, both as plain string values.
 */
package adjust.bridge.callbacks;

import android.net.Uri;

import com.adjust.sdk.OnDeferredDeeplinkResponseListener;
import com.adjust.sdk.OnSdkVersionReadListener;
import com.adjust.sdk.webbridge.AdjustBridgeInstance;
import com.adjust.sdk.webbridge.AdjustBridgeUtil;

public final class AdjustSdkVersionListener
        implements OnSdkVersionReadListener,
        OnDeferredDeeplinkResponseListener {

    public final AdjustBridgeInstance bridgeInstance;
    public final String callbackId;

    public AdjustSdkVersionListener(AdjustBridgeInstance bridgeInstance, String callbackId) {
        this.bridgeInstance = bridgeInstance;
        this.callbackId = callbackId;
    }

    @Override
    public void onSdkVersionRead(String sdkVersion) {
        AdjustBridgeUtil.execSingleValueCallback(bridgeInstance.webView, this.callbackId, sdkVersion);
    }

    @Override
    public boolean launchReceivedDeeplink(Uri deeplink) {
        // toString is called on the link, so it must be non-null.
        AdjustBridgeUtil.execSingleValueCallback(bridgeInstance.webView, callbackId, deeplink.toString());

        // The flag is read from the bridge instance when the link arrives, not at construction,
        // and tells the SDK whether to open the deferred deep link itself.
        return bridgeInstance.isOpeningDeferredDeeplinkEnabled;
    }
}
