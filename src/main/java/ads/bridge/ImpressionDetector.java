/*
 * Finds views of a configured class inside views reported as shown or hidden, and reports each
 * newly found one once. configure parses JSON into a MetricsBuffer, loads the target class by name
 * and adds the detector to the ListenerRegistry. onViewHidden searches the hidden view's subtree
 * and reports a match. When there is no match and a class prefix is configured, it hooks a layout
 * listener on a prefix-matched view so that onLayoutChange can retry later. onViewShown drops a
 * matched view from trackedViews and releases the shown view, and collectInfo gathers the WebViews
 * inside a view using the configured depth and filters.
 */
package ads.bridge;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.WeakHashMap;

import org.json.JSONObject;

public final class ImpressionDetector extends ViewDetector implements ViewVisibilityListener, View.OnLayoutChangeListener {

    public static final String TAG = StringFog.decrypt("", "");

    /**
     * Views already reported, held weakly so that a view no longer referenced elsewhere can be
     * collected; the Boolean value only marks presence.
     */
    public final WeakHashMap trackedViews = new WeakHashMap();

    public MetricsBuffer config = new MetricsBuffer();
    public Class targetClass;

    public ImpressionDetector(JSONObject json) {
        super(null);
        configure(json);
    }

    /**
     * Depth-first, pre-order search below view that never tests view itself. Each child is checked
     * with isAssignableFrom, so subclasses of cls match too, before its own children are searched.
     * Returns the first match, or null when view is not a ViewGroup or nothing matches.
     */
    public static View findViewOfClass(View view, Class cls) {
        View childAt;
        View found;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                childAt = ((ViewGroup) view).getChildAt(i);
                if (cls.isAssignableFrom(childAt.getClass())) {
                    return childAt;
                }
                found = findViewOfClass(childAt, cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Same depth-first walk as findViewOfClass, but a child matches when its fully qualified class
     * name starts with str.
     */
    public static View findViewByClassName(View view, String str) {
        View childAt;
        View found;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                childAt = ((ViewGroup) view).getChildAt(i);
                if (childAt.getClass().getName().startsWith(str)) {
                    return childAt;
                }
                found = findViewByClassName(childAt, str);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The parsed buffer becomes both the base configuration and this detector's config.
     * Registration with the ListenerRegistry happens only when Class.forName succeeds; an unknown
     * class name leaves the detector unregistered and only logs a debug message.
     */
    public final void configure(JSONObject json) {
        MetricsBuffer parsed = new MetricsBuffer(json);
        String str = parsed.className;
        this.baseConfig = parsed;
        this.config = parsed;
        try {
            this.targetClass = Class.forName(str);
            ListenerRegistry.getInstance().addListener(this);
        } catch (ClassNotFoundException e) {
            String tag = TAG;
            StringFog.decrypt("", "");
            StringFog.decrypt("", "");
            e.getLocalizedMessage();
            SdkLog.debug(tag);
        }
    }

    @Override
    public final void onViewShown(View view) {
        View findViewOfClass = findViewOfClass(view, this.targetClass);
        // remove returns non-null only if the view had been reported, so the release happens at
        // most once per report and only for tracked views.
        if (findViewOfClass != null && this.trackedViews.remove(findViewOfClass) != null) {
            releaseView(view);
        }
    }

    @Override
    public final void onViewHidden(View view) {
        View findViewOfClass = findViewOfClass(view, this.targetClass);
        if (findViewOfClass != null) {
            // containsKey prevents a second report of the same view until onViewShown removes it.
            // The id passed to reportView is the view's hash code in hex; for example, a hash of
            // 255 gives "ff".
            if (!this.trackedViews.containsKey(findViewOfClass)) {
                this.trackedViews.put(findViewOfClass, Boolean.TRUE);
                reportView(Integer.toHexString(findViewOfClass.hashCode()), new JSONObject(), findViewOfClass);
            }
        } else if (!TextUtils.isEmpty(this.config.classPrefix)) {
            findViewOfClass = findViewByClassName(view, this.config.classPrefix);
            if (findViewOfClass != null) {
                findViewOfClass.addOnLayoutChangeListener(this);
            }
        }
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        View findViewOfClass;
        try {
            findViewOfClass = findViewOfClass(view, this.targetClass);
            if (findViewOfClass != null) {
                if (!this.trackedViews.containsKey(findViewOfClass)) {
                    this.trackedViews.put(findViewOfClass, Boolean.TRUE);
                    reportView(Integer.toHexString(findViewOfClass.hashCode()), new JSONObject(), findViewOfClass);
                }
                // The listener is removed only after a target view is found, so every layout
                // triggers another search until then. Any error is logged rather than thrown into
                // the layout pass.
                view.removeOnLayoutChangeListener(this);
            }
        } catch (Throwable e) {
            ResultCallback.logError(TAG, StringFog.decrypt("", ""), e, false);
        }
    }

    @Override
    public final View asView(Object obj) {
        return (View) obj;
    }

    @Override
    public final WebViewTracker createSession() {
        // Each call creates a fresh DefaultWebViewTracker, which has tracking enabled from
        // construction.
        return new DefaultWebViewTracker();
    }

    @Override
    public final void collectInfo(Object obj, ArrayList arrayList) {
        View view = (View) obj;
        Class<WebView> cls = WebView.class;
        MetricsBuffer buffer = this.config;
        // Gathers the WebView instances below the view into arrayList, limited by the config's
        // search depth and filtered by its filter list.
        ViewScanner.collect(view, cls, buffer.searchDepth, true, false, null, (ArrayList) buffer.filters, arrayList);
    }

    @Override
    public final RootTracker asRoot() {
        return this;
    }
}
