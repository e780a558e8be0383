// Stand-in for the AppLovin SDK (not served; minified "impl.b2_2"; called members only): an ad view controller; U is its click-through button's click: no ad is shown here, so
// nothing opens.
package com.applovin.impl;

public class b2_2 {
    public static void U(b2_2 controller, com.applovin.impl.sdk.ad.b_2 ad, com.applovin.impl.sdk.l sdk,
            android.app.Activity activity, android.view.View view) {
    }
}
