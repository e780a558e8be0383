/*
 * Returns one view of a PayWebViewHalfScreenActivity each time it is invoked, chosen by kind: 0
 * gives the web view, 1 the close button, 2 the root ConstraintLayout and any other value the
 * progress bar. Nothing is stored, so each invoke runs findViewById again.
 */
package app.tasks;

import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renrinex.android.asdk.channel.web.PayWebViewHalfScreenActivity;
import com.renrinex.android.asdk.core.R;

import kotlin.jvm.functions.Function0;
import logging.Logger2;

public final class HalfScreenViewLookup implements Function0 {

    // Selects which view is looked up.
    public final int kind;

    public final PayWebViewHalfScreenActivity activity;

    public HalfScreenViewLookup(PayWebViewHalfScreenActivity payWebViewHalfScreenActivity, int n) {
        this.kind = n;
        this.activity = payWebViewHalfScreenActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int n = this.kind;
        PayWebViewHalfScreenActivity payWebViewHalfScreenActivity = this.activity;
        // findViewById returns null when the content view lacks the id, for example before
        // setContentView. If the id names a view of another type, the WebView and ConstraintLayout
        // casts throw.
        switch (n) {
            case 0:
                Logger2 logger2 = PayWebViewHalfScreenActivity.logger;
                return (WebView) payWebViewHalfScreenActivity.findViewById(R.id.web_view);
            case 1:
                Logger2 logger2_2 = PayWebViewHalfScreenActivity.logger;
                return payWebViewHalfScreenActivity.findViewById(R.id.close_button);
            case 2:
                Logger2 logger2_3 = PayWebViewHalfScreenActivity.logger;
                return (ConstraintLayout) payWebViewHalfScreenActivity.findViewById(R.id.root);
            default:
                Logger2 logger2_4 = PayWebViewHalfScreenActivity.logger;
                return payWebViewHalfScreenActivity.findViewById(R.id.progressBar);
        }
    }
}
