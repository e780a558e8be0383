/*
 * Builds a JavaScript call to a method of the page's omidBridge object and runs it in a WebView on
 * that view's thread. callBridge formats the arguments and then either runs the script at once or
 * posts it to the handler. evaluateScript executes it and falls back to a javascript: URL load.
 * The guard in the script makes the call do nothing on pages without omidBridge.
 */
package app.omid;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

public final class WebViewBridge {
    public static final WebViewBridge INSTANCE = new WebViewBridge();

    /**
     * A null WebView does nothing. Example: args "backgrounded" and 7 yield
     * if(window.omidBridge!==undefined){omidBridge.setState("backgrounded",7)} for methodName
     * "setState".
     */
    public final void callBridge(final WebView webView, final String methodName, final Object... args) {
        if (webView != null) {
            StringBuilder sb = new StringBuilder(128);
            sb.append("if(window.omidBridge!==undefined){omidBridge.").append(methodName).append("(");
            if (args.length > 0) {
                for (Object obj : args) {
                    if (obj == null) {
                        sb.append("null");
                    } else if (obj instanceof String) {
                        String obj2 = obj.toString();
                        // Strings starting with '{' are passed as JSON objects, the rest as quoted literals
                        if (obj2.startsWith("{")) {
                            sb.append(obj2);
                        } else {
                            // Backslashes are escaped before quotes, so the backslashes added in
                            // front of quotes are not doubled again.
                            String escaped = obj2.replace("\\", "\\\\").replace("\"", "\\\"");
                            sb.append('\"').append(escaped).append('\"');
                        }
                    } else {
                        sb.append(obj);
                    }
                    sb.append(",");
                }
                // Removes the comma left after the last argument; with no arguments this step is
                // skipped and the call gets an empty argument list.
                sb.setLength(sb.length() - 1);
            }
            sb.append(")}");
            final String sb2 = sb.toString();
            // Uses the view's own handler when it has one, otherwise a handler on the main looper.
            Handler handler = webView.getHandler();
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            // Already on the handler's looper, the script runs at once; otherwise it is queued to
            // run on that thread.
            if (Looper.myLooper() == handler.getLooper()) {
                evaluateScript(webView, sb2);
            } else {
                handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        WebViewBridge.evaluateScript(webView, sb2);
                    }
                });
            }
        }
    }

    public static void evaluateScript(WebView webView, String script) {
        if (webView == null || TextUtils.isEmpty(script)) {
            return;
        }
        try {
            try {
                webView.evaluateJavascript(script, null);
            } catch (IllegalStateException e) {
                webView.loadUrl("javascript: " + script);
            }
        } catch (Exception e2) {
            e2.getMessage();
        }
    }
}
