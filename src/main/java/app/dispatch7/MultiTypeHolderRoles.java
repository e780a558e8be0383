// Roles of MultiTypeHolder that nothing builds or calls, set aside unchanged (out of the build).
package app.dispatch7;

import a00.ReportEventHandler;
import a00.SdkVersionHandler;

import app.bundle.AppUtils;

import android.app.UiModeManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.f1_2;

import ap.Logging;

import app.webview.state.JsVisibilityState;

import text.font.ThreadUtil;

import media.MediaSupportProvider;

import com.airbnb.lottie.n;
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.x;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.b0;
import com.dallevex.mtp.hyns.t;
import com.seldenia.booster.api.GameDurationCallback;
import com.obsator.view.PZMeBoostInfoView;
import com.tencent.qqlive.module.videoreport.inject.webview.dtwebview.DtWebView;

import ei.AppSetIdClient;

import zennenix.Diagnostics;

import gi.ParcelUtils;
import gi.SignInCallback;
import gi.SignInGmsClient;
import gi.SignInService;
import gi.SignInTaskFactory;

import io.bidmachine.AdsFormat;
import io.bidmachine.NetworkConfig;
import io.bidmachine.NetworkConfigParams;
import io.bidmachine.rendering.internal.controller.f;
import io.bidmachine.rendering.internal.k;

import java.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

import jq.BoundsJson;
import jq.ModeTable;

import k4.Assertions;

import lg0.ByteWriter;

import app.booster.ui2.BoostTimeUpdater;

import n4.DepthSortedSet;
import n4.LayoutNode;
import n4.NodeComparators;

import no.DataSource;
import no.ErrorListener;

import org.json.JSONException;
import org.json.JSONObject;

import q5.ModeResolver;

import qd.Logger;

import qe.PoolItem;

import rj.NetworkParamsProvider;

import app.monitor5.ErrorResult;

import tm.RequestHolder;

import ui.ConfigKeys;
import ui.SessionState;
import ui.Storage;
import ui.Tracker;

import ads.bridge.ResultDetails;
import ads.bridge.ResultFilter;

import vq.RectJson;

import app.shared2.SharedResources;

// Holds a single value whose meaning depends on the type tag.
public final class MultiTypeHolderRoles implements b0, Continuation, RemoteCall, NetworkConfigParams, f, GameDurationCallback, DataSource, NetworkParamsProvider {
    /**
     * Fixed at construction. Only toString and buildViewInfo branch on it. Every other method
     * casts value directly, so calling one on a holder of another type throws ClassCastException.
     */
    public final int type;
    /**
     * Left null by the (int, boolean) constructor, and must be assigned before any typed method
     * runs.
     */
    public Object value;

    public MultiTypeHolderRoles(Object obj, int i) {
        this.type = i;
        this.value = obj;
    }

    @Override
    public String getFromNetworkParams(String str) {
        NetworkConfig networkConfig = (NetworkConfig) value;
        return (String) networkConfig.networkParams.get(str);
    }

    @Override
    public String removeFromNetworkParams(String str) {
        NetworkConfig networkConfig = (NetworkConfig) value;
        // Removes the entry from the live config map, not from a copy.
        return (String) networkConfig.networkParams.remove(str);
    }

    @Override
    public Map obtainNetworkParams() {
        NetworkConfig networkConfig = (NetworkConfig) value;
        // A copy, so callers can edit it without changing the config's own params.
        return new HashMap(networkConfig.networkParams);
    }

    @Override
    public EnumMap obtainNetworkMediationConfigs(AdsFormat... adsFormatArr) {
        // Null or empty input gives null rather than an empty map.
        if (adsFormatArr != null && adsFormatArr.length != 0) {
            ArrayList arrayList = new ArrayList();
            for (AdsFormat adsFormat : adsFormatArr) {
                arrayList.add(adsFormat.getRemoteName());
            }
            Map mediationConfigs = prepareNetworkMediationConfigs(arrayList);
            if (mediationConfigs != null) {
                EnumMap enumMap = new EnumMap(AdsFormat.class);
                for (Map.Entry entry : (Set<Map.Entry>) mediationConfigs.entrySet()) {
                    AdsFormat byRemoteName = AdsFormat.byRemoteName((String) entry.getKey());
                    // Remote names with no matching AdsFormat are dropped.
                    if (byRemoteName == null) {
                        continue;
                    }
                    enumMap.put(byRemoteName, (List) entry.getValue());
                }
                return enumMap;
            }
        }
        return null;
    }

