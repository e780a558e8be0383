package view.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The OM bridge call: the omidBridge script runs on the web view's thread, or through a javascript url when it can't be evaluated. */
@RunWith(RobolectricTestRunner.class)
public class WebViewBridgeTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void stateCallRunsTheBridgeScriptOnTheView() {
        WebView webView = new WebView(context);

        WebViewBridge.INSTANCE.callBridge(webView, "setState", "foregrounded", "{\"id\":1}", null, true);

        assertEquals("if(window.omidBridge!==undefined){omidBridge.setState(\"foregrounded\",{\"id\":1},null,true)}",
                shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void callFromAnotherThreadIsPostedToTheViewsThread() throws Exception {
        WebView webView = new WebView(context);

        Thread worker = new Thread(() -> WebViewBridge.INSTANCE.callBridge(webView, "setDeviceLockState", "locked"));
        worker.start();
        worker.join();
        assertNull(shadowOf(webView).getLastEvaluatedJavascript());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("if(window.omidBridge!==undefined){omidBridge.setDeviceLockState(\"locked\")}",
                shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void scriptThatCannotBeEvaluatedLoadsAsJavascriptUrl() {
        WebView webView = new WebView(context) {
            @Override
            public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
                throw new IllegalStateException("not ready");
            }
        };

        WebViewBridge.INSTANCE.callBridge(webView, "setDeviceLockState", "unlocked");

        assertEquals("javascript: if(window.omidBridge!==undefined){omidBridge.setDeviceLockState(\"unlocked\")}",
                shadowOf(webView).getLastLoadedUrl());
    }
}
