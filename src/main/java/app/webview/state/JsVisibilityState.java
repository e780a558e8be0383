/*
 * Answers JavaScript visibility queries for a weakly held target. handleCallback records the
 * callbackId and checks whether the target is a VISIBLE view with any on-screen area. It then
 * sends a JsDefaultEntity carrying a "visible" flag through t. The flag is false when the
 * reference is cleared, holds a non-View, or the view is hidden.
 */
package app.webview.state;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.compose.foundation.lazy.layout.n0;

import com.google.android.gms.internal.measurement.y3_2;

import app.ipc2.RectHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.jsbridge.JsDefaultEntity;

import jscallback.CallbackHandler;

import org.json.JSONObject;

public final class JsVisibilityState extends n0 implements CallbackHandler {
    /**
     * Each distinct id is added once. A null JSON object adds a null entry, and a missing key adds
     * "" because optString returns an empty string.
     */
    public final ArrayList callbackIds = new ArrayList();

    public JsVisibilityState(WeakReference weakReference) {
        super(weakReference, 16);
    }

    /**
     * A failed put is only logged, and the entity is still sent without the flag. A null or empty
     * callbackId sends nothing.
     */
    public final void dispatchVisibility(String callbackId, boolean visible) {
        JsDefaultEntity entity = new JsDefaultEntity(1);
        try {
            entity.data.put("visible", visible);
        } catch (Exception e) {
            y3_2.p("JsWebViewStateEntity", "set data error " + e);
        }
        if (!TextUtils.isEmpty(callbackId)) {
            t(callbackId, entity);
        }
    }

    @Override
    public final void handleCallback(JSONObject jSONObject) {
        WeakReference weakReference = (WeakReference) this.c;
        String callbackId = null;
        if (jSONObject != null) {
            callbackId = jSONObject.optString("callbackId");
        }
        if (!this.callbackIds.contains(callbackId)) {
            this.callbackIds.add(callbackId);
        }
        boolean visible = false;
        // instanceof is false for a cleared reference, so the view is non-null past this check
        // unless it is collected between the two get calls.
        if (weakReference.get() instanceof View) {
            View view = (View) weakReference.get();
            Rect rect = RectHolder.sharedRect;
            // getGlobalVisibleRect returns false when no part of the view is on screen. It also
            // overwrites the shared RectHolder.sharedRect, which any other user of that rect sees.
            if (view != null && view.getVisibility() == 0) {
                visible = view.getGlobalVisibleRect(RectHolder.sharedRect);
            }
        }
        dispatchVisibility(callbackId, visible);
    }

    @Override
    public final int u() {
        return 2;
    }
}