    @Override
    public Map obtainNetworkMediationConfigs(String... strArr) {
        if (strArr != null && strArr.length != 0) {
            return prepareNetworkMediationConfigs(Arrays.asList(strArr));
        }
        return null;
    }

    /**
     * Returns null, not an empty map, when no name yields any prepared config. Names whose configs
     * all prepare to null are left out. Example: [a, b] where only b prepares gives {b=[...]}.
     */
    public HashMap prepareNetworkMediationConfigs(List list) {
        NetworkConfig networkConfig = (NetworkConfig) this.value;
        HashMap hashMap = null;
        for (String str : (List<String>) list) {
            List typedConfigs = (List) networkConfig.typedMediationConfigs.get(str);
            List preparedConfigs;
            if (typedConfigs != null) {
                preparedConfigs = null;
                for (int i = 0; i < typedConfigs.size(); i++) {
                    Map typedConfig = (Map) typedConfigs.get(i);
                    Map preparedConfig;
                    if (typedConfig != null) {
                        preparedConfig = networkConfig.prepareTypedMediationConfig(typedConfig);
                    } else {
                        preparedConfig = null;
                    }
                    // Null entries and rejected configs are skipped, so the list can be shorter
                    // than typedConfigs.
                    if (preparedConfig != null) {
                        if (preparedConfigs == null) {
                            preparedConfigs = new ArrayList();
                        }
                        preparedConfigs.add(preparedConfig);
                    }
                }
            } else {
                preparedConfigs = null;
            }
            if (preparedConfigs != null) {
                if (hashMap == null) {
                    hashMap = new HashMap();
                }
                hashMap.put(str, preparedConfigs);
            }
        }
        return hashMap;
    }

    /**
     * Sends the stored request as transaction 3, with the callback binder written first and the
     * request second. The parcel must be read in that same order.
     */
    @Override
    public final void accept(Object obj, Object obj2) throws RemoteException {
        BaseGmsClient signInGmsClient = (SignInGmsClient) obj;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
        SignInCallback signInCallback = new SignInCallback(2, taskCompletionSource);
        x signInService = (SignInService) signInGmsClient.getService();
        // Throws NullPointerException if this holder carries no request.
        GetSignInIntentRequest getSignInIntentRequest = Preconditions.checkNotNull((GetSignInIntentRequest) this.value);
        Parcel parcel = signInService.J();
        int i = ParcelUtils.$r8$clinit;
        parcel.writeStrongBinder(signInCallback);
        ParcelUtils.writeParcelable(parcel, getSignInIntentRequest);
        signInService.S0(3, parcel);
    }

    @Override
    public void a(io.bidmachine.rendering.internal.controller.e eVar) {
        io.bidmachine.rendering.internal.controller.b_2 bVar = (io.bidmachine.rendering.internal.controller.b_2) this.value;
        k.b(io.bidmachine.rendering.internal.controller.b_2.a(bVar), "onAdPhaseLoaded (%s)", eVar);
        // Every load is logged, but y() and q() run only when l() holds.
        if (bVar.l()) {
            bVar.y();
            bVar.q();
        }
    }

    @Override
    public void a(io.bidmachine.rendering.internal.controller.e eVar, io.bidmachine.rendering.model.Error error) {
        io.bidmachine.rendering.internal.controller.b_2 bVar = (io.bidmachine.rendering.internal.controller.b_2) this.value;
        k.a(io.bidmachine.rendering.internal.controller.b_2.a(bVar), "onAdPhaseFailToLoad (%s) - %s", eVar, error);
        bVar.j(eVar);
        // j(eVar) always runs first. When m() holds, the failure goes either to b with the cache
        // type in the message or to p(). Otherwise it goes to a(error).
        if (bVar.m()) {
            if (io.bidmachine.rendering.internal.controller.b_2.b(bVar).c()) {
                bVar.b(eVar, new io.bidmachine.rendering.model.Error("Fail to load after show (CacheType - " + bVar.i()
                        + ") - " + error));
                return;
            }
            bVar.p();
            return;
        }
        bVar.a(error);
    }

