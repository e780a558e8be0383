/*
 * Returns a view of a PayWebViewActivity each time it is invoked: kind 0 gives the Toolbar under
 * tool_bar and any other kind the WebView under web_view. Each call runs findViewById again.
 */
package app.tasks;

import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.renrinex.android.asdk.channel.web.PayWebViewActivity;
import com.renrinex.android.asdk.core.R;

import kotlin.jvm.functions.Function0;
import logging.Logger2;

public final class ToolbarLookup implements Function0 {

    // Selects which view is looked up.
    public final int kind;

    public final PayWebViewActivity activity;

    public ToolbarLookup(PayWebViewActivity payWebViewActivity, int n) {
        this.kind = n;
        this.activity = payWebViewActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int n = this.kind;
        PayWebViewActivity payWebViewActivity = this.activity;
        // Both lookups give null until the activity's layout is set, and a view of another type
        // under either id makes the cast throw.
        switch (n) {
            case 0:
                Logger2 logger2 = PayWebViewActivity.logger;
                return (Toolbar) payWebViewActivity.findViewById(R.id.tool_bar);
            default:
                Logger2 logger2_2 = PayWebViewActivity.logger;
                return (WebView) payWebViewActivity.findViewById(R.id.web_view);
        }
    }
}
