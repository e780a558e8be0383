/*
 * Builds JavaScript calls to window.omidBridge and runs them in a web view on that view's handler
 * thread. callBridge turns a method name and arguments into a guarded script. evaluateScript
 * executes it, falling back to a javascript: URL if evaluateJavascript throws
 * IllegalStateException.
 */
package view.tracking;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.fw0;

public final class WebViewBridge {
    public static final WebViewBridge INSTANCE;

    static {
        INSTANCE = new WebViewBridge();
    }

    public static void evaluateScript(WebView view, String script) {
        // A null view, or a null or empty script, is ignored, and any exception from either path
        // is swallowed.
        if (view != null && !TextUtils.isEmpty(script)) {
            try {
                try {
                    view.evaluateJavascript(script, null);
                } catch (IllegalStateException ignore) {
                    view.loadUrl("javascript: " + script);
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    public final void callBridge(WebView webView, String methodName, Object... args) {
        if (webView != null) {
            // Each argument is formatted by type. Null becomes null, strings starting with { pass
            // through raw, other strings are double-quoted, and anything else uses toString. For
            // example, setState with foregrounded and s1 yields
            // if(window.omidBridge!==undefined){omidBridge.setState("foregrounded","s1")}.
            StringBuilder sb = new StringBuilder(128);
            sb.append("if(window.omidBridge!==undefined){omidBridge.");
            sb.append(methodName);
            sb.append("(");
            if (args.length > 0) {
                for (Object arg : args) {
                    if (arg == null) {
                        sb.append("null");
                    } else if (arg instanceof String) {
                        String argStr = arg.toString();
                        if (!argStr.startsWith("{")) {
                            sb.append('"').append(argStr).append('"');
                        } else {
                            sb.append(argStr);
                        }
                    } else {
                        sb.append(arg);
                    }
                    sb.append(",");
                }

                sb.setLength(sb.length() - 1); // 移除最后一个逗号
            }

            sb.append(")}");
            String jsCode = sb.toString();
            // With no attached handler, it falls back to the main looper. Scripts already on that
            // looper run at once; all others are posted.
            Handler handler = webView.getHandler();
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }

            if (Looper.myLooper() == handler.getLooper()) {
                evaluateScript(webView, jsCode);
            } else {
                handler.post(new fw0(this, webView, jsCode, 1));
            }
        } else {
            "The WebView is null for ".concat(methodName);
        }
    }

}
