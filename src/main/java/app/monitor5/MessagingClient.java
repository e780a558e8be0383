/*
 * Combines three unrelated roles behind six untyped Object fields, whose meaning depends on the
 * constructor used: crash-reporting setup, AppCompat drawable tinting, and Firebase Cloud
 * Messaging request building. The crash constructor wires a message store, a dispatcher, a native
 * crash handler and a shared crash uploader. The no-argument constructor fills the fields with
 * drawable id arrays that getTintList reads. The five-argument constructor stores the app,
 * metadata, providers and installation service that addRequestParams and sendRequest use. Each
 * method casts the fields to the types it expects, so it works only on an instance built by the
 * matching constructor and otherwise fails with ClassCastException.
 */
package app.monitor5;

import androidx.appcompat.R;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;


import callbacks.Handle;
import client.ClientInfo;
import heartbeat.HeartBeat;
import heartbeat.HeartBeatResult;
import app.misc.DelegateHolder;
import installations.AuthToken;
import installations.InstallationService;
import installations.InstallationToken;
import logs.LogType;
import app.process.ProcessAwareTask;
import text.StringFormatter;
import upload.DelayedUploadTask;
import wh.Converters;
import wh.Registrar;
import wh.Request;

import com.google.android.gms.internal.ads.bb_2;
import com.google.android.gms.internal.ads.pg0;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

public final class MessagingClient {
    public static int sdkVersion;
    public static boolean initialized;
    public static int retryCount = 2;
    public static int fileTypeMask = 61440;
    public static int cacheMask = 20480;
    /**
     * 604800000 ms is 7 days (7 × 24 × 3600 × 1000).
     */
    public static long maxAgeMillis = 604800000;
    public static int timeoutMillis = 5000;
    public static long retryLimit = 2;
    public static MessagingClient instance;
    public final Object context;
    public final Object store;
    public final Object dispatcher;
    public Object crashHandler;
    public final Object uploader;
    public final Object taskQueue;

    public MessagingClient(Context context, ServiceConfig serviceConfig, boolean enableNative, DelegateHolder delegateHolder) {
        taskQueue = new TaskQueue2(1);
        ConfigHolder configHolder;
        SettingsHolder settingsHolder;
        NativeCrashHandler nativeCrashHandler;
        BuglyContext buglyContext;

        Context applicationContext;
        CrashUploader crashUploader;
        sdkVersion = 1003;
        bb_2 authSource = AuthCodeWorker.authSourceType;
        // Uses the application context when one exists; otherwise it keeps context as given, which
        // may be null.
        if (context == null || (applicationContext = context.getApplicationContext()) == null) {
            applicationContext = context;
        }
        this.context = applicationContext;
        configHolder = ConfigHolder.getDefault();
        settingsHolder = SettingsHolder.getInstance();
        ReportParamsUtil.init();
        // store is built before the other components because the dispatcher, the native handler
        // and the uploader all take it.
        store = new MessageStore((Context) this.context, settingsHolder, configHolder, delegateHolder);
        buglyContext = BuglyContext.getInstance((Context) this.context);
        dispatcher = new MessageDispatcher((Context) this.context, (MessageStore) store, buglyContext, configHolder);
        nativeCrashHandler = NativeCrashHandler.getInstance((Context) this.context, buglyContext, (MessageStore) store, configHolder, serviceConfig, enableNative, null);
        this.crashHandler = nativeCrashHandler;
        // Links the handler back into the shared BuglyContext, so the context and this client
        // refer to the same handler instance.
        buglyContext.nativeCrashHandler = nativeCrashHandler;
        // The uploader is created once per process. Later constructions reuse the first one, which
        // was built with the first caller's context, config and store.
        if (CrashUploader.instance == null) {
            CrashUploader.instance = new CrashUploader((Context) this.context, buglyContext, serviceConfig, (MessageStore) store);
        }
        crashUploader = CrashUploader.instance;
        uploader = crashUploader;
    }

    /**
     * Linear scan. An empty array gives false, and a null array throws NullPointerException.
     * Example: looking for 5 in {3, 5} returns true at the second element.
     */
    public static boolean arrayContains(int value, int[] values) {
        for (int candidate : values) {
            if (candidate == value) {
                return true;
            }
        }

        return false;
    }

