// Stand-in for the Adjust web bridge's AdjustBridgeInstance (Adjust is not served here): the bridge's web view and its deep-link setting.
package com.adjust.sdk.webbridge;

import android.webkit.WebView;

public class AdjustBridgeInstance {
    public WebView webView;
    public boolean isOpeningDeferredDeeplinkEnabled = true;
}
