/*
 * On API 26 and above, when a config flag allows it, the platform getters are used. They are
 * trusted only after a one-time check on a throwaway WebView confirms they return the client that
 * was set. Otherwise a one-time probe installs known clients on a throwaway WebView and records
 * where a reflective search finds them. locate then repeats that search on the real view, at the
 * depth the probe recorded. Each pending flag is cleared before its check runs, so each check is
 * attempted at most once per process, even when it fails.
 */
package ads.bridge;

import android.content.Context;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.adapter.DispatchAdapter;
import invocation.InvocationBuilder;
import monitor.ClientProbeResult;
import app.monitor5.ConfigFlag;
import app.monitor5.ServiceFunction;

/**
 * Resolves the WebViewClient and WebChromeClient attached to a WebView.
 */
public abstract class WebClientFactory {
    public static final String TAG = StringFog.decrypt("", "");
    /**
     * Cleared by ensureProbed before probing, so a failed probe is not retried and the probe
     * results keep their initial values.
     */
    public static boolean probePending = true;
    /**
     * Cleared before the platform-getter check; clientReadable holds the outcome and stays false
     * if the check throws.
     */
    public static boolean clientCheckPending = true;
    /**
     * Cleared before the chrome getter check; chromeReadable holds its outcome.
     */
    public static boolean chromeCheckPending = true;
    public static boolean clientReadable = false;
    public static boolean chromeReadable = false;
    /**
     * Probe outcomes for each kind of client, replaced by ensureProbed and read by locate to
     * decide whether to search and how deep.
     */
    public static ClientProbeResult clientProbe = new ClientProbeResult();
    public static ClientProbeResult chromeProbe = new ClientProbeResult();

    /**
     * Checks whether the given probe client is found on the view itself or one level deeper.
     */
    public static ClientProbeResult probe(WebView webView, ProbeTarget target, ResultFilter resultFilter) {
        ClientProbeResult clientProbeResult = new ClientProbeResult();
        ClientConfig clientConfig = (ClientConfig) getConfigHolder().b;
        JSONObject json = clientConfig.json;
        String listKey = clientConfig.listKey;
        List defaults = clientConfig.defaults;
        String tag = JsonUtils.TAG;
        // The field types to search come from the config array under listKey when it is present,
        // otherwise from the built-in defaults; the nested node list below follows the same
        // pattern.
        JSONArray array = json.optJSONArray(listKey);
        List list = array != null ? JsonUtils.toList(array) : defaults;
        ClientConfig clientConfig2 = (ClientConfig) getConfigHolder().b;
        // The outer search depth falls back to 7 when the config lacks the key; the inner depth
        // below falls back to 2.
        RequestHolder requestHolder = search(webView, resultFilter, list, clientConfig2.json.optInt(clientConfig2.outerDepthKey, 7));
        if (requestHolder != null) {
            Object result = ((HookedRequest) requestHolder).getResult();
            // Identity comparison: only the probe instance itself counts, not an equal client or
            // one of the same class.
            if (result == target) {
                clientProbeResult.direct = true;
                return clientProbeResult;
            }
            // The outer search found some other object, so the search is repeated inside it to
            // find the probe one level deeper.
            ClientConfig clientConfig3 = (ClientConfig) getConfigHolder().b;
            JSONObject json2 = clientConfig3.json;
            String nodesKey = clientConfig3.nodesKey;
            ArrayList defaultNodes = clientConfig3.defaultNodes;
            JSONArray array2 = json2.optJSONArray(nodesKey);
            ArrayList list2 = array2 != null ? JsonUtils.toList(array2) : defaultNodes;
            ClientConfig clientConfig4 = (ClientConfig) getConfigHolder().b;
            RequestHolder nestedHolder = search(result, resultFilter, list2, clientConfig4.json.optInt(clientConfig4.innerDepthKey, 2));
            if (nestedHolder != null && ((HookedRequest) nestedHolder).getResult() == target) {
                clientProbeResult.nested = true;
            }
        }
        return clientProbeResult;
    }