    public final void addNode(LayoutNode layoutNode) {
        // Only attached nodes may be added. The message names the call to aid diagnosis.
        if (!layoutNode.isAttached()) {
            Assertions.fail("DepthSortedSet.add called on an unattached node");
        }
        ((DepthSortedSet) this.value).add(layoutNode);
    }

    public final void addIfAbsent(String str) {
        CopyOnWriteArrayList copyOnWriteArrayList = (CopyOnWriteArrayList) this.value;
        // Null, empty and already present strings are ignored.
        if (TextUtils.isEmpty(str) || copyOnWriteArrayList.contains(str)) {
            return;
        }
        copyOnWriteArrayList.add(str);
    }

    public final PoolItem obtainPoolItem() {
        PoolItem poolItem;
        // Polls under the deque's lock, or creates a new item when the pool is empty. Never
        // returns null.
        synchronized (((ArrayDeque) this.value)) {
            poolItem = (PoolItem) ((ArrayDeque) this.value).poll();
        }
        return poolItem == null ? new PoolItem() : poolItem;
    }

    public final void recycleItem(PoolItem poolItem) {
        // Keeps at most 10 spare items; any beyond that are dropped.
        synchronized (((ArrayDeque) this.value)) {
            if (((ArrayDeque) this.value).size() < 10) {
                ((ArrayDeque) this.value).offer(poolItem);
            }
        }
    }

    // Writes i as is when below i2; otherwise writes i2 and then (i - i2) in 7-bit groups.
    public final void writeVarint(int i, int i2) {
        ByteWriter byteWriter = (ByteWriter) this.value;
        // Values below i2 fit in the lead byte. A lead byte equal to i2 means more bytes follow.
        if (i < i2) {
            byteWriter.writeByte(i);
            return;
        }
        byteWriter.writeByte(i2);
        // Example: i=300, i2=31 writes 31, then 269 as 141 (13|128) and 2. Each byte carries 7
        // bits, low bits first.
        int i3 = i - i2;
        // A negative difference skips the loop and goes to writeByte as one value.
        while (i3 >= 128) {
            // The high bit marks that another byte follows. The last byte is below 128 and has it
            // clear.
            byteWriter.writeByte((i3 & 127) | 128);
            i3 >>>= 7;
        }
        byteWriter.writeByte(i3);
    }

    @Override
    public Object get(Object obj) {
        Class cls = (Class) obj;
        // Returns null for a class never registered.
        return (t) ((ConcurrentHashMap) this.value).get(cls);
    }

    @Override
    public Object then(Task task) {
        AppSetIdClient appSetIdClient = (AppSetIdClient) this.value;
        // Success and cancellation pass through unchanged; only failures are examined.
        if (task.isSuccessful() || task.isCanceled()) {
            return task;
        }
        Exception exception = task.getException();
        if (exception instanceof ApiException) {
            int statusCode = ((ApiException) exception).getStatusCode();
            // For these codes the result comes from the delegate client instead.
            if (statusCode == 43001 || statusCode == 43002 || statusCode == 43003 || statusCode == 17) {
                return appSetIdClient.delegate.getAppSetIdInfo();
            }
            // The replacement exception does not keep the original ApiException as its cause.
            if (statusCode == 43000) {
                return Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
            }
            if (statusCode == 15) {
                return Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
            }
            // Any other failure is returned as is.
            return task;
        }
        return task;
    }

    @Override
    public final void onResult(boolean z, long j, String str) {
        PZMeBoostInfoView pZMeBoostInfoView = (PZMeBoostInfoView) this.value;
        // The update is posted rather than applied here.
        PZMeBoostInfoView.f(pZMeBoostInfoView).post(new BoostTimeUpdater(z, pZMeBoostInfoView, j, str));
    }