    /**
     * ColorStateList returns the color of the first state set that the view's state matches, so
     * the empty set must stay last as the fallback to baseColor. The second and third entries both
     * combine the theme's colorControlHighlight with baseColor through e6.a_2.g.
     */
    public static ColorStateList createButtonColorStateList(Context context, int baseColor) {
        int[][] states = new int[4][];
        int[] colors = new int[4];
        int highlightColor = androidx.appcompat.widget.p3_2.c(context, R.attr.colorControlHighlight);
        states[0] = androidx.appcompat.widget.p3_2.b;
        colors[0] = androidx.appcompat.widget.p3_2.b(context, R.attr.colorButtonNormal);
        states[1] = androidx.appcompat.widget.p3_2.d;
        colors[1] = e6.a_2.g(highlightColor, baseColor);
        states[2] = androidx.appcompat.widget.p3_2.FOCUSED_STATE_SET;
        colors[2] = e6.a_2.g(highlightColor, baseColor);
        states[3] = androidx.appcompat.widget.p3_2.EMPTY_STATE_SET;
        colors[3] = baseColor;
        return new ColorStateList(states, colors);
    }

    /**
     * Builds a layered drawable whose layers carry the ids ProgressBar looks up: the full star as
     * background, the half star as secondary progress, and a horizontally tiled full star as
     * progress. A star is reused when it is already a BitmapDrawable of exactly size × size
     * pixels. Otherwise it is drawn onto a new ARGB_8888 bitmap of that size; for example, a 48 px
     * dimension with a 72 px star gets redrawn at 48 × 48.
     */
    public static LayerDrawable createStarLayerDrawable(androidx.appcompat.widget.r2_2 resourceManager, Context context, int dimenId) {
        int size = context.getResources().getDimensionPixelSize(dimenId);
        Drawable star = resourceManager.f(context, R.drawable.abc_star_black_48dp);
        Drawable halfStar = resourceManager.f(context, R.drawable.abc_star_half_black_48dp);
        BitmapDrawable background;
        BitmapDrawable progress;
        if (star instanceof BitmapDrawable && star.getIntrinsicWidth() == size && star.getIntrinsicHeight() == size) {
            background = (BitmapDrawable) star;
            progress = new BitmapDrawable(background.getBitmap());
        } else {
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            star.setBounds(0, 0, size, size);
            star.draw(canvas);
            background = new BitmapDrawable(bitmap);
            progress = new BitmapDrawable(bitmap);
        }

        // Only the progress layer repeats along x, so widening its bounds shows several stars. It
        // is a separate BitmapDrawable from the background even where both share one bitmap, so
        // the tile mode stays on progress.
        progress.setTileModeX(Shader.TileMode.REPEAT);
        BitmapDrawable secondaryProgress;
        if (halfStar instanceof BitmapDrawable && halfStar.getIntrinsicWidth() == size && halfStar.getIntrinsicHeight() == size) {
            secondaryProgress = (BitmapDrawable) halfStar;
        } else {
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            halfStar.setBounds(0, 0, size, size);
            halfStar.draw(canvas);
            secondaryProgress = new BitmapDrawable(bitmap);
        }

        // Layers draw in array order, so progress paints over secondary progress, which paints
        // over the background.
        LayerDrawable layers = new LayerDrawable(new Drawable[]{background, secondaryProgress, progress});
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.secondaryProgress);
        layers.setId(2, android.R.id.progress);
        return layers;
    }

    public static synchronized MessagingClient getInstance() {
        return instance;
    }

    /**
     * mutate() gives the drawable its own state, so the filter does not reach other drawables
     * loaded from the same resource. A null mode falls back to c0.b.
     */
    public static void applyColorFilter(Drawable drawable, int color, PorterDuff.Mode mode) {
        drawable.mutate().setColorFilter(androidx.appcompat.widget.c0.c(color,
                mode == null ? androidx.appcompat.widget.c0.b : mode));
    }


    /**
     * An empty list posts nothing. Otherwise the delay is logged, and a DelayedUploadTask for this
     * client and list is posted through the ServiceConfig singleton to run after that delay.
     */
    public void scheduleUpload(ArrayList list, long delay) {
        if (!list.isEmpty()) {
            String prefix = "do post a delay upload task to upload crash, delay time: ";
            String message = StringFormatter.concat(delay, prefix);
            com.google.android.gms.internal.play_billing.s1_2.b(message);
            ServiceConfig serviceConfig = ServiceConfig.getInstance();
            DelayedUploadTask uploadTask = new DelayedUploadTask(this, list);
            serviceConfig.postDelayed(uploadTask, delay);
        }

    }

    /**
     * Handle(this, 16) runs on the aa_2 executor once task completes. The returned task carries
     * its result, or fails if the continuation throws.
     */
    public Task handleTaskResult(Task task) {
        com.applovin.impl.aa_2 executor = new com.applovin.impl.aa_2(4);
        return task.continueWith(executor, new Handle(this, 16));
    }

    /**
     * Checks specific drawable ids first, then the id groups stored by the no-argument
     * constructor, and returns null for any other id. The group checks cast store, uploader and
     * taskQueue to int[], so they need an instance built that way.
     */
    public ColorStateList getTintList(Context context, int drawableId) {
        if (drawableId == R.drawable.abc_edit_text_material) {
            return b6.d_2.c(context, R.color.abc_tint_edittext);
        } else if (drawableId == R.drawable.abc_switch_track_mtrl_alpha) {
            return b6.d_2.c(context, R.color.abc_tint_switch_track);
        } else if (drawableId == R.drawable.abc_switch_thumb_material) {
            int[][] states = new int[3][];
            int[] colors = new int[3];
            ColorStateList thumbColors = androidx.appcompat.widget.p3_2.d(context, R.attr.colorSwitchThumbNormal);
            // A stateful theme list supplies its own colors for the p3_2.b state and for the
            // fallback. A plain attribute resolves each entry from the theme instead. In both
            // branches the empty state set stays last, because ColorStateList takes the first
            // matching set.
            if (thumbColors != null && thumbColors.isStateful()) {
                states[0] = androidx.appcompat.widget.p3_2.b;
                colors[0] = thumbColors.getColorForState(states[0], 0);
                states[1] = androidx.appcompat.widget.p3_2.e;
                colors[1] = androidx.appcompat.widget.p3_2.c(context, R.attr.colorControlActivated);
                states[2] = androidx.appcompat.widget.p3_2.EMPTY_STATE_SET;
                colors[2] = thumbColors.getDefaultColor();
            } else {
                states[0] = androidx.appcompat.widget.p3_2.b;
                colors[0] = androidx.appcompat.widget.p3_2.b(context, R.attr.colorSwitchThumbNormal);
                states[1] = androidx.appcompat.widget.p3_2.e;
                colors[1] = androidx.appcompat.widget.p3_2.c(context, R.attr.colorControlActivated);
                states[2] = androidx.appcompat.widget.p3_2.EMPTY_STATE_SET;
                colors[2] = androidx.appcompat.widget.p3_2.c(context, R.attr.colorSwitchThumbNormal);
            }

            return new ColorStateList(states, colors);
        } else if (drawableId == R.drawable.abc_btn_default_mtrl_shape) {
            int buttonColor = androidx.appcompat.widget.p3_2.c(context, R.attr.colorButtonNormal);
            return createButtonColorStateList(context, buttonColor);
        } else if (drawableId == R.drawable.abc_btn_borderless_material) {
            return createButtonColorStateList(context, 0);
        } else if (drawableId == R.drawable.abc_btn_colored_material) {
            int accentColor = androidx.appcompat.widget.p3_2.c(context, R.attr.colorAccent);
            return createButtonColorStateList(context, accentColor);
        } else if (drawableId != R.drawable.abc_spinner_mtrl_am_alpha && drawableId != R.drawable.abc_spinner_textfield_background_material) {
            if (arrayContains(drawableId, (int[]) this.store)) {
                return androidx.appcompat.widget.p3_2.d(context, R.attr.colorControlNormal);
            } else if (arrayContains(drawableId, (int[]) this.uploader)) {
                return b6.d_2.c(context, R.color.abc_tint_default);
            } else if (arrayContains(drawableId, (int[]) this.taskQueue)) {
                return b6.d_2.c(context, R.color.abc_tint_btn_checkable);
            } else {
                return drawableId == R.drawable.abc_seekbar_thumb_material ? b6.d_2.c(context, R.color.abc_tint_seek_thumb) : null;
            }
        } else {
            return b6.d_2.c(context, R.color.abc_tint_spinner);
        }
    }

    /**
     * Fills bundle with string fields: scope, source as both sender and subtype, app id, GMS and
     * OS versions, app version, an app-name hash, the installation auth token and id, the client
     * version and, when available, heartbeat data. It blocks on Tasks.await twice, which throws
     * IllegalStateException on the main thread, so it must run on a background thread.
     */
    public void addRequestParams(String source, Bundle bundle, String scope) throws InterruptedException, ExecutionException {
        bundle.putString("scope", scope);
        bundle.putString("sender", source);
        bundle.putString("subtype", source);
        bl.f app = (bl.f) this.context;
        app.a();
        bundle.putString("gmp_app_id", app.c.b);
        pg0 metadata = (pg0) this.store;
        int gmsVersion;
        // metadata.b caches the GMS versionCode, with 0 meaning not yet known, and the lock keeps
        // two threads from filling it at once. If the package lookup returns null, the cache stays
        // 0, the lookup is retried on the next call, and "0" is sent.
        synchronized (metadata) {
            if (metadata.b == 0) {
                PackageInfo info = metadata.i("com.google.android.gms");
                if (info != null) {
                    metadata.b = info.versionCode;
                }
            }

            gmsVersion = metadata.b;
        }

        bundle.putString("gmsv", Integer.toString(gmsVersion));
        bundle.putString("osv", Integer.toString(Build.VERSION.SDK_INT));
        bundle.putString("app_ver", ((pg0) this.store).e());
        bundle.putString("app_ver_name", ((pg0) this.store).f());
        app.a();
        String appName = app.b;
        String nameHash;

        try {
            // URL-safe Base64 without padding or line wraps
            nameHash = Base64.encodeToString(MessageDigest.getInstance("SHA-1").digest(appName.getBytes()), 11);
        } catch (NoSuchAlgorithmException e) {
            nameHash = "[HASH-ERROR]";
        }

        // A SHA-1 digest is 20 bytes, which encodes to 27 characters without padding (160 bits
        // divided by 6, rounded up).
        bundle.putString("firebase-app-name-hash", nameHash);

        // A failed or empty token is only logged and the header is left out; the rest of the
        // bundle is still filled.
        try {
            String authToken = ((AuthToken) Tasks.await(((InstallationToken) this.taskQueue).getToken())).token;
            if (!TextUtils.isEmpty(authToken)) {
                bundle.putString("Goog-Firebase-Installations-Auth", authToken);
            } else {
                Log.w("FirebaseMessaging", "FIS auth token is empty");
            }
        } catch (ExecutionException | InterruptedException e) {
            Log.e("FirebaseMessaging", "Failed to get FIS auth token", e);
        }

        // Unlike the token, a failure fetching the id is not caught. It leaves this method as
        // ExecutionException or InterruptedException, and the bundle keeps the fields added so
        // far.
        bundle.putString("appid", (String) Tasks.await(((InstallationToken) this.taskQueue).getId()));
        bundle.putString("cliv", "fcm-25.0.1");
        HeartBeat heartBeat = (HeartBeat) ((jm.b_2) this.uploader).get();
        ClientInfo clientInfo = (ClientInfo) ((jm.b_2) this.crashHandler).get();
        // Heartbeat headers are added only when both providers return a value and the code is not
        // 1. The code is converted with LogType.toLogType before it is sent.
        if (heartBeat != null && clientInfo != null) {
            int code = ((HeartBeatResult) heartBeat).getCode();
            if (code != 1) {
                bundle.putString("Firebase-Client-Log-Type", Integer.toString(LogType.toLogType(code)));
                bundle.putString("Firebase-Client", clientInfo.getVersion());
            }
        }

    }

    /**
     * Returns a Task instead of throwing, so a failure while building the parameters becomes a
     * failed task. When api.t() is below 12000000, the request goes through Registrar.send with a
     * ProcessAwareTask continuation, or fails at once with MISSING_INSTANCEID_SERVICE when api.u()
     * is 0. Otherwise it goes through the shared queue for the registrar's context.
     */
    public Task sendRequest(String source, Bundle bundle, String scope) {
        try {
            this.addRequestParams(source, bundle, scope);
        } catch (InterruptedException e) {
            return Tasks.forException(e);
        } catch (ExecutionException e) {
            return Tasks.forException(e);
        }

        Registrar registrar = (Registrar) this.dispatcher;
        wh.f directExecutor = wh.f.d;
        aa.d_2 api = registrar.api;
        if (api.t() < 12000000) {
            if (api.u() == 0) {
                return Tasks.forException(new IOException("MISSING_INSTANCEID_SERVICE"));
            } else {
                return registrar.send(bundle).continueWithTask(directExecutor, new ProcessAwareTask(13, registrar, bundle));
            }
        } else {
            wh.j queue = wh.j.e(registrar.context);
            int requestId;
            // The counter is read and advanced under the queue's lock, so concurrent calls get
            // distinct ids. The post-increment hands out the current value, for example 7, and
            // leaves 8 for the next caller.
            synchronized (queue) {
                requestId = queue.b++;
            }

            // Converters.CONVERTER turns the queue's result into this task's result, running on
            // the direct executor.
            return queue.f(new Request(requestId, 1, bundle, 1)).continueWith(directExecutor, Converters.CONVERTER);
        }
    }

    /**
     * Stores six strings as given, so every field holds a String. getTintList, addRequestParams
     * and sendRequest cast fields to other types and need an instance from another constructor.
     */
    public MessagingClient(String dispatcher, String context, String store, String uploader, String taskQueue, String crashHandler) {
        this.dispatcher = dispatcher;
        this.context = context;
        this.store = store;
        this.crashHandler = crashHandler;
        this.uploader = uploader;
        this.taskQueue = taskQueue;
    }

    /**
     * getTintList checks store first (colorControlNormal), then uploader (abc_tint_default), then
     * taskQueue (abc_tint_btn_checkable), so an id listed in more than one of these groups takes
     * the earliest tint.
     */
    public MessagingClient() {
        // Drawable ids grouped by the tint they take
        context = new int[]{R.drawable.abc_textfield_search_default_mtrl_alpha, R.drawable.abc_textfield_default_mtrl_alpha,
                R.drawable.abc_ab_share_pack_mtrl_alpha};
        store = new int[]{R.drawable.abc_ic_commit_search_api_mtrl_alpha, R.drawable.abc_seekbar_tick_mark_material,
                R.drawable.abc_ic_menu_share_mtrl_alpha, R.drawable.abc_ic_menu_copy_mtrl_am_alpha,
                R.drawable.abc_ic_menu_cut_mtrl_alpha, R.drawable.abc_ic_menu_selectall_mtrl_alpha,
                R.drawable.abc_ic_menu_paste_mtrl_am_alpha};
        dispatcher = new int[]{R.drawable.abc_textfield_activated_mtrl_alpha,
                R.drawable.abc_textfield_search_activated_mtrl_alpha, R.drawable.abc_cab_background_top_mtrl_alpha,
                R.drawable.abc_text_cursor_material, R.drawable.abc_text_select_handle_left_mtrl,
                R.drawable.abc_text_select_handle_middle_mtrl, R.drawable.abc_text_select_handle_right_mtrl};
        crashHandler = new int[]{R.drawable.abc_popup_background_mtrl_mult, R.drawable.abc_cab_background_internal_bg,
                R.drawable.abc_menu_hardkey_panel_mtrl_mult};
        uploader = new int[]{R.drawable.abc_tab_indicator_material, R.drawable.abc_textfield_search_material};
        taskQueue = new int[]{R.drawable.abc_btn_check_material, R.drawable.abc_btn_radio_material,
                R.drawable.abc_btn_check_material_anim, R.drawable.abc_btn_radio_material_anim};
    }

    /**
     * Builds the Registrar from the app's context after calling app.a(). The heartbeat provider
     * goes into uploader and the client info provider into crashHandler, which is where
     * addRequestParams reads them back.
     */
    public MessagingClient(bl.f app, pg0 metadata, jm.b_2 clientInfoProvider, jm.b_2 heartBeatProvider, InstallationService installations) {
        int version = Registrar.version;
        app.a();
        Context appContext = app.a;
        Registrar registrar = new Registrar(appContext);
        this.context = app;
        this.store = metadata;
        dispatcher = registrar;
        crashHandler = clientInfoProvider;
        this.uploader = heartBeatProvider;
        this.taskQueue = installations;
    }
}