    public static synchronized ConfigHolder getConfigHolder() {
        return SdkContext.getInstance().configHolder;
    }

    /**
     * Repeats the search on a real view using a stored probe outcome. When neither flag is set, it
     * returns null without searching.
     */
    public static RequestHolder locate(WebView webView, ResultFilter resultFilter, ClientProbeResult clientProbeResult) {
        try {
            if (clientProbeResult.direct || clientProbeResult.nested) {
                ClientConfig clientConfig = (ClientConfig) getConfigHolder().b;
                JSONObject json = clientConfig.json;
                String listKey = clientConfig.listKey;
                List defaults = clientConfig.defaults;
                String tag = JsonUtils.TAG;
                JSONArray array = json.optJSONArray(listKey);
                List list = array != null ? JsonUtils.toList(array) : defaults;
                ClientConfig clientConfig2 = (ClientConfig) getConfigHolder().b;
                RequestHolder requestHolder = search(webView, resultFilter, list, clientConfig2.json.optInt(clientConfig2.outerDepthKey, 7));
                if (clientProbeResult.nested && requestHolder != null) {
                    Object result = ((HookedRequest) requestHolder).getResult();
                    // When the field's value has exactly the field's declared type, it is kept as
                    // the answer; otherwise the inner search runs inside it.
                    if (result != null && !result.getClass().equals(((HookedRequest) requestHolder).field.getType())) {
                        ClientConfig clientConfig3 = (ClientConfig) getConfigHolder().b;
                        JSONObject json2 = clientConfig3.json;
                        String nodesKey = clientConfig3.nodesKey;
                        ArrayList defaultNodes = clientConfig3.defaultNodes;
                        JSONArray array2 = json2.optJSONArray(nodesKey);
                        ArrayList list2 = array2 != null ? JsonUtils.toList(array2) : defaultNodes;
                        ClientConfig clientConfig4 = (ClientConfig) getConfigHolder().b;
                        requestHolder = search(result, resultFilter, list2, clientConfig4.json.optInt(clientConfig4.innerDepthKey, 2));
                    }
                }
                return requestHolder;
            }
        } catch (Throwable th) {
            String message = StringFog.decrypt("", "");
            ResultCallback.logThrowable(TAG, message, th, false);
        }
        return null;
    }

    /**
     * Packs the type list, depth and filter into an InvocationBuilder and passes it, with the
     * target, to the registry's DispatchAdapter; whatever holder the adapter returns is passed on.
     */
    public static RequestHolder search(Object target, ResultFilter resultFilter, List types, int depth) {
        DispatchAdapter dispatchAdapter = (DispatchAdapter) HookRegistry.getInstance().adapter;
        PageRequest pageRequest = new PageRequest(types);
        InvocationBuilder invocationBuilder = new InvocationBuilder(3);
        InvocationParams params = (InvocationParams) invocationBuilder.params;
        params.index = -1;
        invocationBuilder.filter = resultFilter;
        invocationBuilder.page = pageRequest;
        params.options = types;
        params.extra = depth;
        params.host = resultFilter.getClass();
        params.cursor = PageRequest.class;
        return dispatchAdapter.dispatch(target, invocationBuilder);
    }

    public static void ensureProbed(Context context) {
        if (probePending) {
            probePending = false;
            try {
                // Probe clients are installed on a throwaway WebView, so their identity is known
                // when the search reports what it found.
                WebView webView = new WebView(context);
                ProbeWebViewClient probeWebViewClient = new ProbeWebViewClient(null, new ProbeHandler());
                webView.setWebViewClient(probeWebViewClient);
                ProbeWebChromeClient probeWebChromeClient = new ProbeWebChromeClient(new MembershipNone());
                webView.setWebChromeClient(probeWebChromeClient);
                // The same ConfigFlag and ServiceFunction filters are later passed to locate, so
                // the probe and the real lookup match by the same rule.
                clientProbe = probe(webView, probeWebViewClient, new ConfigFlag(19));
                chromeProbe = probe(webView, probeWebChromeClient, new ServiceFunction(19));
            } catch (Throwable th) {
                String message = StringFog.decrypt("", "");
                ResultCallback.logThrowable(TAG, message, th, false);
            }
        }
    }