    @Override
    public void put(Object obj, Object obj2) {
        Class cls = (Class) obj;
        t serviceHandler = (t) obj2;
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.value;
        boolean z = true;
        boolean z2 = false;
        if (serviceHandler != null) {
            // Only non-null handlers are logged.
            SharedResources.configStore.log("NetService", "NSProtocol: key:%s, value:%s", cls.toString(), serviceHandler.getClass().toString());
        }
        boolean debugFlag = com.dallevex.mtp.hyns.a_2.b;
        // The flag is rechecked against the app's debuggable bit (ApplicationInfo flag 2). It is
        // cleared when that bit is off or the lookup throws, so later calls skip the check.
        if (debugFlag) {
            try {
                if ((2 & SharedResources.rateLimiter.getContext().getApplicationInfo().flags) == 0) {
                    z = false;
                }
                com.dallevex.mtp.hyns.a_2.b = z;
                z2 = z;
            } catch (Exception unused) {
                com.dallevex.mtp.hyns.a_2.b = false;
            }
        } else {
            z2 = debugFlag;
        }
        // Registering the same class twice throws only while the debug flag holds. Otherwise the
        // later handler replaces the earlier one.
        if (z2 && concurrentHashMap.containsKey(cls)) {
            throw new RuntimeException("Can not multi inject the same NSProtocol.");
        }
        concurrentHashMap.put(cls, serviceHandler);
    }

    /**
     * Same attached-only rule as addNode. Returns whether the node was present.
     */
    public final boolean removeNode(LayoutNode layoutNode) {
        if (!layoutNode.isAttached()) {
            Assertions.fail("DepthSortedSet.remove called on an unattached node");
        }
        return ((DepthSortedSet) this.value).remove(layoutNode);
    }

    public final void storeBundleQuery(Bundle bundle, String str) {
        Tracker tracker = (Tracker) this.value;
        Storage storage = tracker.storage;
        SessionState sessionState = tracker.sessionState;
        Tracker.requireStorage(storage);
        // The flush runs before the disabled check, so it happens even when tracking is off.
        storage.flush();
        if (tracker.isDisabled()) {
            return;
        }
        String query;
        // An empty bundle leaves the stored query and time unchanged.
        if (bundle.isEmpty()) {
            query = null;
        } else {
            // str must not be null. An empty str becomes the path "auto". Example: path "home"
            // with {a=1} gives "home?a=1".
            String path = true == str.isEmpty() ? "auto" : str;
            Uri.Builder builder = new Uri.Builder();
            builder.path(path);
            for (String str2 : bundle.keySet()) {
                builder.appendQueryParameter(str2, bundle.getString(str2));
            }
            query = builder.build().toString();
        }
        if (TextUtils.isEmpty(query)) {
            return;
        }
        Tracker.requireSession(sessionState);
        sessionState.lastQuery.set(query);
        sessionState.lastTime.set(tracker.clock.currentTimeMillis());
    }

    public final boolean hasStoredTimestamp() {
        Tracker tracker = (Tracker) this.value;
        SessionState sessionState = tracker.sessionState;
        Tracker.requireSession(sessionState);
        // A stored time of 0 or less counts as none.
        return sessionState.lastTime.get() > 0L;
    }

    /**
     * True only once a timestamp exists and strictly more than RESET_INTERVAL ms have passed.
     * Example: with an interval of 60000, 60001 ms elapsed gives true and exactly 60000 gives
     * false.
     */
    public final boolean shouldRefresh() {
        if (hasStoredTimestamp()) {
            Tracker tracker = (Tracker) this.value;
            long currentTimeMillis = tracker.clock.currentTimeMillis();
            SessionState sessionState = tracker.sessionState;
            Tracker.requireSession(sessionState);
            return currentTimeMillis - sessionState.lastTime.get() > tracker.config.getLong(null, ConfigKeys.RESET_INTERVAL);
        }
        return false;
    }

    @Override
    public final String toString() {
        // Only type 18 holds a DepthSortedSet. Other tags use Object.toString so value is never
        // cast.
        switch (this.type) {
            case 18:
                return ((DepthSortedSet) this.value).toString();
            default:
                return super.toString();
        }
    }

    @Override
    public Collection values() {
        return ((ConcurrentHashMap) this.value).values();
    }

