/*
 * Groups many small callback roles in one class. Each constructor fixes $id and data, and each
 * interface method casts data to the one type it needs, so an instance only works in the role it
 * was built for. The roles include querying an identifier content provider, zipping observables,
 * hashing an integer, reporting setup results, reading a meta-data flag, handling window insets,
 * forwarding HTTP results and closing a drawer. Only onApplyWindowInsets and the int constructor
 * read $id.
 */
package app.bootstrap;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.ScheduleResultCallback;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dallevex.mtp.hyns.NsCompositeAdapter;
import com.tencent.beacon.pack.ProviderClients;

import io.reactivex.Observable;

import java.util.Objects;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import cachekey.CacheKeyUpdater;
import channel.BaseRecord;
import app.push.MultiAdapter;
import colors.ColorState;
import app.core.AppContext;
import gamelist.GameListStore;
import hook.HookNode;
import http.Call;
import http.Callback;
import http.Headers;
import http.Response;
import inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import logconfig.LogConfig;
import logging.Logger2;
import logsink.LogSink;
import oaid.OaidHelper;
import oaid.OaidProvider;
import oaid.OaidSource;
import reactive.Observer2;
import tech.fendalix.BoosterTechReportUtils;
import app.request.ErrorResult;
import app.request.RequestInfo;
import rx.Action;
import rx.Function;
import sessions.SessionEvent;
import setup.SetupListener;
import sheet.EdgeToEdgeCallback;
import support.CommandArguments;
import support.EventTransformer;
import timing.Throttle;
import transport.Encoding;
import transport.Event;
import transport.Priority;
import transport.TransportFactory;
import transportimpl.TransportFactoryImpl;

// Shared implementation of several callbacks; $id selects the behaviour and data holds its state.
public final class AppInitHelper implements Callback, OaidSource, AccessibilityViewCommand, Action, Function, OnApplyWindowInsetsListener, ColorProducer, CacheKeyUpdater, SetupListener {
    /**
     * In onApplyWindowInsets, 8 selects the app bar branch and any other value selects the bottom
     * sheet branch; the int constructor uses it to choose what data to create.
     */
    public final int $id;
    /**
     * Untyped state that each method casts. Calling a method on an instance whose data has another
     * type throws ClassCastException. init overwrites this field with a Context.
     */
    public Object data;

    /**
     * The boolean is ignored and data stays null, so the provider-backed methods need init to
     * supply a Context first.
     */
    public AppInitHelper(int i, boolean z) {
        this.$id = i;
    }