    public static WebViewClient getWebViewClient(WebView webView) {
        // WebView.getWebViewClient exists only from API 26, hence the version gate.
        if (Build.VERSION.SDK_INT >= 26) {
            ConfigHolder configHolder = getConfigHolder();
            JSONObject config;
            synchronized (configHolder) {
                config = (JSONObject) configHolder.a;
            }
            // The feature flag defaults to true when it is absent from the config.
            boolean optBoolean = config.optBoolean(StringFog.decrypt("", ""), true);
            if (optBoolean) {
                Context context = webView.getContext();
                if (clientCheckPending) {
                    try {
                        // Cleared before the check, so a throw does not cause a retry;
                        // clientReadable then stays false and the reflective path is used.
                        clientCheckPending = false;
                        // Checks once whether the platform getter returns the client that was set.
                        WebView webView2 = new WebView(context);
                        ProbeWebViewClient probeWebViewClient = new ProbeWebViewClient(null, new ProbeHandler());
                        webView2.setWebViewClient(probeWebViewClient);
                        clientReadable = probeWebViewClient == webView2.getWebViewClient();
                    } catch (Throwable th) {
                        ResultCallback.logThrowable(TAG, StringFog.decrypt("", ""), th, false);
                    }
                }
                if (clientReadable) {
                    return webView.getWebViewClient();
                }
            }
        }
        // Fallback path: probe once, then search the real view using the stored outcome. A missing
        // result is raised as an exception rather than returned as null.
        ensureProbed(webView.getContext());
        RequestHolder requestHolder = locate(webView, new ConfigFlag(19), clientProbe);
        if (requestHolder != null) {
            return (WebViewClient) ((HookedRequest) requestHolder).getResult();
        }
        throw new RuntimeException(StringFog.decrypt("", ""));
    }

    /**
     * Mirrors getWebViewClient for the chrome client, whose platform getter also exists only from
     * API 26.
     */
    public static WebChromeClient getWebChromeClient(WebView webView) {
        if (Build.VERSION.SDK_INT >= 26) {
            ConfigHolder configHolder = getConfigHolder();
            JSONObject config;
            synchronized (configHolder) {
                config = (JSONObject) configHolder.a;
            }
            boolean optBoolean = config.optBoolean(StringFog.decrypt("", ""), true);
            if (optBoolean) {
                Context context = webView.getContext();
                if (chromeCheckPending) {
                    // Unlike the WebViewClient check, this one has no try block, so a failure here
                    // propagates to the caller after chromeCheckPending is already cleared.
                    chromeCheckPending = false;
                    // Checks once whether the platform getter returns the chrome client that was set.
                    WebView webView2 = new WebView(context);
                    ProbeWebChromeClient probeWebChromeClient = new ProbeWebChromeClient(new MembershipNone());
                    webView2.setWebChromeClient(probeWebChromeClient);
                    chromeReadable = probeWebChromeClient == webView2.getWebChromeClient();
                }
                if (chromeReadable) {
                    return webView.getWebChromeClient();
                }
            }
        }
        ensureProbed(webView.getContext());
        // Searches with the same ServiceFunction filter that ensureProbed used for the chrome
        // probe.
        RequestHolder requestHolder = locate(webView, new ServiceFunction(19), chromeProbe);
        if (requestHolder != null) {
            return (WebChromeClient) ((HookedRequest) requestHolder).getResult();
        }
        throw new RuntimeException(StringFog.decrypt("", ""));
    }
}