    public final com.airbnb.lottie.b0 loadLottieComposition(Context context, String str, InputStream inputStream, String str2, String str3) throws IOException {
        SwitchableHolder switchableHolder = (SwitchableHolder) this.value;
        com.airbnb.lottie.b0 b0Var;
        if (str2 == null) {
            str2 = "application/json";
        }
        FileExtension fileExtension;
        // The format comes from the content type, with the URL path before any '?' as a fallback:
        // .lottie means zip and .tgs means gzip. Anything else, including a null content type, is
        // parsed as JSON.
        if (str2.contains("application/zip") || str2.contains("application/x-zip") || str2.contains("application/x-zip-compressed") || str.split("\\?")[0].endsWith(".lottie")) {
            Logger.trace();
            fileExtension = FileExtension.ZIP;
            // With str3 set, the stream is first written to a cache file and parsed from that file
            // under key str. Otherwise it is parsed directly with no key.
            if (str3 != null) {
                File writeCacheFile = switchableHolder.writeCacheFile(str, inputStream, fileExtension);
                b0Var = n.g(context, new ZipInputStream(new FileInputStream(writeCacheFile)), str);
            } else {
                b0Var = n.g(context, new ZipInputStream(inputStream), null);
            }
        } else if (!str2.contains("application/gzip") && !str2.contains("application/x-gzip") && !str.split("\\?")[0].endsWith(".tgs")) {
            Logger.trace();
            fileExtension = FileExtension.JSON;
            if (str3 != null) {
                File writeCacheFile2 = switchableHolder.writeCacheFile(str, inputStream, fileExtension);
                b0Var = n.d(new FileInputStream(writeCacheFile2.getAbsolutePath()), str);
            } else {
                b0Var = n.d(inputStream, null);
            }
        } else {
            Logger.trace();
            fileExtension = FileExtension.GZIP;
            if (str3 != null) {
                File writeCacheFile3 = switchableHolder.writeCacheFile(str, inputStream, fileExtension);
                b0Var = n.d(new GZIPInputStream(new FileInputStream(writeCacheFile3)), str);
            } else {
                b0Var = n.d(new GZIPInputStream(inputStream), null);
            }
        }
        // The temp file loses its ".temp" suffix only when b0Var.a is non-null. A failed rename
        // just logs a warning, and the result is still returned.
        if (str3 != null && b0Var.a != null) {
            String str4 = SwitchableHolder.cacheFileName(str, fileExtension, true);
            File file = new File(switchableHolder.getNetworkCacheDir(), str4);
            String replace = file.getAbsolutePath().replace(".temp", "");
            File file2 = new File(replace);
            boolean renameTo = file.renameTo(file2);
            file2.toString();
            Logger.trace();
            if (!renameTo) {
                Logger.warn("Unable to rename cache file " + file.getAbsolutePath() + " to " + file2.getAbsolutePath() + ".");
            }
        }
        return b0Var;
    }

