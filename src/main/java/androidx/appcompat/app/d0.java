package androidx.appcompat.app;

import org.json.JSONObject;

/**
 * A response of the JS bridge to a page callback (JsDefaultEntity, JsSdkVersionEntity): a is its
 * msg, b its ret, g() its JSON (what the web view's callback is handed).
 */
public abstract class d0 {
    public Object a;
    public Object b;

    public abstract JSONObject g();
}
