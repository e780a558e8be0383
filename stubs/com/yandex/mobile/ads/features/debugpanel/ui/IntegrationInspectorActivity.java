// Stand-in: the Yandex Mobile Ads SDK's integration inspector screen (its debug panel; the SDK is not
// served by Maven Central). There is no ad SDK here, so the screen has none of the parts that the
// SDK builds lazily for it: h, j and g (what app.debug.panel.IntegrationInspectorSupplier hands out)
// answer null, and i (a view's click, from ClickDispatcher's set-aside roles) does nothing.
package com.yandex.mobile.ads.features.debugpanel.ui;

import android.app.Activity;
import android.view.View;

public class IntegrationInspectorActivity extends Activity {
    public static Object h(IntegrationInspectorActivity activity) {
        return null;
    }

    public static Object j(IntegrationInspectorActivity activity) {
        return null;
    }

    public static Object g(IntegrationInspectorActivity activity) {
        return null;
    }

    public static void i(IntegrationInspectorActivity activity, View view) {
    }
}