    @Override
    public int getPaddingStart() {
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) this.value;
        return extendedFloatingActionButton.l0;
    }

    @Override
    public int getPaddingEnd() {
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) this.value;
        return extendedFloatingActionButton.m0;
    }

    /**
     * Replaces the view's current padding with the stored l0/m0. Example: measured 200, padding
     * 16+16, stored 24+24 gives 216.
     */
    @Override
    public int getWidth() {
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) this.value;
        return (extendedFloatingActionButton.getMeasuredWidth() - extendedFloatingActionButton.getPaddingStart()) - extendedFloatingActionButton.getPaddingEnd() + extendedFloatingActionButton.l0 + extendedFloatingActionButton.m0;
    }

    @Override
    public int getHeight() {
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) this.value;
        return extendedFloatingActionButton.getMeasuredHeight();
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        // -2 is WRAP_CONTENT for both width and height.
        return new ViewGroup.LayoutParams(-2, -2);
    }

    @Override
    public void reportLoadError(ErrorListener errorListener) {
        // A null listener makes this a no-op. cause is cast to DataException, so the ErrorResult
        // must hold one.
        if (errorListener != null) {
            ErrorResult errorResult = (ErrorResult) this.value;
            errorListener.onError((DataException) errorResult.cause, errorResult.code);
        }
    }

    public final JSONObject buildViewInfo(View view) {
        boolean z = false;
        switch (this.type) {
            // Type 12 ignores view and reports zero bounds plus noOutputDevice. The mode is 2
            // unless the UI mode type is 4 (television), which uses Diagnostics.defaultMode.
            case 12:
                JSONObject of = BoundsJson.of(0, 0, 0, 0);
                UiModeManager uiModeManager = AppUtils.uiModeManager;
                int i = 2;
                if (uiModeManager != null) {
                    int currentModeType = uiModeManager.getCurrentModeType();
                    if (currentModeType != 1 && currentModeType == 4) {
                        i = Diagnostics.defaultMode;
                    }
                }
                if (ModeTable.table[ModeResolver.resolve(i)] == 1) {
                    z = true;
                }
                try {
                    of.put("noOutputDevice", z);
                } catch (JSONException e) {
                }
                return of;
            default:
                // A null view gives an all-zero rect.
                if (view == null) {
                    return RectJson.of(0, 0, 0, 0);
                }
                int width = view.getWidth();
                int height = view.getHeight();
                int[] iArr = (int[]) this.value;
                // This reuses the holder's two-int array, so each call overwrites the previous
                // position.
                view.getLocationOnScreen(iArr);
                return RectJson.of(iArr[0], iArr[1], width, height);
        }
    }

    /**
     * Overwrites the single shared RequestHolder and clears extra and the details value.
     * resultFilter must not be null, since its class is recorded.
     */
    public final RequestHolder setRequestParams(ResultFilter resultFilter, List list, int i) {
        RequestHolder requestHolder = (RequestHolder) this.value;
        requestHolder.filter = resultFilter;
        requestHolder.extra = null;
        ResultDetails resultDetails = (ResultDetails) requestHolder.details;
        resultDetails.entries = list;
        resultDetails.count = i;
        resultDetails.type = resultFilter.getClass();
        resultDetails.value = null;
        return requestHolder;
    }

    public MultiTypeHolderRoles(int i, boolean z) {
        this.type = i;
    }

    /**
     * Tags not listed get a ThreadUtil on API 28 and above, or a MediaSupportProvider below that.
     */
    public MultiTypeHolderRoles(int i) {
        this.type = i;
        switch (i) {
            case 18:
                this.value = new DepthSortedSet(NodeComparators.DEFAULT);
                return;
            case 22:
                this.value = new ArrayDeque();
                return;
            case 24:
                this.value = new CopyOnWriteArrayList();
                return;
            case 25:
                this.value = Diagnostics.createHandler(Looper.getMainLooper());
                return;
            case 26:
                // Two slots for the x and y that getLocationOnScreen fills.
                this.value = new int[2];
                return;
            case 28:
                this.value = new RequestHolder(3);
                return;
            default:
                this.value = Build.VERSION.SDK_INT >= 28 ? new ThreadUtil() : new MediaSupportProvider();
                return;
        }
    }

    /**
     * Only switchableHolder is kept, under type 0.
     */
    public MultiTypeHolderRoles(SwitchableHolder switchableHolder, Logging logging) {
        this.type = 0;
        this.value = switchableHolder;
    }

    /**
     * Only the request is kept, for accept to send.
     */
    public MultiTypeHolderRoles(SignInTaskFactory signInTaskFactory, GetSignInIntentRequest getSignInIntentRequest) {
        this.type = 11;
        this.value = getSignInIntentRequest;
    }

    public MultiTypeHolderRoles(DtWebView dtWebView) {
        this.type = 3;
        HashMap hashMap = new HashMap();
        this.value = hashMap;
        // The handlers hold the web view weakly, so this map does not keep it alive.
        WeakReference weakReference = new WeakReference(dtWebView);
        hashMap.put("vr_reportEvent", new ReportEventHandler(weakReference, 1));
        hashMap.put("vr_getSdkVersion", new SdkVersionHandler(weakReference, 1));
        hashMap.put("vr_getWebviewVisibility", new JsVisibilityState(weakReference));
    }

    public MultiTypeHolderRoles(HashMap hashMap) {
        this.type = 8;
        this.value = f1_2.q(hashMap);
    }
}
