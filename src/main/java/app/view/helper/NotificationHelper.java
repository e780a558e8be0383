/*
 * One adapter class whose single field, delegate, is cast to a different type by each method: a
 * notification Bundle for the parameter getters, a File for the settings reader, a BridgeHandler
 * for the JSON and view calls, a floating action button for the size queries, a coordinator layout
 * for insets, and others. Which methods can run depends on what the constructor or attach stored;
 * a mismatched cast throws ClassCastException. The notification getters share getString and its
 * prefix fallback. traverseView walks a view tree depth by depth, computing on-screen exposure per
 * frame and reporting it through the listener carried by Mode.
 */
package app.view.helper;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.profileinstaller.ProfileInstallReceiver;

import common.HeaderNames;
import common.Mode;

import com.google.android.gms.internal.ads.n10_2;
import com.google.android.gms.internal.measurement.y3_2;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.ironsource.adqualitysdk.sdk.StringFog;
import com.seldenia.booster.api.GameDurationCallback;
import com.obsator.page.motivate.BoostTimeDetailsActivity;
import com.tencent.qqlive.module.videoreport.inner.VideoReportInner;

import java.util.Objects;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.MissingFormatArgumentException;
import java.util.WeakHashMap;

import app.booster.ui2.BoostTimeUpdater;

import androidx.core.view.WindowInsetsCompat;
import window.x;
import window.x0;
import window.y1_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timing.Throttle;

import app.monitor5.ServiceHub;

import scroll.DecayDefaults;
import scroll.ScrollDefaults;

import ui.Tracker;
import ui.EventSink;
import ui.ErrorListener;

import sdk.JsCallback;
import ads.bridge.Owner;
import sdk.EventTarget;
import sdk.ResponseCallback;
import sdk.FailureTask;
import ads.bridge.AdLoadListener;
import ads.bridge.ResetBusyFlagTask;
import thread.MainThread;
import sdk.SuccessTask;
import ads.bridge.Logger2;
import sdk.Dispatcher;
import sdk.BridgeHandler;
import ads.bridge.TaskExecutor;
import sdk.PendingRequest;
import sdk.NotifyTask;
import sdk.DispatchTask;
import sdk.Entry;
import sdk.AuthCodeWorker;

import files.AnalyticsTracker;

import app.brawl.hook.ActivityEvent;

import app.dispatch6.EventNotifyManager;

import bus.EventSubscriber;
import checks.Preconditions;
import exposure.ExposureFrame;
import exposure.ExposureInfo;
import exposure.ExposureListener;
import exposure.IndexedArray;
import fling.FlingSpec;
import functions.ValueConsumer;
import inject.InstanceFactory;
import install.ResultListener;
import layout.BehaviorParams;
import lite.ErrorValue;
import ads.interstitial.InterstitialAdListener2;
import oaid.IdSupplier;
import provider.Initializer;
import reflect.ChildrenAccessor;
import repository.SettingsRepository;
import settings.SettingsSource;
import signal.Signal;
import store.ValueHolder;
import trace.ViewVisitor;
import traversal.TraversalState;
import unit.DensityProvider;
import visibility.VisitCallback;

public class NotificationHelper implements Callback, IdSupplier, Initializer, ResultListener, InstanceFactory, ErrorListener, ResponseCallback, AdLoadListener, GameDurationCallback, EventSubscriber, x, ValueConsumer, VisitCallback {
    /**
     * Untyped target that each method casts to the type it needs. The Object constructor and
     * attach set it directly, the DensityProvider constructor stores a FlingSpec, and the int
     * constructor stores a Throttle for any value other than 16; the no-argument constructor
     * leaves it null.
     */
    public Object delegate;

