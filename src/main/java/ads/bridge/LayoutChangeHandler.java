/*
 * Reacts to layout changes in one of two ways, chosen by mode. With mode 0, target is an
 * AdViewController and payload is the object to inspect: WebViews under it are collected, tracked
 * and reported. With any other mode, target is a ViewInjector and payload a ViewGroup, and the
 * injection is repeated on each layout pass unless ConsentManager reports enabled. A Throwable in
 * either path is logged and swallowed, so it never propagates into the layout callback.
 */
package ads.bridge;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

import org.json.JSONObject;

public final  class LayoutChangeHandler implements View.OnLayoutChangeListener {
    /**
     * 0 selects the WebView path, and every other value selects the injection path.
     */
    public final int mode;
    public final Object target;
    public final Object payload;

    public LayoutChangeHandler(int mode, Object target, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
        switch (mode) {
            case 0:
                AdViewController adViewController = (AdViewController) this.target;
                Object target = this.payload;
                try {
                    ArrayList<WebView> targets = new ArrayList<>();
                    adViewController.collectWebViews(target, targets);
                    // Nothing is tracked until at least one WebView exists, so the listener stays
                    // attached and tries again on later layout passes.
                    if (!targets.isEmpty()) {
                        View covering = adViewController.findView(target);
                        // The listener removes itself only when the covering view is found and the
                        // controller's state is not ready. In every other case it keeps firing on
                        // each layout.
                        if (covering != null && !adViewController.state.ready) {
                            covering.removeOnLayoutChangeListener(this);
                        }
                        adViewController.trackViews(target, targets);
                        // Only the first collected WebView is sent, together with an empty
                        // JSONObject.
                        adViewController.sendEvent(new JSONObject(), targets.get(0), target);
                    }
                } catch (Throwable th) {
                    ResultCallback.logThrowable(StringFog.decrypt("", ""), StringFog.decrypt("", ""), th, false);

                }

                break;
            default:
                ConsentManager consentManager = ConsentManager.getInstance();
                boolean enabled;
                // The flag is read under the manager's monitor, and the lock is released before
                // injection starts.
                synchronized (consentManager) {
                    enabled = consentManager.enabled;
                }
                if (enabled) {
                    return;
                }
                try {
                    // This listener itself is passed as the third argument.
                    ViewInjector.inject((ViewInjector) this.target, (ViewGroup) this.payload, this);
                } catch (Throwable th) {
                    ResultCallback.logThrowable(StringFog.decrypt("", ""), StringFog.decrypt("", ""), th, false);
                }
                break;
        }
    }
}
