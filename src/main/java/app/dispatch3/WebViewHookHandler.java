package app.dispatch3;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import analytics.DeviceInfoReporter;

import logging.LogManager;

/**
 * Proxy handler. Kind 0 wraps the WebView provider, kind 1 wraps each created WebView, and other
 * kinds forward to a target loaded by another class loader.
 */
public final class WebViewHookHandler implements InvocationHandler {
    public final int kind;
    public final Object target;

    public WebViewHookHandler(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Method method, Object[] objArr) throws Throwable {
        String name;
        String url;
        switch (kind) {
            case 0:
                StringBuilder sb = new StringBuilder("---WebView--method.getName---");
                name = method.getName();
                sb.append(name);
                sb.append(",");
                // This appends the array reference, not its elements.
                sb.append(objArr);
                String message = sb.toString();
                String tag = "WebViewHook";
                LogManager.log(tag, message);
                LogManager.log(tag, "---originalProvider---" + this.target);
                // Wrap each created WebView so its calls pass through this handler as well.
                if ("createWebView".equals(method.getName())) {
                    Object invoke = method.invoke(this.target, objArr);
                    // Only interfaces that the returned class declares itself are proxied.
                    // Interfaces inherited from superclasses are left out.
                    return Proxy.newProxyInstance(invoke.getClass().getClassLoader(), invoke.getClass().getInterfaces(), new WebViewHookHandler(invoke, 1));
                }
                return method.invoke(this.target, objArr);
            case 1:
                if ("loadUrl".equals(method.getName())) {
                    url = "";
                    if (objArr != null && objArr.length > 0) {
                        // With no arguments the URL stays empty.
                        url = (String) objArr[0];
                    }
                    LogManager.log("WebViewHook", "WebView loadUrl called with URL: " + url);
                    // URLs containing any of the three listed hosts are only logged. Every other
                    // URL is reported.
                    if (!url.contains("game-portal.example") && !url.contains("booster-site.example") && !url.contains("booster-home.example")) {
                        DeviceInfoReporter.INSTANCE.reportLoadWebEvent(url, true);
                    } else {
                        LogManager.log("WebViewHook", "---WebView-----load---ignore: ".concat(url));
                    }
                }
                return method.invoke(this.target, objArr);
            default:
                Object timeGate = this.target;
                ClassLoader classLoader = timeGate.getClass().getClassLoader();
                try {
                    // Reloads the declaring class through the target's class loader, so the method
                    // resolves against that loader's copy.
                    Class<?> cls = Class.forName(method.getDeclaringClass().getName(), true, classLoader);
                    return cls.getDeclaredMethod(method.getName(), method.getParameterTypes()).invoke(timeGate, objArr);
                } catch (InvocationTargetException e) {
                    // Unwrapping lets callers see the target's own exception rather than the
                    // reflection wrapper.
                    throw e.getTargetException();
                } catch (ReflectiveOperationException e2) {
                    throw new RuntimeException("Reflection failed for method " + method, e2);
                }
        }
    }
}
