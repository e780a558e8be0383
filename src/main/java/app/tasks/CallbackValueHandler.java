package app.tasks;

import android.webkit.ValueCallback;

import androidx.lifecycle.f1_2;

import com.dalbemex.sysavik.WebViewActivity;

import kotlin.jvm.functions.Function1;

/**
 * The value must be a String or the cast throws. Kind 0 passes it to a Function1, and any
 * other kind hands it to f1_2.v with a prefix and the activity's log2.
 */
public final class CallbackValueHandler implements ValueCallback<String> {

    // Selects how the received value is handled.
    public final int kind;

    public final Object target;

    public CallbackValueHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceiveValue(String object) {
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke((String) object);
                break;
            default:
                WebViewActivity webViewActivity = (WebViewActivity) this.target;
                String str = (String) object;
                f1_2.v("VK dismiss app-login popup=", str, webViewActivity.getLog2(), 3);
                break;
        }
    }
}