    @Override
    public String getOaid() {
        Context context = (Context) this.data;
        Uri uri = OaidProvider.providerUri;
        try {
            int i = Build.VERSION.SDK_INT;
            // An unstable client keeps a crash of the provider's process from taking this process
            // down. If no provider serves the URI, the client is null, and the call throws a
            // NullPointerException that the catch turns into null.
            ContentProviderClient contentProviderClient = context.getContentResolver().acquireUnstableContentProviderClient(OaidProvider.providerUri);
            Bundle call;
            try {
                call = contentProviderClient.call("getOAID", null, null);
            } finally {
                if (i >= 24) {
                    ProviderClients.close(contentProviderClient);
                } else {
                    contentProviderClient.release();
                }
            }
            // A code of 0 means the identifier is under id. Any other code, including a missing
            // one read as -1, returns the provider's message text instead.
            if (call.getInt("code", -1) == 0) {
                return call.getString("id");
            }
            return call.getString("message");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public Object apply(Object obj) {
        // obj must be the list of sources and data the zipper function. The result combines the
        // sources index by index, does not delay errors, and prefetches using RxJava's default
        // buffer size.
        return Observable.zipIterable((List) obj, (Function) this.data, false, Observable.bufferSize());
    }

    @Override
    public void update(byte[] bArr, Object obj, MessageDigest messageDigest) {
        Integer num = (Integer) obj;
        // A null value adds nothing, not even the key bytes, so the digest is unchanged.
        if (num == null) {
            return;
        }
        messageDigest.update(bArr);
        ByteBuffer byteBuffer = (ByteBuffer) this.data;
        // The four-byte buffer created by the id 11 constructor is shared by all calls on this
        // instance, so its writes are serialized.
        synchronized (byteBuffer) {
            // This rewind is required because putInt advances the position; without it, a second
            // call would start at position 4 and throw BufferOverflowException.
            byteBuffer.position(0);
            // The key bytes go in first and the integer after them. The buffer is big-endian, so 1
            // is hashed as 00 00 00 01.
            messageDigest.update(byteBuffer.putInt(num.intValue()).array());
        }
    }

    @Override
    public void onResult(String str, boolean z) {
        Logger2 logger2 = ((GameListStore) this.data).logger;
        logger2.log(4, "startSetUp onResult, success:" + z + ", errormsg:" + str);
        // Success reports init_success with is_debug 0. Failure reports init_fail with the same
        // flag plus the error text, where null becomes an empty string.
        if (z) {
            Logger2 reportLogger = BoosterTechReportUtils.LOG;
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            Context context = AppContext.context;
            linkedHashMap.put("is_debug", "0");
            BoosterTechReportUtils.reportBoosterTech("init_success", linkedHashMap);
            return;
        }
        Logger2 reportLogger = BoosterTechReportUtils.LOG;
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        Context context = AppContext.context;
        linkedHashMap2.put("is_debug", "0");
        linkedHashMap2.put("error_msg", str == null ? "" : str);
        BoosterTechReportUtils.reportBoosterTech("init_fail", linkedHashMap2);
    }

    @Override
    public String getAaid() {
        Context context = (Context) this.data;
        // Same provider contract as getOaid, except that the app identifier is passed as the
        // call's argument.
        String appIdentifier = OaidHelper.getAppIdentifier(context);
        Uri uri = OaidProvider.providerUri;
        try {
            int i = Build.VERSION.SDK_INT;
            ContentProviderClient contentProviderClient = context.getContentResolver().acquireUnstableContentProviderClient(OaidProvider.providerUri);
            Bundle call = contentProviderClient.call("getAAID", appIdentifier, null);
            if (i >= 24) {
                ProviderClients.close(contentProviderClient);
            } else {
                contentProviderClient.release();
            }
            if (call.getInt("code", -1) == 0) {
                return call.getString("id");
            }
            return call.getString("message");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean isSupported() {
        Context context = (Context) this.data;
        Uri uri = OaidProvider.providerUri;
        try {
            int i = Build.VERSION.SDK_INT;
            ContentProviderClient contentProviderClient = context.getContentResolver().acquireUnstableContentProviderClient(OaidProvider.providerUri);
            Bundle call = contentProviderClient.call("isSupport", null, null);
            if (i >= 24) {
                ProviderClients.close(contentProviderClient);
            } else {
                contentProviderClient.release();
            }
            if (call.getInt("code", -1) == 0) {
                return call.getBoolean("issupport", true);
            }
            call.getString("message");
            return false;
        } catch (Exception e2) {
            e2.printStackTrace();
            return false;
        }
    }

    public Boolean isSessionsEnabled() {
        Bundle bundle = (Bundle) this.data;
        // Returns null rather than false when the key is absent, so an unset flag can be told
        // apart from false.
        if (bundle.containsKey("firebase_sessions_enabled")) {
            return Boolean.valueOf(bundle.getBoolean("firebase_sessions_enabled"));
        }
        return null;
    }

    public void sendSessionEvent(SessionEvent sessionEvent) {
        // data must be a Provider of a TransportFactoryImpl. Each call fetches the named transport
        // with JSON encoding and schedules the event at default priority.
        Provider provider = (Provider) this.data;
        ((TransportFactoryImpl) ((TransportFactory) provider.get())).getTransport("FIREBASE_APPQUALITY_SESSION", new Encoding("json"), new EventTransformer(this, 29)).schedule(new Event(sessionEvent, Priority.DEFAULT), new ScheduleResultCallback(26));
    }

    @Override
    public long invoke_0d7_KjU() {
        // Returns the color field of the ColorState in data as stored.
        return ((ColorState) this.data).color;
    }

    @Override
    public void onStart() {
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void onStop() {
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        boolean z;
        switch (this.$id) {
            case 8:
                AppBarLayout appBarLayout = (AppBarLayout) this.data;
                boolean z2 = true;
                if (appBarLayout.getFitsSystemWindows()) {
                    z = true;
                } else {
                    z = false;
                }
                // Insets are kept only when the bar fits system windows; otherwise null is stored.
                WindowInsetsCompat newInsets = z ? insets : null;
                // Work happens only when the stored value changes, so repeated identical
                // dispatches cause no further layout pass.
                if (!Objects.equals(appBarLayout.lastInsets, newInsets)) {
                    appBarLayout.lastInsets = newInsets;
                    // Drawing stays enabled only when a status bar foreground exists and the top
                    // inset is above 0.
                    if (appBarLayout.statusBarForeground == null || appBarLayout.getTopInset() <= 0) {
                        z2 = false;
                    }
                    appBarLayout.setWillNotDraw(!z2);
                    appBarLayout.requestLayout();
                }
                return insets;
            default:
                // data is the BottomSheetDialog. Its previous edge-to-edge callback is removed
                // first, so repeated dispatches don't pile callbacks onto the behavior; with null
                // insets, none replaces it.
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.data;
                EdgeToEdgeCallback edgeToEdgeCallback = bottomSheetDialog.edgeToEdgeCallback;
                if (edgeToEdgeCallback != null) {
                    bottomSheetDialog.behavior.callbacks.remove(edgeToEdgeCallback);
                }
                if (insets != null) {
                    bottomSheetDialog.edgeToEdgeCallback = new EdgeToEdgeCallback(bottomSheetDialog.bottomSheet, insets);
                    bottomSheetDialog.edgeToEdgeCallback.setWindow(bottomSheetDialog.getWindow());
                    final BottomSheetBehavior bottomSheetBehavior = bottomSheetDialog.behavior;
                    final EdgeToEdgeCallback edgeToEdgeCallback2 = bottomSheetDialog.edgeToEdgeCallback;
                    ArrayList arrayList = bottomSheetBehavior.callbacks;
                    if (!arrayList.contains(edgeToEdgeCallback2)) {
                        arrayList.add(edgeToEdgeCallback2);
                    }
                }
                return insets;
        }
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        // The tag gets the ClientChannel| prefix, and a configured LogConfig sink takes precedence
        // over Android's Log. A null tag makes the check below throw.
        BaseRecord baseRecord = (BaseRecord) this.data;
        String str = baseRecord.tag;
        String str2 = "request failure, exception: " + iOException.getMessage();
        Intrinsics.checkNotNullParameter(str, "tag");
        Intrinsics.checkNotNullParameter(str2, "message");
        LogSink logSink = LogConfig.sink;
        if (logSink != null) {
            logSink.error("ClientChannel|".concat(str), str2);
        } else {
            Log.e("ClientChannel|".concat(str), str2);
        }
        // The listener is optional; without one, the failure is only logged.
        MultiAdapter multiAdapter = (MultiAdapter) baseRecord.channel.listener;
        if (multiAdapter != null) {
            multiAdapter.notifyRequestError(iOException);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        Headers headers = response.headers;
        BaseRecord baseRecord = (BaseRecord) this.data;
        String str2 = baseRecord.tag;
        String str3 = "request had response,code: " + response.code + ", message: " + response.message + ", ";
        Intrinsics.checkNotNullParameter(str2, "tag");
        Intrinsics.checkNotNullParameter(str3, "message");
        LogSink logSink = LogConfig.sink;
        if (logSink != null) {
            logSink.info("ClientChannel|".concat(str2), str3);
        } else {
            Log.i("ClientChannel|".concat(str2), str3);
        }
        StringBuilder sb = new StringBuilder("request had response,header: ");
        sb.append(headers);
        sb.append("], \n");
        String sb2 = sb.toString();
        Intrinsics.checkNotNullParameter(str2, "tag");
        Intrinsics.checkNotNullParameter(sb2, "message");
        LogSink logSink2 = LogConfig.sink;
        if (logSink2 != null) {
            logSink2.debug("ClientChannel|".concat(str2), sb2);
        } else {
            Log.d("ClientChannel|".concat(str2), sb2);
        }
        // With a listener, the result goes to the node after its target's hook node, if there is
        // one.
        MultiAdapter multiAdapter = (MultiAdapter) baseRecord.channel.listener;
        if (multiAdapter != null) {
            HookNode hookNode = (HookNode) multiAdapter.target;
            RequestInfo requestInfo = (RequestInfo) hookNode.request;
            HookNode hookNode2 = (HookNode) hookNode.next;
            // A successful response carries its body and code 0. Any other response carries a null
            // body and its HTTP status; for example, a 404 yields an ErrorResult with no body and
            // code 404.
            if (response.isSuccessful) {
                ErrorResult errorResult = new ErrorResult(requestInfo, response.body, 0, response.toString(), headers);
                if (hookNode2 != null) {
                    hookNode2.deliver(errorResult);
                    return;
                }
            } else {
                ErrorResult errorResult2 = new ErrorResult(requestInfo, null, response.code, response.toString(), headers);
                if (hookNode2 != null) {
                    hookNode2.deliver(errorResult2);
                }
            }
        }
    }

    @Override
    public boolean perform(View view, CommandArguments commandArguments) {
        DrawerLayout drawerLayout = (DrawerLayout) this.data;
        // A view that is not a drawer, or whose lock mode is 2, is left alone and the command
        // reports it as unhandled.
        if (!DrawerLayout.isDrawerView(view) || drawerLayout.getDrawerLockMode(view) == 2) {
            return false;
        }
        drawerLayout.closeDrawer(view, true);
        return true;
    }

    @Override
    public void run() {
        ((Observer2) this.data).onComplete();
    }

    @Override
    public void init(Context context, NsCompositeAdapter nsCompositeAdapter) {
        // Supplies the Context that the provider-backed methods read; the adapter argument is
        // ignored.
        this.data = context;
    }

    public AppInitHelper(Object obj, int i) {
        this.$id = i;
        this.data = obj;
    }

    public AppInitHelper(int i) {
        this.$id = i;
        // id 7 gets a 500 Throttle, id 11 gets the four-byte buffer used by update, and every
        // other id gets a main-looper Handler.
        switch (i) {
            case 7:
                this.data = new Throttle(500L);
                return;
            case 11:
                this.data = ByteBuffer.allocate(4);
                return;
            default:
                Looper mainLooper = Looper.getMainLooper();
                Intrinsics.checkNotNullExpressionValue(mainLooper, "getMainLooper()");
                this.data = new Handler(mainLooper);
                return;
        }
    }

    public AppInitHelper(Context context) {
        try {
            this.$id = 12;
            Intrinsics.checkNotNullParameter(context, "context");
            Object obj = Bundle.EMPTY;
            // Flag 128 requests meta-data. If the app declares none, the empty bundle is stored,
            // so isSessionsEnabled never reads null.
            Bundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            this.data = bundle == null ? obj : bundle;
        } catch (Throwable th) {
            // A lookup failure, such as the checked NameNotFoundException, is rethrown unchanged
            // without being declared.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable escapes as-is; the return type
        // only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