    /**
     * True only when the flag is the string "1" under the short gcm.n.e key or under its
     * gcm.notification.e form; a missing key or any other value gives false.
     */
    public static boolean isNotification(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    /**
     * Drops the six-character gcm.n. prefix for log text, so gcm.n.title becomes title; any other
     * key comes back unchanged.
     */
    public static String stripPrefix(String str) {
        return !str.startsWith("gcm.n.") ? str : str.substring(6);
    }

    @Override
    public void attach(Context context, EventNotifyManager eventNotifyManager) {
        // Replaces the delegate with a HeaderNames holding the context, which getOaid later reads;
        // the event manager argument is not used.
        HeaderNames headerNames = new HeaderNames();
        headerNames.context = context;
        delegate = headerNames;
    }

    @Override
    public void onEvent(String str, Bundle bundle, String str2) {
        EventSink eventSink = (EventSink) delegate;
        // Only a null or empty origin is accepted. The bundle is then logged as an _err event from
        // the auto origin, stamped with the tracker clock's current time.
        if (!TextUtils.isEmpty(str)) {
            throw new IllegalStateException("Unexpected call on client side");
        }
        eventSink.logEvent("auto", "_err", bundle, true, true, ((Tracker) eventSink.tracker).clock.currentTimeMillis());
    }

    @Override
    public void accept(Object obj) {
        // Wraps a non-null throwable in an ErrorValue inside a Signal and hands it to the delegate
        // consumer; requireNonNull stops a null throwable before anything is forwarded.
        Throwable throwable = (Throwable) obj;
        ValueConsumer consumer = (ValueConsumer) delegate;
        Preconditions.requireNonNull(throwable, "error is null");
        consumer.accept(new Signal(new ErrorValue(throwable)));
    }

    @Override
    public void onInstallResult(int i, Object obj) {
        String str;
        // Turns the install result code into its name for the log message; code 9 and any unlisted
        // code get an empty string.
        switch (i) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                str = "";
                break;
        }
        // Only codes 6, 7 and 8 are logged as errors, with obj taken as the Throwable behind them;
        // every code, logged or not, is then stored as the receiver's result code.
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", str, (Throwable) obj);
        }
        ((ProfileInstallReceiver) delegate).setResultCode(i);
    }

    public boolean booleanValue(String str) {
        // True for "1" or for "true" in any letter case; null, an empty string or any other text
        // gives false, because Boolean.parseBoolean accepts only true.
        String string = getString(str);
        return "1".equals(string) || Boolean.parseBoolean(string);
    }

    /**
     * No secondary identifier is offered; this always returns null.
     */
    @Override
    public String getSecondaryId() {
        return null;
    }

    @Override
    public boolean isSupported() {
        // Reads the system property through reflection, since SystemProperties is not public API.
        // If the lookup throws, the empty default stays, and a missing property yields "unknown";
        // both give false.
        String str = "";
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            str = (String) cls.getMethod("get", String.class, String.class).invoke(cls, "persist.sys.identifierid.supported", "unknown");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "1".equals(str);
    }

    /**
     * The bridge methods all forward to the BridgeHandler delegate, casting the view to WebView
     * and obj to Activity, so any other type throws ClassCastException.
     */
    @Override
    public void handleAsync(JSONObject jSONObject, WebView webView, JsCallback callback, Object obj) {
        ((BridgeHandler) delegate).handleAsync(jSONObject, webView, callback, (Activity) obj);
    }

    /**
     * countChildren, firstChildIndex and nextIndex set the child range that traverseView loops
     * over: from 0 up to the child count, one index per step.
     */
    public int countChildren(ViewGroup viewGroup) {
        return viewGroup.getChildCount();
    }

    @Override
    public Object get() {
        // Each call builds a new SettingsRepository over the source held in the delegate
        // ValueHolder.
        SettingsSource source = (SettingsSource) ((ValueHolder) delegate).value;
        return new SettingsRepository(source);
    }

    /**
     * Width and height both report the collapsed size, so the collapsed button is square, and both
     * padding sides use the collapsed padding.
     */
    @Override
    public int getHeight() {
        return ((ExtendedFloatingActionButton) delegate).getCollapsedSize();
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) delegate;
        return new ViewGroup.LayoutParams(button.getCollapsedSize(), button.getCollapsedSize());
    }

    @Override
    public int getPaddingEnd() {
        return ((ExtendedFloatingActionButton) delegate).getCollapsedPadding();
    }

    @Override
    public int getPaddingStart() {
        return ((ExtendedFloatingActionButton) delegate).getCollapsedPadding();
    }

    @Override
    public int getWidth() {
        return ((ExtendedFloatingActionButton) delegate).getCollapsedSize();
    }

    public int firstChildIndex(ViewGroup viewGroup) {
        return 0;
    }

    @Override
    public void onResponse(n10_2 response) {
        int moduleStatusCode = ((InterstitialAdListener2) response.e_3).statusCode;
        // Any status from 200 to 299 counts as success; for example 204 takes this branch, 403
        // takes the next one, and 500 is logged as a failure.
        boolean isHttpSuccess = moduleStatusCode >= 200 && moduleStatusCode <= 299;
        if (isHttpSuccess) {
            String str = StringFog.decrypt("", "");
            StringFog.decrypt("", "");
            Logger2.logResult(true, str, str,
                    (JSONArray) ((ServiceHub) this.delegate).payload);
            // Each entry's target is posted to the main thread as its own DispatchTask through the
            // owner's dispatcher, and SuccessTask then runs on the executor.
            Iterator<Entry> it = ((ArrayList<Entry>) ((ServiceHub) this.delegate).entries).iterator();
            while (it.hasNext()) {
                Entry next = it.next();
                Dispatcher dispatcher = ((Owner) ((ServiceHub) this.delegate).owner).dispatcher;
                EventTarget target = next.target;
                MainThread.handler().post(new DispatchTask(dispatcher, target));
            }
            TaskExecutor.execute(new SuccessTask(this, response));
            // The success path returns here, so ResetBusyFlagTask below runs only after a 403 or
            // another failure.
            return;
        } else if (moduleStatusCode == 403) {
            // The owner's monitor is held while its pending requests are iterated, and each
            // request gets its own NotifyTask on the executor.
            synchronized (((Owner) ((ServiceHub) this.delegate).owner)) {
                Iterator<PendingRequest> it2 = ((ArrayList<PendingRequest>) ((Owner) ((ServiceHub) this.delegate).owner).pendingRequests).iterator();
                while (it2.hasNext()) {
                    TaskExecutor.execute(new NotifyTask(it2.next()));
                }
            }
        } else {
            String str2 = StringFog.decrypt("", "");
            StringFog.decrypt("", "");
            Logger2.logFailure(str2);
        }
        TaskExecutor.execute(new ResetBusyFlagTask(this));
    }

    @Override
    public void start() {
    }

    @Override
    public void handleUpdate(JSONObject jSONObject, View view, Object obj) {
        ((BridgeHandler) delegate).handleUpdate(jSONObject, (WebView) view, (Activity) obj);
    }

    @Override
    public void handleReset(JSONObject jSONObject, View view, Object obj) {
        ((BridgeHandler) delegate).handleReset(jSONObject, (WebView) view, (Activity) obj);
    }

    /**
     * Always reports ready; start and stop do nothing.
     */
    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void stop() {
    }

    /**
     * Hands the delegate activity to the event's handle method.
     */
    @Override
    public void dispatch(Object obj) {
        ((ActivityEvent) obj).handle((Activity) delegate);
    }

    @Override
    public void handle(JSONObject jSONObject, WebView webView, Object obj) {
        ((BridgeHandler) delegate).handle(jSONObject, webView, (Activity) obj);
    }

    @Override
    public void handleOnView(JSONObject jSONObject, View view, Object obj) {
        ((BridgeHandler) delegate).handleOnView(jSONObject, (WebView) view, (Activity) obj);
    }

    @Override
    public void onResult(boolean z, long j, String str) {
        // runOnUiThread runs BoostTimeUpdater at once when already on the UI thread and otherwise
        // queues it there.
        BoostTimeDetailsActivity boostTimeDetailsActivity = (BoostTimeDetailsActivity) delegate;
        boostTimeDetailsActivity.runOnUiThread(
                new BoostTimeUpdater(z, j, boostTimeDetailsActivity, str));
    }

    public Integer getInt(String str) {
        String string = getString(str);
        // A missing or empty value and text that is not a whole number all give null; "12" gives
        // 12, while "1.5" logs a warning and gives null.
        if (!TextUtils.isEmpty(string)) {
            try {
                return Integer.parseInt(string);
            } catch (NumberFormatException e) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripPrefix(str) + "(" + string + ") into an int");
                return null;
            }
        }
        return null;
    }

    public int nextIndex(int i) {
        return i + 1;
    }

    @Override
    public void handleAsyncOnView(JSONObject jSONObject, View view, JsCallback callback, Object obj) {
        ((BridgeHandler) delegate).handleAsyncOnView(jSONObject, (WebView) view, callback, (Activity) obj);
    }

    public JSONArray getJsonArray(String str) {
        String filterCustomKeys = getString(str);
        // Malformed JSON only logs a warning, so a missing, empty or unparsable value all end in
        // null.
        if (!TextUtils.isEmpty(filterCustomKeys)) {
            try {
                return new JSONArray(filterCustomKeys);
            } catch (JSONException e) {
                Log.w("NotificationParams",
                        "Malformed JSON for key " + stripPrefix(str) + ": " + filterCustomKeys + ", falling back to default");
            }
        }
        return null;
    }

    @Override
    public void handleWithWorker(JSONObject jSONObject, View view, AuthCodeWorker AuthCodeWorker, Object obj) {
        ((BridgeHandler) delegate).handleWithWorker(jSONObject, (WebView) view, AuthCodeWorker, (Activity) obj);
    }

    public String getLocalizedParam(Resources resources, String packageName, String str) {
        String string = getString(str);
        // A literal value wins. Only when it is empty is the _loc_key variant looked up, as the
        // name of a string resource in the given package.
        if (!TextUtils.isEmpty(string)) {
            return string;
        }
        String string2 = getString(str + "_loc_key");
        if (TextUtils.isEmpty(string2)) {
            return null;
        }
        int identifier = resources.getIdentifier(string2, "string", packageName);
        // getIdentifier returns 0 when no resource with that name exists, and the caller then gets
        // null.
        if (identifier == 0) {
            Log.w("NotificationParams", stripPrefix(str + "_loc_key") + " resource not found: " + str + " Default value will be used.");
            return null;
        }
        JSONArray jsonArray = getJsonArray(str + "_loc_args");
        // Format arguments come from the optional _loc_args JSON array, each element read with
        // optString; without that array the resource text is returned unformatted.
        String[] strArr = jsonArray == null ? null : new String[jsonArray.length()];
        if (strArr != null) {
            for (int i = 0; i < strArr.length; i++) {
                strArr[i] = jsonArray.optString(i);
            }
        }
        if (strArr == null) {
            return resources.getString(identifier);
        }
        // If the resource has more format specifiers than arguments,
        // MissingFormatArgumentException is thrown; it is logged and turned into null rather than
        // partly formatted text.
        try {
            return resources.getString(identifier, strArr);
        } catch (MissingFormatArgumentException e) {
            Log.w("NotificationParams", "Missing format argument for " + stripPrefix(str) + ": " + Arrays.toString(strArr) + " Default value will be used.", e);
            return null;
        }
    }

    public String getString(String str) {
        Bundle bundle = (Bundle) delegate;
        // Falls back only when the exact key is absent and uses the short prefix: with gcm.n.body
        // missing but gcm.notification.body present, the latter is read. If neither exists, the
        // original key is read and null results.
        if (!bundle.containsKey(str) && str.startsWith("gcm.n.")) {
            String replace = !str.startsWith("gcm.n.") ? str : str.replace("gcm.n.", "gcm.notification.");
            if (bundle.containsKey(replace)) {
                str = replace;
            }
        }
        return bundle.getString(str);
    }

    public Bundle filterCustomKeys() {
        // Keeps only from and keys starting with google.c.a. Keys are removed from the copy while
        // the original's key set is iterated, so the set being iterated is never changed.
        Bundle bundle = new Bundle((Bundle) delegate);
        Iterator<String> it = ((Bundle) delegate).keySet().iterator();
        while (it.hasNext()) {
            String str = it.next();
            if (!str.startsWith("google.c.a.") && !str.equals("from")) {
                bundle.remove(str);
            }
        }
        return bundle;
    }

    public void traverseView(View view, int i, Mode mode) {
        // i is the depth in the tree, and frames.get(i - 1) is the parent's frame, so the root
        // call needs a frame already prepared at i - 1.
        TraversalState state = (TraversalState) mode.state;
        ViewVisitor visitor = (ViewVisitor) delegate;
        // The optional visitor sees every view, including hidden or rejected ones that are skipped
        // below.
        if (visitor != null) {
            visitor.visit(view);
        }
        boolean z = mode.eager;
        ExposureListener listener = (ExposureListener) mode.listener;
        int i2 = state.visitCount;
        IndexedArray frames = (IndexedArray) state.frames;
        state.visitCount = i2 + 1;
        IndexedArray results = (IndexedArray) state.results;
        // Clearing this depth's slot first stops a sibling's earlier exposure from being reported
        // again by finishVisit.
        results.set(i, null);
        // Views the listener rejects, or that are not VISIBLE (0), are finished without measuring
        // them or any of their children.
        if (!listener.shouldVisit(view, state) || view.getVisibility() != 0) {
            finishVisit(view, state, results, i, z, listener);
            return;
        }
        // Calculate the global visible rect
        ExposureFrame parentFrame = (ExposureFrame) frames.get(i - 1);
        // Screen position is the parent's unclipped origin plus the view's offset inside it, minus
        // the parent's scroll: a parent at left 100, child getLeft 30 and parent scrollX 10 gives
        // left 120.
        int left = parentFrame.globalRect.left + (view.getLeft() - parentFrame.scrollX);
        int top = parentFrame.globalRect.top + (view.getTop() - parentFrame.scrollY);
        RectF rectF = (RectF) state.tempRectF;
        rectF.set(0.0f, 0.0f, view.getWidth(), view.getHeight());
        // A non-identity matrix, such as scale or rotation, is applied to the local bounds first,
        // so the rect covers the transformed view.
        Matrix matrix = view.getMatrix();
        if (!matrix.isIdentity()) {
            matrix.mapRect(rectF);
        }
        rectF.offset(left, top);
        ExposureFrame frame = (ExposureFrame) frames.get(i);
        //  rect of the entire self view
        Rect rect = frame.visibleRect;
        // The int casts truncate fractional edges, so 10.7 becomes 10.
        rect.set((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
        //  keep the unclipped self view rect
        frame.globalRect.set(rect);
        //  intersect with parent clip which its x,y occupy full screen,
        //  if it's not intersect, then ignore the entire child tree,
        //  this is fastpath
        if (!rect.intersect(parentFrame.clipRect) || rect.isEmpty()) {
            finishVisit(view, state, results, i, z, listener);
            return;
        }
        // Any part covered by the listener's cover rect is subtracted: a 100×50 visible rect
        // overlapping it by 100×20 leaves 5000 - 2000 = 3000 exposed pixels.
        Rect rect2 = (Rect) state.tempRect;
        rect2.set(rect);
        Rect rect3 = (Rect) listener.getCoverRect();
        long j = 0;
        if (rect3 != null && rect2.intersect(rect3)) {
            j = rect2.width() * rect2.height();
        }
        long width = (rect.width() * rect.height()) - j;
        if (width != 0) {
            // The ratio is the exposed area over the view's full untransformed area; 3000 exposed
            // pixels of a 100×60 view gives 0.5.
            long width2 = view.getWidth() * view.getHeight();
            ExposureInfo info = new ExposureInfo(width2, width * 1.0f / width2, width);
            results.set(i, info);
            // In eager mode exposure is reported before the children are visited; otherwise
            // finishVisit reports it after them.
            if (z) {
                listener.onExposure(view, state, info);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            Rect rect4 = frame.clipRect;
            // Without parent clipping, this group inherits the parent's clip as it is. Otherwise
            // the clip starts as a rect the size of the visible area at the origin, is cut by the
            // view's clip bounds and, with clipToPadding, its padded area, and is then shifted by
            // the visible rect's left and top.
            if (!parentFrame.clipChildren) {
                rect4.set(parentFrame.clipRect);
            } else {
                int i3 = rect.right;
                int i4 = rect.left;
                int i5 = rect.bottom;
                int i6 = rect.top;
                rect4.set(0, 0, i3 - i4, i5 - i6);
                WeakHashMap weakHashMap = x0.a;
                Rect clipBounds = view.getClipBounds();
                // An empty intersection means no child can show, so the whole subtree is skipped.
                if (clipBounds != null && !rect4.intersect(clipBounds)) {
                    finishVisit(view, state, results, i, z, listener);
                    return;
                }
                if (viewGroup.getClipToPadding()
                        && !rect4.intersect(view.getPaddingLeft(),
                        view.getPaddingTop(),
                        view.getWidth() - view.getPaddingRight(),
                        view.getHeight() - view.getPaddingBottom())) {
                    finishVisit(view, state, results, i, z, listener);
                    return;
                } else {
                    rect4.offset(i4, i6);
                }
            }
            // Scroll and clipChildren are stored in this frame because the children read it as
            // their parentFrame at depth i + 1.
            frame.scrollX = view.getScrollX();
            frame.scrollY = view.getScrollY();
            frame.clipChildren = viewGroup.getClipChildren();
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup3 = (ViewGroup) view;
                if (viewGroup3.getChildCount() != 0) {
                    View[] viewArr = null;
                    try {
                        // The child array is read through ChildrenAccessor when possible; if that
                        // throws, viewArr stays null and getChildAt is used for each index
                        // instead.
                        viewArr = ChildrenAccessor.getChildren(viewGroup3);
                    } catch (Throwable t) {
                    }

                    int i7 = firstChildIndex(viewGroup3);
                    int i8 = countChildren(viewGroup3);
                    while (true) {
                        if (i7 != i8) {
                            int i9 = i7;
                            i7 = nextIndex(i7);

                            View child = null;
                            if (viewArr == null) {
                                child = viewGroup3.getChildAt(i9);
                            } else if (i9 < viewArr.length) {
                                child = viewArr[i9];
                            } else {
                                y3_2.p("ViewTraverser", "Attention: get child errorrrrrrrrr!");
                            }
                            if (child != null) {
                                // Recursing one level deeper needs a frame ready at depth i + 1.
                                traverseView(child, i + 1, mode);
                            }
                        } else {
                            break;
                        }
                    }
                }
            }
        }
        finishVisit(view, state, results, i, z, listener);
    }

    /**
     * Every exit of traverseView calls this exactly once. It reports a stored result only outside
     * eager mode, after the subtree, and then calls afterVisit whether or not anything was
     * exposed.
     */
    private void finishVisit(View view, TraversalState state, IndexedArray results, int i, boolean z, ExposureListener listener) {
        ExposureInfo info = (ExposureInfo) results.get(i);
        if (!(info == null || z)) {
            listener.onExposure(view, state, info);
        }
        listener.afterVisit(state);
    }

    /**
     * Reads the cached settings file as JSON.
     */
    public JSONObject readCachedSettings() {
        FileInputStream fileInputStream = null;
        JSONObject jSONObject = null;
        try {
            Log.isLoggable("FirebaseCrashlytics", 3);
            File file = (File) delegate;
            // A missing file gives null, and read or JSON errors are logged and also give null;
            // the stream is closed in finally on every path.
            if (file.exists()) {
                fileInputStream = new FileInputStream(file);
                jSONObject = new JSONObject(AnalyticsTracker.readFully(fileInputStream));
            } else {
                Log.isLoggable("FirebaseCrashlytics", 2);
            }
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
        } finally {
            AnalyticsTracker.closeOrLog(fileInputStream,
                    "Error while closing settings cache file.");
        }
        return jSONObject;
    }

    @Override
    public void handleQuery(JSONObject jSONObject, View view, Object obj) {
        ((BridgeHandler) delegate).handleQuery(jSONObject, (WebView) view, (Activity) obj);
    }

    @Override
    public WindowInsetsCompat l(View view, WindowInsetsCompat insets) {
        y1_2 impl = insets.a;
        CoordinatorLayout layout = (CoordinatorLayout) delegate;
        // Work happens only when these insets differ from the ones last stored on the layout.
        if (!Objects.equals(layout.n, insets)) {
            layout.n = insets;
            boolean hasInset = insets.d() > 0;
            layout.o = hasInset;
            // The layout stays drawable when insets.d() is positive or it has a background;
            // otherwise setWillNotDraw(true) lets it skip drawing.
            layout.setWillNotDraw(!hasInset && layout.getBackground() == null);
            if (!impl.o()) {
                int childCount = layout.getChildCount();
                // Children that fit system windows and have a behavior apply the insets in child
                // order, each getting the previous result; the loop stops once the returned insets
                // report o() as true.
                for (int i = 0; i < childCount; i++) {
                    View childAt = layout.getChildAt(i);
                    WeakHashMap weakHashMap = x0.a;
                    if (childAt.getFitsSystemWindows() && ((BehaviorParams) childAt.getLayoutParams()).behavior != null) {
                        insets = ((BehaviorParams) childAt.getLayoutParams()).behavior.onApplyWindowInsets(layout, childAt, insets);
                        if (insets.a.o()) {
                            break;
                        }
                    }
                }
            }
            layout.requestLayout();
        }
        return insets;
    }

    @Override
    public void onFailure(n10_2 response, String str) {
        // Any failure hands a FailureTask to the executor; the response and message are not used
        // here.
        TaskExecutor.execute(new FailureTask(this));
    }

    @Override
    public String getOaid() {
        HeaderNames headerNames = (HeaderNames) delegate;
        Uri uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");
        // Reads the value column of the first row from the content provider; a null cursor or no
        // rows gives null, and the cursor is closed after reading.
        Cursor cursor = headerNames.context.getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return null;
        }
        String value = cursor.moveToNext() ? cursor.getString(cursor.getColumnIndex("value")) : null;
        cursor.close();
        return value;
    }

    public NotificationHelper(Object obj) {
        this.delegate = obj;
    }

    public NotificationHelper(DensityProvider densityProvider) {
        float f = ScrollDefaults.friction;
        FlingSpec flingSpec = new FlingSpec();
        flingSpec.friction = f;
        float density = densityProvider.getDensity();
        float rate = DecayDefaults.rate;
        // Coefficient = density × 386.0878 × 160 × 0.84; density 2 gives about 103,780. Friction
        // is copied from ScrollDefaults.
        flingSpec.physicalCoefficient = density * 386.0878f * 160.0f * 0.84f;
        this.delegate = flingSpec;
    }

    public NotificationHelper(int i) {
        // For 16 the delegate stays null and y3_2.n() runs only in debug mode; any other value
        // stores a Throttle built with 500L.
        switch (i) {
            case 16:
                if (VideoReportInner.getInstance().isDebugMode()) {
                    y3_2.n();
                    return;
                }
                return;
            default:
                this.delegate = new Throttle(500L);
        }
    }

    public NotificationHelper() {
    }
}
